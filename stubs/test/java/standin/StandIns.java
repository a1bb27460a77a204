/*
 * Test-only: brings up the stand-in peripherals the app's screens find in a scan (names start
 * with "X_" as the app's scan code requires): keypads with 8, 10 and 12 buttons, a ghost box and
 * a rock light. Call from a Robolectric test after Bluetooth is switched on.
 */
package standin;

import android.content.Context;

public final class StandIns {
    public static final byte[] PASSWORD = {1, 2, 3, 4, 5, 6};
    /** The ghost box's own code, the one a ghost-box controller (virtual keypad) scans for. */
    public static final byte[] GHOST_BOX_PASSWORD = {1, 2, 3, 4, 5, 7};

    public final StandInKeypad keypad8 = new StandInKeypad("X_KP08", "C0:FF:EE:00:00:08", 8, PASSWORD);
    public final StandInKeypad keypad10 = new StandInKeypad("X_KP10", "C0:FF:EE:00:00:10", 10, PASSWORD);
    public final StandInKeypad keypad12 = new StandInKeypad("X_KP12", "C0:FF:EE:00:00:12", 12, PASSWORD);
    public final StandInGhostBox ghostBox = new StandInGhostBox("X_GB001", "C0:FF:EE:00:01:01", GHOST_BOX_PASSWORD);
    public final StandInRockLight rockLight = new StandInRockLight("X_00000", "C0:FF:EE:00:02:01", new byte[6]);

    public static StandIns start(Context context) {
        StandIns standIns = new StandIns();
        standIns.keypad8.install(context);
        standIns.keypad10.install(context);
        standIns.keypad12.install(context);
        standIns.ghostBox.install(context);
        standIns.rockLight.install(context);
        return standIns;
    }

    public void stop() {
        StandInPeripheral.uninstallAll();
    }
}
