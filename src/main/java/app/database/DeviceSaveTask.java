/*
 * Saves devices with their child rows: first every Device row through saveDevices, then, per
 * device, either a keypad's config and settings or a rock light's key and lights. DeviceWriteTask
 * runs it inside runInTransaction.
 */
package app.database;

import app.device.DeviceInfo;
import app.device.DeviceSettings;
import app.device.KeypadConfig;
import app.device.RockLight;
import state.KeypadState;
import app.relation.RockLightState;

public final class DeviceSaveTask implements Runnable {
    public final DeviceDao dao;
    public final DeviceInfo[] devices;
    public final boolean isBackup;
    public final byte[] data;

    public DeviceSaveTask(DeviceDao dao, DeviceInfo[] devices, boolean isBackup, byte[] data) {
        this.dao = dao;
        this.devices = devices;
        this.isBackup = isBackup;
        this.data = data;
    }

    @Override  
    public final void run() {
        DeviceDao dao = this.dao;
        DeviceInfo[] devices = this.devices;
        boolean isBackup = this.isBackup;
        byte[] icon = this.data;
        dao.saveDevices(devices);
        for (DeviceInfo device : devices) {
            if (device instanceof KeypadState) {
                KeypadState keypad = (KeypadState) device;               
                KeypadConfig config = keypad.config;
                // The config objects are changed in place before saving, so the caller's
                // KeypadState sees visible and iconData set, and every keypad in one batch
                // receives the same byte array reference.
                config.visible = isBackup;
                config.iconData = icon;
                dao.saveRockLights(config);
                // Empty lists are skipped, so the save methods never get a zero-length array.
                if (keypad.settings.size() > 0) {
                    dao.saveVehicles(keypad.settings.toArray(new DeviceSettings[0]));
                }
            } else if (device instanceof RockLightState) {
                dao.saveRockLightInfos(((RockLightState) device).key);
                RockLightState info = (RockLightState) device;              
                if (info.lights.size() > 0) {
                    dao.saveLights(info.lights.toArray(new RockLight[0]));
                }
            }

        }

    }
}
