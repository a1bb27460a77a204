/*
 * Gives the keypad tasks synchronous access to the device DAO of the app database. Each read
 * method wraps a DAO Flowable in a Query and each write wraps a DAO Completable in an Update; the
 * caller then blocks on it with blockingGet or blockingAwait. Most public methods are aliases that
 * delegate to one of eight canonical ones, and dao, deviceDao and keypadDao return the store
 * itself, so call chains written against a DAO reach the same methods.
 */
package app.keypad;

import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.model.DeviceType;

import java.util.List;

import app.database.DeviceDao;
import app.device.DeviceInfo;
import app.device.DeviceSettings;
import app.device.KeypadConfig;
import app.device.RockLight;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import state.KeypadState;

/**
 * The stored keypads and rock lights as the connection manager and its tasks read and write them.
 * The tasks run on a worker thread, so every read here waits for the first row and every write
 * waits until it is done. Ids are the vehicle id of the device row, addresses its address.
 */
public class KeypadStore {

    /** One pending read: the first row the query emits. */
    public static final class Query<T> {
        public final Flowable<T> source;

        public Query(Flowable<T> source) {
            this.source = source;
        }

        public T blockingGet() {
            // Blocks the calling thread until the first row arrives. An empty completion throws
            // NoSuchElementException and an upstream error is rethrown.
            return source.blockingFirst();
        }

        public T get() {
            return blockingGet();
        }

        /**
         * get and a are plain aliases of blockingGet.
         */
        public T a() {
            return blockingGet();
        }
    }

    /** One pending write. */
    public static final class Update {
        public final Completable source;

        public Update(Completable source) {
            this.source = source;
        }

        public void blockingAwait() {
            // Blocks until the write completes. A failure is rethrown on the caller's thread,
            // wrapped in a RuntimeException if it is a checked exception.
            source.blockingAwait();
        }

        public void await() {
            blockingAwait();
        }

        public void execute() {
            blockingAwait();
        }

        public void c() {
            blockingAwait();
        }
    }

    public final AppDatabase database;

    public KeypadStore(AppDatabase database) {
        this.database = database;
    }

    /**
     * Every query and write of the store goes through this one DAO.
     */
    public DeviceDao getCarMakerDao() {
        return database.getCarMakerDao();
    }

    /**
     * All three return this, so a chain like store.dao().getKey(...) ends on the same object.
     */
    public KeypadStore dao() {
        return this;
    }

    public KeypadStore deviceDao() {
        return this;
    }

    public KeypadStore keypadDao() {
        return this;
    }

    // Keypad with its keys.

    public Query<KeypadState> keypadState(int id, String address) {
        // The canonical keypad read; getKeypad, getKeypadState, queryRockLightsById and
        // loadKeypadState all delegate here.
        return new Query<>(getCarMakerDao().queryDevices(id, address));
    }

    public Query<KeypadState> getKeypad(int id, String address) {
        return keypadState(id, address);
    }

    public Query<KeypadState> getKeypadState(int id, String address) {
        return keypadState(id, address);
    }

    /**
     * Despite its name, this returns the keypad state query; keypadConfig is the method that calls
     * the DAO's queryRockLightsById.
     */
    public Query<KeypadState> queryRockLightsById(int id, String address) {
        return keypadState(id, address);
    }

    public Query<KeypadState> loadKeypadState(int id, String address) {
        return keypadState(id, address);
    }

    // One key.

    public Query<DeviceSettings> deviceSettings(int id, String address, int keyIndex) {
        return new Query<>(getCarMakerDao().queryVehicles(id, address, keyIndex));
    }

    public Query<DeviceSettings> getKey(int id, String address, int keyIndex) {
        return deviceSettings(id, address, keyIndex);
    }

    public Query<DeviceSettings> queryVehicles(int id, String address, int keyIndex) {
        return deviceSettings(id, address, keyIndex);
    }

    // Keypad-level settings.

    public Query<KeypadConfig> keypadConfig(int id, String address) {
        // Keypad-level settings come from the DAO method named queryRockLightsById.
        return new Query<>(getCarMakerDao().queryRockLightsById(id, address));
    }

    public Query<KeypadConfig> getKeypadConfig(int id, String address) {
        return keypadConfig(id, address);
    }

    public Query<KeypadConfig> loadKeypadConfig(int id, String address) {
        return keypadConfig(id, address);
    }

    // Device row with its rock lights.

    public Query<DeviceInfo> deviceInfo(int id, String address) {
        // All DeviceType values are passed, so the type filter excludes no row; the address is
        // matched below, in Java.
        return new Query<>(getCarMakerDao().queryDeviceList(id, DeviceType.values())
                .map(list -> {
                    // The first row whose address equals the argument wins, and later duplicates
                    // are ignored. A null address argument matches no row.
                    for (DeviceInfo info : (List<DeviceInfo>) list) {
                        if (info.address.equals(address)) {
                            return info;
                        }
                    }
                    // With stored addresses A and B, a request for C throws "C not stored" inside
                    // map; the Flowable then errors, and blockingGet rethrows the exception.
                    throw new IllegalStateException(address + " not stored");
                }));
    }

    public Query<DeviceInfo> getDeviceInfo(int id, String address) {
        return deviceInfo(id, address);
    }

    public Query<DeviceInfo> getDevice(int id, String address) {
        return deviceInfo(id, address);
    }

    public Query<DeviceInfo> loadDeviceInfo(int id, String address) {
        return deviceInfo(id, address);
    }

    // Writes.

    public Update saveSettings(DeviceSettings... settings) {
        // The varargs array goes to the DAO as is, so a call with no arguments passes a
        // zero-length array.
        return new Update(getCarMakerDao().updateVehicles(settings));
    }

    public Update updateVehicles(DeviceSettings... settings) {
        return saveSettings(settings);
    }

    public Update updateKeys(DeviceSettings... settings) {
        return saveSettings(settings);
    }

    public Update updateDeviceSettings(DeviceSettings... settings) {
        return saveSettings(settings);
    }

    public Update saveConfig(KeypadConfig... configs) {
        return new Update(getCarMakerDao().updateRockLights(configs));
    }

    public Update updateKeypadConfig(KeypadConfig... configs) {
        return saveConfig(configs);
    }

    public Update updateConfig(KeypadConfig... configs) {
        return saveConfig(configs);
    }

    public Update updateLights(RockLight... lights) {
        return new Update(getCarMakerDao().updateLights(lights));
    }

    public Update saveRockLight(RockLight... lights) {
        return updateLights(lights);
    }

    public Update updateRockLights(RockLight... lights) {
        return updateLights(lights);
    }
}
