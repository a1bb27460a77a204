/*
 * Test-only stand-in rock light (not a rebuilt device): keeps the light state the app writes (the
 * 0xF0/MCU 4 state bytes, the MCU 2 extended bytes, the low-voltage bytes of BLE command 1) and
 * acknowledges each write.
 */
package standin;

public class StandInRockLight extends StandInPeripheral {
    public static final int TYPE_ROCK_LIGHT = 2;

    public volatile byte[] state = new byte[0];
    public volatile byte[] extendedState = new byte[0];
    public volatile byte[] lowVoltage = new byte[0];

    public StandInRockLight(String name, String mac, byte[] password) {
        super(name, mac, TYPE_ROCK_LIGHT, password);
    }

    @Override
    protected byte[] onBleCommand(int cmd, byte[] data) {
        if (cmd == 1) {
            lowVoltage = data.clone();
            return new byte[]{0};
        }
        return super.onBleCommand(cmd, data);
    }

    @Override
    protected byte[] onMcuCommand(int source, int cmd, byte[] in) {
        if (cmd == 4) {
            state = in.clone();
        } else if (source == 2 && cmd == 2) {
            extendedState = in.clone();
        }
        return new byte[]{0};
    }

    @Override
    protected void onReset() {
        state = new byte[0];
        extendedState = new byte[0];
        lowVoltage = new byte[0];
    }
}
