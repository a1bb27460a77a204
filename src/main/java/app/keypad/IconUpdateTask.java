/*
 * Sets a keypad key's icon and text and saves them. When enabled is set and the key is one of the
 * first eight on a KEYPAD_WITH_GHOST_BOX keypad, the whole keypad state, including the new icon
 * and text, is encoded and written to the keypad. Otherwise only the store is changed.
 */
package app.keypad;

import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.model.EvdeDorIcon;
import app.device.DeviceSettings;
import state.KeypadState;

import java.util.Objects;

public final class IconUpdateTask implements io.reactivex.functions.Action {
    public final DeviceConnectionManager controller;
    public final boolean enabled;
    public final int slot;
    public final String address;
    public final int keyIndex;
    public final EvdeDorIcon icon;
    public final String text;
    public final String keyPadAddress;

    public IconUpdateTask(DeviceConnectionManager controller, boolean enabled, int slot, String address, int keyIndex, EvdeDorIcon icon, String text, String keyPadAddress) {
        this.controller = controller;
        this.enabled = enabled;
        this.slot = slot;
        this.address = address;
        this.keyIndex = keyIndex;
        this.icon = icon;
        this.text = text;
        this.keyPadAddress = keyPadAddress;
    }

    @Override
    public final void run() {
        try {
            DeviceSettings deviceSettings;
            if (this.enabled) {
                KeypadState keypadState = (KeypadState) this.controller.database.deviceDao().getKeypad(this.slot, this.address).a();
                deviceSettings = (DeviceSettings) keypadState.keys.get(this.keyIndex);
                // Changing the key inside keypadState before encoding puts the new values into the
                // data sent below; this copy is not itself saved.
                deviceSettings.icon = this.icon;
                deviceSettings.description = this.text;
                if (this.keyIndex <= 7 && keypadState.deviceType == DeviceType.KEYPAD_WITH_GHOST_BOX) {
                    // A write error is thrown, so nothing is saved when the send fails.
                    Exception exception = (Exception) this.controller.requireDevice(this.keyPadAddress, this.address).writeData(this.address, DeviceConnectionManager.encodeDeviceStates(keypadState)).error;
                    if (exception != null) {
                        throw exception;
                    }
                }
            }
            // The saved key comes from a fresh read, so the icon and text are set on it again; a
            // missing label fails here, after any device write.
            deviceSettings = (DeviceSettings) this.controller.database.deviceDao().getKey(this.slot, this.address, this.keyIndex).a();
            Objects.requireNonNull(deviceSettings.label, "keyIndex " + this.keyIndex + " evdeDorAddress is null");
            deviceSettings.icon = this.icon;
            deviceSettings.description = this.text;
            this.controller.database.deviceDao().updateVehicles(deviceSettings).c();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows the caught throwable unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
