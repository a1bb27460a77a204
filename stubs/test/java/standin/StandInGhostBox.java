/*
 * Test-only stand-in ghost box (not a rebuilt device): keeps the channel config the app writes
 * (MCU 4 from source 1: pair, low-voltage protection, low-voltage state, over-current, channel 2
 * and channel 1 sections) and answers it and the MCU 3 query of it; reportConfig sends it back as
 * the 0xB4/3 report the app stores. Linked to the app itself, it reports its tree like a keypad.
 */
package standin;

import java.util.Arrays;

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
        if (source == 1 && cmd == 3 && in.length > 0) {
            // query: the sections flagged in the header byte
            return concat(new byte[]{0, in[0]}, config.write(in[0] & 0xFF));
        }
        if (source == 1 && cmd == 4 && in.length > 0) {
            config.read(in[0] & 0xFF, in, 1);
        }
        return new byte[]{0};
    }

    /**
     * Pairs this ghost box with a keypad: channel 1 follows keypad key number channel1Key and
     * channel 2 key number channel2Key (1-based, 0 for none), child id 1, system id 0x101.
     */
    public void pairWith(String keypadMac, int channel1Key, int channel2Key) {
        byte[] pair = new byte[12];
        pair[0] = 2;
        pair[1] = 1;
        pair[2] = 1;
        pair[3] = 1;
        System.arraycopy(CascadeFrame.mac(keypadMac), 0, pair, 4, 6);
        pair[10] = (byte) channel2Key;
        pair[11] = (byte) channel1Key;
        config.set(0, pair);
    }

    /**
     * The tree settings (0xA0) the app writes to the node it is linked to (a virtual keypad links
     * a ghost box): the ghost box forms the tree with the other ghost boxes paired to the same
     * keypad or controller and reports them (0xA1).
     */
    @Override
    protected void onOtherFrame(CascadeFrame frame) {
        byte[] pair = config.get(0);
        if (frame.type != 0xA0 || pair[0] != 2) {
            return;
        }
        String owner = CascadeFrame.mac(Arrays.copyOfRange(pair, 4, 10));
        java.util.List<String> members = new java.util.ArrayList<>();
        for (StandInPeripheral node : nodes()) {
            if (node != this && node instanceof StandInGhostBox && ((StandInGhostBox) node).isPairedTo(owner)) {
                members.add(node.mac);
            }
        }
        afterReply(() -> reportMembers(members.toArray(new String[0])));
    }

    /** True when the pair section names this keypad as paired. */
    public boolean isPairedTo(String keypadMac) {
        byte[] pair = config.get(0);
        return pair[0] == 2 && CascadeFrame.mac(Arrays.copyOfRange(pair, 4, 10)).equals(keypadMac);
    }

    /** Reports the sections in header as the device would after a change. */
    public void reportConfig(int header) {
        report(1, 3, concat(new byte[]{(byte) header}, config.write(header)));
    }
}
