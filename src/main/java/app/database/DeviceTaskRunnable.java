package app.database;

import app.device.DeviceInfo;
import app.keypad.DeviceConnectionManager;

import app.device.DeviceSettings;
import app.device.KeypadConfig;
import app.device.RockLight;
import app.device.RockLightKey;
import app.relation.RockLightState;
import state.KeypadState;

import io.reactivex.functions.Action;

import com.zennolia.projectx.ui.ghost_box.menu.MenuShareCodeViewModel;

/**
 * One task class for two jobs. kind decides how owner and payload are cast, so constructor
 * arguments must match the kind or run throws ClassCastException.
 */
public final class DeviceTaskRunnable implements Action {
    public final int kind;
    public final Object owner;
    public final Object[] payload;

    public DeviceTaskRunnable(Object dao, Object[] devices, int kind) {
        this.kind = kind;
        this.owner = dao;
        this.payload = devices;
    }

    @Override
    public final void run() {
        // kind 0 deletes devices with their child rows; any other kind hands the first share-code
        // entry to the view model
        switch (this.kind) {
            case 0: {
                DeviceDao dao = (DeviceDao)this.owner;
                DeviceInfo[] devices = (DeviceInfo[])this.payload;
                dao.runInTransaction(() -> {
                    dao.deleteDevices(devices);
                    for (DeviceInfo info : devices) {
                        if (info instanceof KeypadState) {
                            dao.deleteRockLights(new KeypadConfig[]{((KeypadState) info).config});
                            // An empty list skips the delete call rather than passing an empty array.
                            if (((KeypadState) info).settings.size() > 0) {
                                dao.deleteVehicles(((KeypadState) info).settings.toArray(new DeviceSettings[0]));
                            }
                        } else if (info instanceof RockLightState) {
                            dao.deleteRockLightInfos(new RockLightKey[]{((RockLightState) info).rockLightKey});
                            if (((RockLightState) info).lights.size() > 0) {
                                dao.deleteLights(((RockLightState) info).lights.toArray(new RockLight[0]));
                            }
                        }
                    }
                });
                return;
            }
        }
        MenuShareCodeViewModel model = (MenuShareCodeViewModel)this.owner;
        DeviceConnectionManager.Listener[] keypads = (DeviceConnectionManager.Listener[])this.payload;
        // Only the first listener is used. An empty payload throws ArrayIndexOutOfBoundsException.
        DeviceConnectionManager.Listener listener = keypads[0];
        model.shareRepository.removeCallback(listener);
    }
}
