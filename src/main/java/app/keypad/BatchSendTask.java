/*
 * Changes one setting on a device's lights, sends the result to the device when it is found, and
 * saves the changed lights. The state comes from the stored DeviceInfo wrapped in a
 * KeypadLedState. Mode 0 sets the current group's inverted flag, and every other mode sets the
 * enabled flag through a filter on the current group's selected LED. Both modes then share the
 * same tail: only when changedLights is non-empty is a state built, sent and the lights stored.
 */
package app.keypad;

import cascade.ble.CascadeDevice;
import app.device.RockLight;
import app.ledcontrol.DeviceState2;
import app.device.LedState;
import app.device.DeviceInfo;

public final class BatchSendTask implements io.reactivex.functions.Action {
    public final DeviceConnectionManager controller;
    public final String address;
    public final int slot;
    public final boolean notify;

    public BatchSendTask(DeviceConnectionManager controller, String address, int slot, boolean notify, int mode) {
        this.mode = mode;
        this.controller = controller;
        this.address = address;
        this.slot = slot;
        this.notify = notify;
    }

    /**
     * 0 picks the inverted-flag branch; any other value picks the LED-enabled branch.
     */
    public final int mode;

    @Override
    public final void run() {
        try {
            switch (mode) {
                case 0: {
                    Object manager = this.controller;
                    Object deviceAddress = this.address;
                    int slot = this.slot;
                    boolean notify = this.notify;
                    // The address is passed as both arguments; a null result skips the device
                    // write below, but the lights are still saved.
                    CascadeDevice findConnectedDevice = ((DeviceConnectionManager) manager).findConnectedDevice((String) deviceAddress, (String) deviceAddress);
                    KeypadLedState driver = new KeypadLedState((DeviceInfo) ((DeviceConnectionManager) manager).database.deviceDao().getDevice(slot, (String) deviceAddress).a());
                    // updateGroup is called with the current group's index and runs the lambda
                    // that sets inverted to notify.
                    driver.updateGroup(driver.current.index, () -> driver.current.inverted = notify);
                    RockLight[] lights = driver.changedLights();
                    // When nothing changed, the task returns without sending or saving.
                    if (lights.length > 0) {
                        DeviceState2 deviceState = driver.buildState();
                        // A missing device or a null built state skips only the send; the lights
                        // are saved either way.
                        if (!(findConnectedDevice == null || deviceState == null)) {
                            // An error in the send result is thrown before the save, so a failed
                            // send stores nothing.
                            Exception exception = (Exception) findConnectedDevice.applyConfig((String) deviceAddress, deviceState).error;
                            if (exception != null) {
                                throw exception;
                            }
                        }
                        ((DeviceConnectionManager) manager).database.deviceDao().updateLights(lights).c();
                        return;
                    }
                    return;
                }
                default: {
                    Object manager = this.controller;
                    Object deviceAddress = this.address;
                    int slot = this.slot;
                    boolean notify = this.notify;
                    CascadeDevice findConnectedDevice = ((DeviceConnectionManager) manager).findConnectedDevice((String) deviceAddress, (String) deviceAddress);
                    KeypadLedState driver = new KeypadLedState((DeviceInfo) ((DeviceConnectionManager) manager).database.deviceDao().getDevice(slot, (String) deviceAddress).a());
                    // Applies the filter with the current group's index and the selected LED's
                    // index; lights are left as they are.
                    driver.applyFilter(true, driver.current.index, driver.current.selectedLed().ledIndex, new KeypadLedState.GroupUpdateFilter() {
                        @Override
                        public boolean updateLight(RockLight rockLight) {
                            return false;
                        }

                        @Override
                        public boolean updateLed(LedState ledState) {
                            // Reports a change only when enabled differs from notify.
                            if (ledState.enabled == notify) {
                                return false;
                            }
                            ledState.enabled = notify;
                            return true;
                        }
                    });
                    RockLight[] lights = driver.changedLights();
                    if (lights.length > 0) {
                        DeviceState2 deviceState = driver.buildState();
                        if (!(findConnectedDevice == null || deviceState == null)) {
                            Exception exception = (Exception) findConnectedDevice.applyConfig((String) deviceAddress, deviceState).error;
                            if (exception != null) {
                                throw exception;
                            }
                        }
                        ((DeviceConnectionManager) manager).database.deviceDao().updateLights(lights).c();
                        return;
                    }
                    return;
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows the caught throwable unchanged through an unchecked cast, so checked exceptions
     * leave run without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
