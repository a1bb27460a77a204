/*
 * Every test except startSeedsTheGeneralRowOnce gets a fresh in-memory AppDatabase, closed after
 * it. Tests write through the DAOs or DeviceWriteTask and read back with blockingFirst. Two tests
 * subscribe first and wait for a second emission, showing that the Flowables re-query after a
 * write. addVehicle returns the id the insert put on the object, and keypad builds a keypad state
 * for a vehicle and address. hasRow runs raw SQL to check that rows are gone after deletes.
 */
package com.zennolia.projectx.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import app.database.DeviceDao;
import app.database.DeviceWriteTask;
import app.device.DeviceInfo;
import app.device.DeviceSettings;
import app.device.General;
import app.device.RockLight;
import app.device.RockLightKey;
import app.device.VehicleProfile;
import app.relation.RockLightState;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.model.EvdeDorIcon;
import com.zennolia.projectx.model.VehicleType;

import java.util.List;

import io.reactivex.observers.BaseTestConsumer;
import io.reactivex.subscribers.TestSubscriber;
import model.RockLightMode;
import pairing.PairState;
import protocol.ChannelMode;
import state.KeypadState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's Room database (AppDatabase_Impl with its DAOs) in memory. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private AppDatabase db;
    private DeviceDao dao;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        // allowMainThreadQueries keeps Room from rejecting the blocking calls the tests make on
        // their own thread.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
        // In these tests this one DAO serves both vehicle and device queries.
        dao = db.getCarMakerDao();
    }

    @After
    public void close() {
        db.close();
    }

    private int addVehicle(String name, int priority) {
        VehicleProfile vehicle = new VehicleProfile(null, VehicleType.CAR2, name, "Make", "Model", "2020");
        // getAll lists by this value, lowest first: priorities 2 and 1 come back as "second", then
        // "first".
        vehicle.sortOrder = priority;
        dao.insertGenerals(vehicle).blockingAwait();
        // Read after the insert, so the insert writes the generated key back into the object.
        return vehicle.id;
    }

    private KeypadState keypad(int vehicleId, String address) {
        return new KeypadState(vehicleId, address, DeviceType.KEYPAD_WITH_GHOST_BOX, "Keypad");
    }

    /** MainApplication.getDatabase seeds General with "no vehicle selected" once, not per start. */
    @Test
    public void startSeedsTheGeneralRowOnce() throws Exception {
        // Cleared so that getDatabase builds a database on disk instead of returning one left by
        // another test.
        AppDatabase.instance = null;
        MainApplication app = new MainApplication() {
            {
                // Attaching Robolectric's application as base context gives getDatabase a Context
                // without launching the app.
                attachBaseContext(RuntimeEnvironment.getApplication());
            }
        };
        try {
            AppDatabase first = app.getDatabase();
            assertEquals(first, app.getDatabase());
            // The seed is written asynchronously, so the rows are polled rather than read once.
            List<General> rows = waitForGenerals(first);
            assertEquals(1, rows.size());
            assertEquals(0, rows.get(0).id);
            assertEquals(-1, rows.get(0).vehicleId);

            // The selected vehicle is changed, then the database is closed and reopened with the
            // instance cleared. A single row still holding 3 shows that reopening neither reseeds
            // nor adds a row.
            first.getVehicleDao().updateVehicleId(3).blockingAwait();
            first.close();
            AppDatabase.instance = null;
            AppDatabase second = app.getDatabase();
            // Gives any seed on reopening time to run before the rows are read.
            Thread.sleep(200);
            rows = second.getVehicleDao().observeGenerals().blockingFirst();
            assertEquals(1, rows.size());
            assertEquals(3, rows.get(0).vehicleId);
        } finally {
            if (AppDatabase.instance != null) AppDatabase.instance.close();
            AppDatabase.instance = null;
            // Removes the file so the seeded row does not carry into later tests that call
            // getDatabase.
            RuntimeEnvironment.getApplication().deleteDatabase("projectx.db");
        }
    }

    private static List<General> waitForGenerals(AppDatabase database) throws InterruptedException {
        // Up to 500 tries 10 ms apart, about 5 s. After that the last read is returned whatever it
        // holds, so the caller's size assert reports the failure.
        for (int i = 0; i < 500; i++) {
            List<General> rows = database.getVehicleDao().observeGenerals().blockingFirst();
            if (!rows.isEmpty()) return rows;
            Thread.sleep(10);
        }
        return database.getVehicleDao().observeGenerals().blockingFirst();
    }

    @Test
    public void generalRowHoldsTheSelectedVehicle() {
        // An in-memory database starts without the General row; only getDatabase seeds it.
        assertEquals(0, db.getVehicleDao().observeGenerals().blockingFirst().size());
        db.getVehicleDao().saveGeneral(new General()).blockingAwait();
        List<General> rows = db.getVehicleDao().observeGenerals().blockingFirst();
        assertEquals(1, rows.size());
        assertEquals(-1, rows.get(0).vehicleId);

        // The first emission is the current id. The write through settingsDao must cause another
        // one, and the last value seen must be 7.
        TestSubscriber<Integer> selected = db.getVehicleDao().observeVehicleId().test();
        selected.awaitCount(1);
        db.settingsDao().setSelectedVehicle(7).blockingAwait();
        selected.awaitCount(2, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 5000);
        assertEquals(Integer.valueOf(7), selected.values().get(selected.valueCount() - 1));
        selected.dispose();
        // settingsDao changed the existing General row instead of adding one.
        assertEquals(1, db.getVehicleDao().observeGenerals().blockingFirst().size());
    }

    @Test
    public void vehiclesAreListedByPriorityAndUpdated() {
        int first = addVehicle("first", 2);
        int second = addVehicle("second", 1);
        // Ids are positive and grow with each insert.
        assertTrue(first > 0 && second > first);
        List<VehicleProfile> all = dao.getAll().blockingFirst();
        assertEquals(2, all.size());
        assertEquals("second", all.get(0).name);
        assertEquals("2020", all.get(0).year);

        VehicleProfile vehicle = dao.getById(first).blockingFirst();
        vehicle.name = "renamed";
        // Dropping sortOrder to 0 moves the renamed vehicle ahead of "second", so the next reads
        // show that updateAll wrote both fields.
        vehicle.sortOrder = 0;
        dao.updateAll(vehicle).blockingAwait();
        all = dao.getAll().blockingFirst();
        assertEquals("renamed", all.get(0).name);
        assertEquals(first, all.get(0).id);
    }

    @Test
    public void keypadIsSavedWithItsConfigAndKeys() throws Exception {
        int vehicleId = addVehicle("car", 0);
        KeypadState keypad = keypad(vehicleId, "AA:BB:CC:DD:EE:01");
        keypad.settings.get(3).label = "11:22:33:44:55:66";
        keypad.settings.get(3).pairState = PairState.STATE_PAIRED;
        keypad.settings.get(3).icon = EvdeDorIcon.ICON_ADD_DEVICE;
        byte[] password = {1, 2, 3, 4, 5, 6};
        // With true and a password, the stored config reads back visible with the password bytes
        // in iconData.
        new DeviceWriteTask(dao, new DeviceInfo[]{keypad}, true, password).run();

        KeypadState stored = dao.observeKeypad(vehicleId, "AA:BB:CC:DD:EE:01").blockingFirst();
        assertEquals(12, stored.keys.size());
        assertEquals(keypad.fullId, stored.fullId);
        assertTrue(stored.config.visible);
        assertArrayEquals(password, stored.config.iconData);
        assertEquals("11:22:33:44:55:66", stored.keys.get(3).label);
        assertEquals(PairState.STATE_PAIRED, stored.keys.get(3).pairState);
        // primaryEffect was never set on key 3, and GLOW is what it stores.
        assertEquals(ChannelMode.GLOW, stored.keys.get(3).primaryEffect);
        // getKeypad reads the same config row as observeKeypad.
        assertEquals(stored.config.mode, dao.getKeypad(vehicleId, "AA:BB:CC:DD:EE:01").blockingFirst().mode);

        DeviceSettings key = dao.getStep(vehicleId, "AA:BB:CC:DD:EE:01", 5).blockingFirst();
        assertEquals(5, key.index);
        key.colorRed = 10;
        key.primaryEffect = ChannelMode.STROBE;
        // Key 5 is fetched by index and updated through updateVehicles, and both changed fields
        // must persist.
        dao.updateVehicles(key).blockingAwait();
        DeviceSettings updated = dao.getStep(vehicleId, "AA:BB:CC:DD:EE:01", 5).blockingFirst();
        assertEquals(10, updated.colorRed);
        assertEquals(ChannelMode.STROBE, updated.primaryEffect);

        // Passing every DeviceType lists all of the vehicle's devices, and the keypad comes back
        // as a KeypadState, not a plain DeviceInfo.
        List<DeviceInfo> devices = dao.queryDeviceList(vehicleId, DeviceType.values()).blockingFirst();
        assertEquals(1, devices.size());
        assertTrue(devices.get(0) instanceof KeypadState);
    }

    @Test
    public void rockLightIsSavedWithItsLights() {
        int vehicleId = addVehicle("car", 0);
        String address = "AA:BB:CC:DD:EE:02";
        RockLightState rockLight = new RockLightState(vehicleId, address, DeviceType.ROCK_LIGHT, "Rock",
                new RockLightKey(vehicleId + "." + address, address));
        for (int i = 0; i < 3; i++) {
            rockLight.lights.add(new RockLight(rockLight.fullId, address, i));
        }
        rockLight.lights.get(1).led2.selected = true;
        rockLight.lights.get(1).effect = RockLightMode.STROBE;
        new DeviceWriteTask(dao, new DeviceInfo[]{rockLight}, false, null).run();

        DeviceInfo stored = dao.getByVehicle(vehicleId, address).blockingFirst();
        assertTrue(stored instanceof RockLightState);
        assertEquals(3, stored.lights.size());
        // Light 1 is the one changed above, and getRockLight returns it here; with no changes, as
        // in the next test, it returns light 0.
        RockLight current = dao.getRockLight(vehicleId, address).blockingFirst();
        assertEquals(1, current.index);
        assertEquals(RockLightMode.STROBE, current.effect);
        assertTrue(current.led2.selected);
        // Never set, so it stays null after the round trip.
        assertNull(current.secondaryEffect);

        current.label = "front";
        dao.updateLights(current).blockingAwait();
        // Reads the same light row, so the label written through updateLights shows up.
        assertEquals("front", dao.findByMediaAndFolder(vehicleId, address).blockingFirst().label);
    }

    @Test
    public void addedDevicesAreSavedWithTheirDefaultRows() {
        int vehicleId = addVehicle("car", 0);
        // Bare states get their default rows on insert: GROUP_COUNT lights for the rock light and
        // KEY_COUNT keys for the controller.
        dao.insertDevices(new RockLightState(vehicleId, "AA:03", DeviceType.ROCK_LIGHT, "Rock"),
                new KeypadState(vehicleId, "AA:04", DeviceType.GHOST_BOX_CONTROLLER, "Controller")).blockingAwait();
        assertEquals(RockLightState.GROUP_COUNT, dao.getByVehicle(vehicleId, "AA:03").blockingFirst().lights.size());
        assertEquals(0, dao.getRockLight(vehicleId, "AA:03").blockingFirst().index);
        KeypadState controller = dao.observeKeypad(vehicleId, "AA:04").blockingFirst();
        assertEquals(KeypadState.KEY_COUNT, controller.keys.size());
        assertEquals(DeviceType.GHOST_BOX_CONTROLLER, controller.deviceType);
        assertEquals(2, dao.queryDeviceList(vehicleId, DeviceType.values()).blockingFirst().size());
    }

    @Test
    public void deletingAVehicleDeletesItsDevicesAndTheirRows() {
        int vehicleId = addVehicle("car", 0);
        int other = addVehicle("other", 1);
        new DeviceWriteTask(dao, new DeviceInfo[]{keypad(vehicleId, "AA:00"), keypad(other, "AA:01")}, true,
                null).run();
        VehicleProfile vehicle = dao.getById(vehicleId).blockingFirst();
        // Deleting the vehicle must also remove its keypad's config and key rows, while the other
        // vehicle's keypad keeps all 12 keys.
        dao.delete(vehicle).blockingAwait();

        assertEquals(0, dao.queryDeviceList(vehicleId, DeviceType.values()).blockingFirst().size());
        assertFalse(hasRow("SELECT * FROM KeyPadInfo WHERE keypad_id = ?", vehicleId + ".AA:00"));
        assertFalse(hasRow("SELECT * FROM KeyPadKey WHERE keypad_id = ?", vehicleId + ".AA:00"));
        assertEquals(12, dao.observeKeypad(other, "AA:01").blockingFirst().keys.size());
    }

    @Test
    public void deletingADeviceDeletesItsRows() {
        int vehicleId = addVehicle("car", 0);
        KeypadState keypad = keypad(vehicleId, "AA:00");
        new DeviceWriteTask(dao, new DeviceInfo[]{keypad}, true, null).run();
        dao.delete(keypad).blockingAwait();
        assertEquals(0, dao.queryDeviceList(vehicleId, DeviceType.values()).blockingFirst().size());
        // Deleting the device alone also removes its key rows.
        assertFalse(hasRow("SELECT * FROM KeyPadKey WHERE keypad_id = ?", keypad.fullId));
    }

    @Test
    public void renamingADeviceKeepsItsKeys() {
        int vehicleId = addVehicle("car", 0);
        KeypadState keypad = keypad(vehicleId, "AA:00");
        new DeviceWriteTask(dao, new DeviceInfo[]{keypad}, true, null).run();
        DeviceInfo stored = dao.queryDeviceList(vehicleId, DeviceType.values()).blockingFirst().get(0);
        stored.name = "renamed";
        // Updated through deviceDao with the DeviceInfo the list returned; the keypad's 12 key
        // rows must survive the rename.
        db.deviceDao().update(stored).blockingAwait();
        KeypadState renamed = dao.observeKeypad(vehicleId, "AA:00").blockingFirst();
        assertEquals("renamed", renamed.name);
        assertEquals(12, renamed.keys.size());
    }

    @Test
    public void queriesFollowLaterWrites() throws Exception {
        int vehicleId = addVehicle("car", 0);
        TestSubscriber<List<DeviceInfo>> devices = dao.getDevices(vehicleId, DeviceType.ROCK_LIGHT).test();
        // The first emission is the empty list, taken before any device exists.
        devices.awaitCount(1);
        assertEquals(0, devices.values().get(0).size());
        dao.saveDevices(new DeviceInfo(vehicleId, "AA:02", DeviceType.ROCK_LIGHT, "Rock"));
        // A second emission within 5 s shows the Flowable re-queried after saveDevices.
        devices.awaitCount(2, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 5000);
        assertEquals(1, devices.values().get(devices.valueCount() - 1).size());
        devices.dispose();
    }

    private boolean hasRow(String sql, Object arg) {
        // The argument is bound through the Object array, and moveToFirst is false for an empty
        // result.
        try (android.database.Cursor cursor = db.query(sql, new Object[]{arg})) {
            return cursor.moveToFirst();
        }
    }
}
