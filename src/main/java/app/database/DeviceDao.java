/*
 * Declares the device store's abstract queries and writes for vehicles, keypads, rock lights and
 * their settings, and builds concrete helpers on top of them. Most concrete methods forward to one
 * abstract query under another name, so several names return the same stream. The two composite
 * writes, delete(DeviceInfo...) and insertDevicesAsync, run the void save or delete methods
 * through runInTransaction inside a Completable.fromAction, so their work starts only on
 * subscription. DeviceSaveTask and DeviceWriteTask drive a fuller save path through the same void
 * methods.
 */
package app.database;

import app.device.DeviceInfo;
import app.device.DeviceSettings;
import app.device.KeypadConfig;
import app.device.RockLight;
import app.device.RockLightKey;
import app.device.VehicleProfile;
import state.KeypadState;
import app.relation.RockLightState;

import com.zennolia.projectx.model.DeviceType;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;

/**
 * Query methods return Flowable results and some writes return Completable. The void save and delete methods
 * run on the calling thread.
 */
public abstract class DeviceDao {

    /**
     * Both keypad list queries take their device types as varargs, so a caller may pass one type,
     * several or none; only queryDeviceTypes also takes an id.
     */
    public abstract Flowable<List<KeypadState>> queryDeviceTypes(int id, DeviceType... deviceType);

    public abstract Flowable<List<KeypadState>> queryAllDeviceTypes(DeviceType... deviceType);

    public abstract Flowable<List<VehicleProfile>> queryGeneralList();

    public abstract Flowable<VehicleProfile> queryGenerals(int id);

    public abstract Flowable<List<DeviceInfo>> queryDeviceList(int id, DeviceType... deviceType);

    public abstract Flowable<KeypadState> queryDevices(int id, String name);

    public abstract Flowable<KeypadState> queryDevicesByName(String name);

    public abstract Flowable<DeviceSettings> queryVehicles(int id, String name, int keypadVersion);

    public abstract Flowable<RockLightState> queryRockLights(String name);

    public abstract Flowable<KeypadConfig> queryRockLightsById(int id, String name);

    public abstract Flowable<RockLightState> queryRockLightInfos(int id, String name);

    /**
     * The update and insert writes hand back Completables, while the save and delete methods below
     * return void; delete(DeviceInfo...), DeviceSaveTask and DeviceTaskRunnable call the void ones
     * inside runInTransaction.
     */
    public abstract Completable updateRockLights(KeypadConfig... config);

    public abstract Completable updateVehicles(DeviceSettings... devices);

    public abstract Completable updateLights(RockLight... lights);

    public abstract Completable insertDevices(DeviceInfo... devices);

    public abstract Completable insertGenerals(VehicleProfile... vehicles);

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

    public abstract Completable deleteGenerals(VehicleProfile... vehicles);

    public abstract Completable updateGenerals(VehicleProfile... vehicles);

    /** The rock light device of a vehicle with its groups (the rock light screens' names). */
    public Flowable<RockLightState> getByVehicle(int id, String address) {
        // Returns the queryRockLightInfos stream unchanged, so every emission of that query
        // reaches the caller.
        return queryRockLightInfos(id, address);
    }

    /** The current group of that rock light (see DeviceInfo.getCurrentLight). */
    public Flowable<RockLight> getRockLight(int id, String address) {
        // Because map is applied to the live stream, a new RockLight is derived each time
        // queryRockLightInfos emits.
        return queryRockLightInfos(id, address).map(DeviceInfo::getCurrentLight);
    }

    public Flowable<RockLight> findByMediaAndFolder(int id, String address) {
        // Returns getRockLight's stream under another name; neither method is final, so an
        // override of getRockLight also changes this one.
        return getRockLight(id, address);
    }

    // The names the screens call the queries above by.

    public final Flowable<DeviceSettings> query(int id, String address, int keyIndex) {
        // These final aliases cannot be overridden; a subclass changes them only through the
        // abstract method each one forwards to.
        return queryVehicles(id, address, keyIndex);
    }

    public final Flowable<List<DeviceInfo>> getDevices(int id, DeviceType deviceType) {
        // The single DeviceType goes on as a one-element varargs array, and getDevices and
        // findDevice return the same query.
        return queryDeviceList(id, deviceType);
    }

    public final Flowable<List<DeviceInfo>> findDevice(int id, DeviceType deviceType) {
        return queryDeviceList(id, deviceType);
    }

    public final Flowable<List<VehicleProfile>> getAll() {
        return queryGeneralList();
    }

    public final Flowable<VehicleProfile> getById(int id) {
        return queryGenerals(id);
    }

    public final Completable updateAll(VehicleProfile... vehicles) {
        return updateGenerals(vehicles);
    }

    /** Deleting a vehicle deletes its devices with their rows (ON DELETE CASCADE). */
    public final Completable delete(VehicleProfile... vehicles) {
        return deleteGenerals(vehicles);
    }

    /** Deletes the devices and their child rows in one runInTransaction. */
    public final Completable delete(DeviceInfo... devices) {
        // fromAction defers the whole body until subscription, and an exception from any delete
        // inside runInTransaction escapes the Action and reaches the subscriber as the
        // Completable's error.
        return Completable.fromAction(() -> runInTransaction(() -> {
            // Device rows for the whole array are deleted first, then each device's child rows in
            // array order.
            deleteDevices(devices);
            // Only KeypadState and RockLightState carry child rows here; any other DeviceInfo
            // loses just its Device row.
            for (DeviceInfo info : devices) {
                if (info instanceof KeypadState) {
                    deleteRockLights(new KeypadConfig[]{((KeypadState) info).config});
                    // The size check skips the call for a keypad with no settings, so
                    // deleteVehicles never receives an empty array; the lights check below does
                    // the same for deleteLights.
                    if (((KeypadState) info).settings.size() > 0) {
                        deleteVehicles(((KeypadState) info).settings.toArray(new DeviceSettings[0]));
                    }
                } else if (info instanceof RockLightState) {
                    deleteRockLightInfos(new RockLightKey[]{((RockLightState) info).rockLightKey});
                    if (((RockLightState) info).lights.size() > 0) {
                        deleteLights(((RockLightState) info).lights.toArray(new RockLight[0]));
                    }
                }
            }
        }));
    }

    /**
     * Writes a device back: its Device row (name, priority), and for a keypad its config and keys,
     * for a rock light its lights.
     */
    public final Completable update(DeviceInfo device) {
        // Passes the single device to insertDevices as a one-element varargs array and returns
        // that Completable.
        return insertDevices(device);
    }

    public void runInTransaction(Runnable runnable) {
        // As written the runnable runs directly on the calling thread and any exception propagates
        // to the caller; the method is not final, so a subclass can override it to wrap the
        // runnable.
        runnable.run();
    }

    public final Completable insertDevicesAsync(DeviceInfo... devices) {
        // Kind 0 selects DeviceTaskRunnable's save branch, which calls only saveDevices inside
        // runInTransaction, without the config, settings, key or lights saves that DeviceSaveTask
        // adds.
        DeviceTaskRunnable task = new DeviceTaskRunnable(this, devices, 0);
        return Completable.fromAction(task);
    }

    // Names the ghost box screens use for the queries above.
    public Flowable<KeypadState> observeKeypad(int vehicleId, String address) {
        // observeKeypad, getKeys, getSteps, findByKeypad and findCodes all return queryDevices for
        // the same vehicle id and address, so they yield identical streams.
        return queryDevices(vehicleId, address);
    }

    public Flowable<KeypadState> getKeys(int vehicleId, String address) {
        return queryDevices(vehicleId, address);
    }

    public Flowable<KeypadState> getSteps(int vehicleId, String address) {
        return queryDevices(vehicleId, address);
    }

    public Flowable<KeypadState> findByKeypad(int vehicleId, String address) {
        return queryDevices(vehicleId, address);
    }

    public Flowable<KeypadState> findCodes(int vehicleId, String address) {
        return queryDevices(vehicleId, address);
    }

    public Flowable<KeypadConfig> getKeypad(int vehicleId, String address) {
        // getKeypad and findPreset both forward to queryRockLightsById.
        return queryRockLightsById(vehicleId, address);
    }

    public Flowable<KeypadConfig> findPreset(int vehicleId, String address) {
        return queryRockLightsById(vehicleId, address);
    }

    public Flowable<DeviceSettings> getStep(int vehicleId, String address, int keyIndex) {
        // getStep and findByChannel pass keyIndex as the keypadVersion argument of queryVehicles,
        // the same call that query makes.
        return queryVehicles(vehicleId, address, keyIndex);
    }

    public Flowable<DeviceSettings> findByChannel(int vehicleId, String address, int keyIndex) {
        return queryVehicles(vehicleId, address, keyIndex);
    }
}
