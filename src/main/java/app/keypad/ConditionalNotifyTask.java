/*
 * Applies two boolean flags to each key of a stored device's keypad LED state, sends the resulting
 * LED state to the device if one is connected, and saves the lights returned by getKeys. When
 * either flag is true and the first rock light has a secondary effect or a strobe or chase effect,
 * groups are refreshed and a glow state is applied before the flags. The device write precedes the
 * save, so a write error leaves storage untouched; with no device the write is skipped but the
 * save still runs.
 */
package app.keypad;

import cascade.ble.Outcome;
import app.device.RockLight;
import app.ledcontrol.DeviceState2;
import app.device.DeviceInfo;
import cascade.ble.CascadeDevice;
import util.function.RunnableTask;

public final class ConditionalNotifyTask implements RunnableTask {
    public final DeviceConnectionManager service;
    public final String deviceAddress;
    public final int systemId;
    public final boolean flag1;
    public final boolean flag2;

    public ConditionalNotifyTask(DeviceConnectionManager service, String deviceAddress,
                                 int systemId, boolean flag1, boolean flag2) {
        this.service = service;
        this.deviceAddress = deviceAddress;
        this.systemId = systemId;
        this.flag1 = flag1;
        this.flag2 = flag2;
    }

    @Override
    public void run() throws Exception {
        // Apply both flags to the keypad LEDs, refreshing groups first when either flag is set
        DeviceConnectionManager service = this.service;
        String deviceAddr = this.deviceAddress;
        int systemId = this.systemId;
        boolean flag1 = this.flag1;
        boolean flag2 = this.flag2;
        CascadeDevice device = service.findConnectedDevice(deviceAddr, deviceAddr);

        DeviceInfo info = (DeviceInfo) service.database.dao()
                .loadDeviceInfo(systemId, deviceAddr).blockingGet();
        KeypadLedState updater = new KeypadLedState(info);
        RockLight light = info.firstRockLight();

        // Example: flag1 true and a first light running chase with no secondary effect takes this
        // branch; with both flags false it is skipped whatever the effect.
        if ((flag1 || flag2) && (light.secondaryEffect != null
                || light.effect.isStrobe() || light.effect.isChase())) {
            // The action handed to refreshGroups clears secondaryEffect on the current light,
            // whose index is also passed.
            updater.refreshGroups(updater.current.index,
                    () -> updater.current.secondaryEffect = null);
            updater.forEachKey(new GlowStateSetter());
        }

        updater.forEachKey(new DualFlagSetter(flag1, flag2));
        RockLight[] modifiedKeys = updater.getKeys();

        // Nothing is built, written or saved when getKeys returns an empty array.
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
