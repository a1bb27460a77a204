/*
 * Sets a keypad key's backlight colour and saves it. When enabled is set and the key is one of the
 * first eight on a KEYPAD_WITH_GHOST_BOX keypad, the red, green and blue values are sent to the
 * keypad as a DeviceStatus; in every other case nothing is sent. The stored key is then read again
 * and its colour is saved.
 */
package app.keypad;

import cascade.ble.CascadeDevice;
import com.zennolia.projectx.model.DeviceType;
import app.device.DeviceSettings;
import app.ledcontrol.DeviceStatus;
import state.KeypadState;
import types.DeviceKey;

import java.util.Objects;

public final class EvdeDorColorTask implements io.reactivex.functions.Action {
    public final DeviceConnectionManager controller;
    public final boolean enabled;
    public final int slot;
    public final String address;
    public final int keyIndex;
    public final String keyPadAddress;
    public final int red;
    public final int green;
    public final int blue;

    public EvdeDorColorTask(DeviceConnectionManager controller, boolean enabled, int slot, String address, int keyIndex, String keyPadAddress, int red, int green, int blue) {
        this.controller = controller;
        this.enabled = enabled;
        this.slot = slot;
        this.address = address;
        this.keyIndex = keyIndex;
        this.keyPadAddress = keyPadAddress;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public final void run() {
        try {
            DeviceSettings deviceSettings;
            if (this.enabled) {
                KeypadState keypadState = (KeypadState) this.controller.database.deviceDao().getKeypad(this.slot, this.address).a();
                DeviceSettings deviceSettings2 = (DeviceSettings) keypadState.keys.get(this.keyIndex);
                // A key with no label ends the task here, before the send or the save.
                Objects.requireNonNull(deviceSettings2.label, "keyIndex " + this.keyIndex + " evdeDorAddress is null");
                // Indexes 0 to 7 on this keypad type map straight to a DeviceKey; other keys and
                // other types are only saved.
                if (this.keyIndex <= 7 && keypadState.deviceType == DeviceType.KEYPAD_WITH_GHOST_BOX) {
                    CascadeDevice requireDevice = this.controller.requireDevice(this.keyPadAddress, this.address);
                    DeviceKey deviceKey = DeviceKey.values()[this.keyIndex];
                    Objects.requireNonNull(deviceKey, "key is null");
                    DeviceStatus deviceStatus = new DeviceStatus(deviceKey);
                    deviceStatus.backlightRed = this.red;
                    deviceStatus.backlightGreen = this.green;
                    deviceStatus.backlightBlue = this.blue;
                    deviceStatus.unparsed = false;
                    deviceStatus.isBacklightRefresh = true;
                    // An error in the result is thrown, so a failed send leaves the stored colour
                    // unchanged.
                    Exception exception = (Exception) requireDevice.setStatuses(this.address, deviceStatus).error;
                    if (exception != null) {
                        throw exception;
                    }
                }
            }
            // Runs whether or not enabled is set, so a disabled call still fails on a missing
            // label and still saves the colour.
            deviceSettings = (DeviceSettings) this.controller.database.deviceDao().getKey(this.slot, this.address, this.keyIndex).a();
            Objects.requireNonNull(deviceSettings.label, "keyIndex " + this.keyIndex + " evdeDorAddress is null");
            deviceSettings.colorRed = this.red;
            deviceSettings.colorGreen = this.green;
            deviceSettings.colorBlue = this.blue;
            this.controller.database.deviceDao().updateVehicles(deviceSettings).c();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows the caught throwable as is through an unchecked cast.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
