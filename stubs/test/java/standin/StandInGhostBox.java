/*
 * Test-only stand-in ghost box (not a rebuilt device): keeps the channel config the app writes
 * (MCU 4 from source 1: pair, low-voltage protection, low-voltage state, over-current, channel 2
 * and channel 1 sections) and answers it; reportConfig sends it back as the 0xB4/3 report the app
 * stores.
 */
package standin;

public class StandInGhostBox extends StandInPeripheral {
    public static final int TYPE_GHOST_BOX = 1;

    /** pair (12), low-voltage protection (4), low-voltage state (1), over-current (3), channel 2 (2), channel 1 (2). */
    public final Sections config = new Sections(12, 4, 1, 3, 2, 2);

    public StandInGhostBox(String name, String mac, byte[] password) {
        super(name, mac, TYPE_GHOST_BOX, password);
    }

    @Override
    protected void onReset() {
        config.clear();
    }

    @Override
    protected byte[] onMcuCommand(int source, int cmd, byte[] in) {
        if (source == 1 && cmd == 4 && in.length > 0) {
            config.read(in[0] & 0xFF, in, 1);
        }
        return new byte[]{0};
    }

    /** Reports the sections in header as the device would after a change. */
    public void reportConfig(int header) {
        report(1, 3, concat(new byte[]{(byte) header}, config.write(header)));
    }
}
