package app.database;

import app.device.DeviceInfo;
import app.device.DeviceSettings;
import app.device.KeypadConfig;
import app.device.RockLight;
import app.device.RockLightKey;
import app.device.VehicleProfile;
import app.relation.KeypadState;
import app.relation.RockLightState;

import com.zennolia.projectx.model.DeviceType;

import java.util.List;

import ya.a_2;
import ya.g_2;

/**
 * Query methods return g_2 results and some writes return a_2. The void save and delete methods
 * run on the calling thread.
 */
public abstract class DeviceDao {

    public abstract g_2<List<KeypadState>> queryDeviceTypes(int id, DeviceType... deviceType);

    public abstract g_2<List<KeypadState>> queryAllDeviceTypes(DeviceType... deviceType);

    public abstract g_2<List<VehicleProfile>> queryGeneralList();

    public abstract g_2<VehicleProfile> queryGenerals(int id);

    public abstract g_2<List<DeviceInfo>> queryDeviceList(int id, DeviceType... deviceType);

    public abstract g_2<KeypadState> queryDevices(int id, String name);

    public abstract g_2<KeypadState> queryDevicesByName(String name);

    public abstract g_2<DeviceSettings> queryVehicles(int id, String name, int keypadVersion);

    public abstract g_2<RockLightState> queryRockLights(String name);

    public abstract g_2<KeypadConfig> queryRockLightsById(int id, String name);

    public abstract g_2<RockLightState> queryRockLightInfos(int id, String name);

    public abstract a_2 updateRockLights(KeypadConfig... config);

    public abstract a_2 updateVehicles(DeviceSettings... devices);

    public abstract a_2 updateLights(RockLight... lights);

    public abstract a_2 insertDevices(DeviceInfo... devices);

    public abstract a_2 insertGenerals(VehicleProfile... vehicles);

    public abstract void saveDevices(DeviceInfo... devices);

    public abstract void saveRockLights(KeypadConfig... config);

    public abstract void saveVehicles(DeviceSettings... devices);

    public abstract void saveLights(RockLight... lights);

    public abstract void saveRockLightInfos(RockLightKey... keys);

    public abstract void deleteDevices(DeviceInfo... devices);

    public abstract void deleteRockLights(KeypadConfig... keypadConfigs);

    public abstract void deleteVehicles(DeviceSettings... devices);

    public abstract void deleteLights(RockLight... lights);

    public abstract void deleteRockLightInfos(RockLightKey... keys);

    public abstract a_2 deleteGenerals(VehicleProfile... vehicles);

    public abstract a_2 updateGenerals(VehicleProfile... vehicles);

    /**
     * This base version just runs the work on the calling thread and adds no transaction. The
     * saves inside are grouped only if an override does so.
     */
    public void runInTransaction(Runnable runnable) {
        runnable.run();
    }

    /**
     * Kind 0 makes the task store the devices through runInTransaction with a PriorityFilterCall.
     * This method itself writes nothing.
     */
    public final a_2 insertDevicesAsync(DeviceInfo... devices) {
        DeviceTaskRunnable task = new DeviceTaskRunnable(this, devices, 0);
        return a_2.g(task);
    }
}
