/*
 * Sets a primary index on each key of a stored device's keypad LED state, sends the rebuilt LED
 * state to the device when one is connected, and saves the lights returned by getKeys. The state
 * is built only when at least one light is returned, and the save follows the device write, so a
 * write error stops the run before storage changes. With no connected device, or when buildLedInfo
 * returns null, only the save runs.
 */
package app.keypad;

import cascade.ble.Outcome;
import app.device.RockLight;
import app.ledcontrol.DeviceState2;
import app.device.DeviceInfo;
import cascade.ble.CascadeDevice;
import util.function.RunnableTask;

public final class FilteredGroupTask implements RunnableTask {
    public final DeviceConnectionManager service;
    public final String deviceAddress;
    public final int systemId;
    public final int primaryIndex;

    public FilteredGroupTask(DeviceConnectionManager service, String deviceAddress,
                             int systemId, int primaryIndex) {
        this.service = service;
        this.deviceAddress = deviceAddress;
        this.systemId = systemId;
        this.primaryIndex = primaryIndex;
    }

    @Override
    public void run() throws Exception {
        // Load device info, apply priority filter, persist updated groups if changed
        DeviceConnectionManager service = this.service;
        String deviceAddr = this.deviceAddress;
        int systemId = this.systemId;
        int primaryIndex = this.primaryIndex;
        CascadeDevice device = service.findConnectedDevice(deviceAddr, deviceAddr);

        DeviceInfo info = (DeviceInfo) service.database.dao()
                .loadDeviceInfo(systemId, deviceAddr).blockingGet();
        KeypadLedState updater = new KeypadLedState(info);
        // forEachKey applies this one setter to each key, so all keys receive the same
        // primaryIndex.
        updater.forEachKey(new PrimaryIndexSetter(primaryIndex));
        RockLight[] modifiedKeys = updater.getKeys();

        if ((long) modifiedKeys.length > 0) {
            DeviceState2 state = updater.buildLedInfo();
            if (device != null && state != null) {
                Outcome result = device.applyConfig(deviceAddr, state);
                Exception error = (Exception) result.error;
                if (error != null) {
                    throw error;
                }
            }
            service.database.dao().updateRockLights(modifiedKeys).execute();
        }
    }
}
