/*
 * Drives DeviceConnectionManager under Robolectric against the StandIns peripherals. Each test
 * grants the scan, connect and location permissions, enables the shadow adapter, starts StandIns
 * and takes the manager instance. The shared listener appends every reported state to states,
 * which awaitState polls while idling the main looper. Tests either check the state sequence a
 * connect produces or, once connected, call commands on the CascadeDevice and compare each Outcome
 * with what the peripheral recorded. tearDown stops the peripherals and clears the instances and
 * device registries, so no connection carries into the next test.
 */
package app.keypad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import cascade.ble.Outcome;

import com.zennolia.projectx.model.DeviceState;
import pairing.PairState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.device.DeviceSettings;
import app.ledcontrol.ConfigPacket;
import app.ledcontrol.DeviceStatus;
import app.ledcontrol.EnginePacket;
import cascade.ble.CascadeDevice;
import standin.CascadeFrame;
import standin.StandIns;
import types.DeviceKey;

/**
 * The app's own connection manager against the stand-in peripherals: scan, password checks,
 * connect, and the keypad commands (settings, key press with the status coming back, password).
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceConnectionStandInTest {
    private Application app;
    private StandIns standIns;
    private DeviceConnectionManager manager;
    /**
     * Every reported state, in order. The address argument is ignored, so it reads as one device's
     * history only because each test connects a single device.
     */
    private final List<DeviceState> states = new ArrayList<>();
    private final DeviceConnectionManager.Listener listener = new DeviceConnectionManager.Listener() {
        @Override
        public void onStateChanged(String address, DeviceState state) {
            states.add(state);
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // The Bluetooth-off test below turns the adapter off again to show that a disabled adapter
        // yields no scanning.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Started before the manager is fetched, so the peripherals already exist when a connect
        // begins scanning.
        standIns = StandIns.start(app);
        manager = DeviceConnectionManager.getInstance(app);
    }

    @After
    public void tearDown() {
        manager.removeListener(listener);
        standIns.stop();
        // The manager, the scanner and the device registry are process-wide; each test starts
        // from a fresh set.
        keypad.DeviceConnection.instance = null;
        ble.BleScanner.instance = null;
        cascade.ble.BaseLightDevice.devicesByAddress.clear();
        cascade.ble.BaseLightDevice.activeDevices.clear();
    }

    /** Runs the main looper until the listener saw state, or 10 s passed. */
    private void awaitState(DeviceState state) throws InterruptedException {
        // Polls in 10 ms steps for up to 10 s. Each pass idles the main looper so work posted
        // there runs. A state that never arrives fails the assert, with the whole list in the
        // message.
        long end = System.currentTimeMillis() + 10_000;
        while (!states.contains(state) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("states " + states, states.contains(state));
    }

    @Test
    public void frameRulesMatchTheStandIns() throws Exception {
        // Builds a packet the app's way and parses it with the peripherals' frame parser, then
        // goes the other way. A disagreement on sequence, type, length byte or addresses between
        // the two sides fails here.
        byte[] target = CascadeFrame.mac(standIns.keypad8.mac);
        CascadeDevice.Packet packet = new CascadeDevice.Packet((byte) 9, CascadeDevice.defaultAddress, target, (byte) 0xB2, new byte[]{3, 0, 5, 8});
        CascadeFrame frame = CascadeFrame.parse(packet.bytes);
        assertEquals(9, frame.sequence);
        assertEquals(0xB2, frame.type);
        // Byte 2 carries the total frame length, read as unsigned.
        assertEquals(packet.bytes.length, packet.bytes[2] & 0xFF);
        assertArrayEquals(target, frame.target);
        assertArrayEquals(CascadeDevice.defaultAddress, frame.source);
        CascadeDevice.Packet back = new CascadeDevice.Packet(new CascadeFrame(0, target, new byte[6], 0xB4, new byte[]{1, 2}).toBytes());
        // The frame type written by CascadeFrame is what Packet exposes as status, while
        // Packet.type reads 0.
        assertEquals(0, back.type);
        assertEquals((byte) 0xB4, back.status);
        assertArrayEquals(new byte[]{1, 2}, back.payload);
    }

    @Test
    public void connectsToTheKeypadAndRunsItsCommands() throws Exception {
        manager.connect(app, standIns.keypad8.mac, listener, StandIns.PASSWORD);
        awaitState(DeviceState.STATE_CONNECTED);
        // The exact list shows that connecting by MAC scans first and that nothing else, such as a
        // password error, was reported on the way.
        assertEquals(Arrays.asList(DeviceState.STATE_SCANNING, DeviceState.STATE_CONNECTING, DeviceState.STATE_CONNECTED), states);
        String address = standIns.keypad8.mac;
        CascadeDevice device = manager.findConnectedDevice(address, address);
        assertNotNull(device);

        // settings written, then read back
        EnginePacket settings = new EnginePacket();
        // The Refresh flag selects the brightness field for both the write and the query. The
        // query leaves the value unset, so reading 0x55 back shows the write reached the
        // peripheral.
        settings.backlightBrightnessRefresh = true;
        settings.backlightBrightness = 0x55;
        settings.isEmpty = false;
        assertEquals(null, device.writeSetting(address, settings).error);
        EnginePacket query = new EnginePacket();
        query.backlightBrightnessRefresh = true;
        Outcome read = device.queryInfo(address, query);
        assertEquals(null, read.error);
        assertEquals(0x55, ((EnginePacket) read.value).backlightBrightness);

        // key press: the key steps from mode 1 to off (modes 2 and 3 disabled), and its status reads back so
        assertEquals(null, device.sendKey(address, DeviceKey.KEY_1).error);
        // pressedKeys records key indexes, so KEY_1 appears as 0.
        assertEquals(Arrays.asList(0), standIns.keypad8.pressedKeys);
        DeviceStatus asked = new DeviceStatus(DeviceKey.KEY_1);
        asked.isCurrentStateRefresh = true;
        Outcome status = device.writeStatus(address, asked);
        assertEquals(null, status.error);
        // The reply is an array of statuses; its first entry is the one for the asked key.
        assertEquals(0, ((DeviceStatus[]) status.value)[0].modeIndex);

        // password
        byte[] password = {9, 8, 7, 6, 5, 4};
        assertEquals(null, device.setPassword(address, true, password).error);
        // The peripheral keeps the last password it received, so the array compare shows all six
        // bytes arrived in order.
        assertArrayEquals(password, standIns.keypad8.password);
    }

    @Test
    public void reportsAnEmptyPassword() throws Exception {
        // A password is passed, yet the rockLight peripheral reports STATE_PASSWORD_EMPTY.
        manager.connect(app, standIns.rockLight.mac, listener, StandIns.PASSWORD);
        awaitState(DeviceState.STATE_PASSWORD_EMPTY);
    }

    @Test
    public void reportsAWrongPassword() throws Exception {
        // Six 6s differ from StandIns.PASSWORD, so keypad10 rejects them.
        manager.connect(app, standIns.keypad10.mac, listener, new byte[]{6, 6, 6, 6, 6, 6});
        awaitState(DeviceState.STATE_PASSWORD_ERROR);
    }

    @Test
    public void withBluetoothOffNothingIsPendingOnceItIsOn() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        manager.connect(app, standIns.keypad8.mac, listener, StandIns.PASSWORD);
        // With the adapter off, connect does not even report scanning. The second connect after
        // enabling must still reach CONNECTED, so the first call must leave nothing behind that
        // blocks it.
        assertFalse(states.contains(DeviceState.STATE_SCANNING));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        manager.connect(app, standIns.keypad8.mac, listener, StandIns.PASSWORD);
        awaitState(DeviceState.STATE_CONNECTED);
    }

    /** A ghost box that reports itself unpaired unpairs every key paired to it, not just the first. */
    @Test
    public void anUnpairedReportResetsEveryKeyOfTheGhostBox() {
        // Two keys on different keypads, both paired and labelled with the ghost box MAC.
        DeviceSettings[] keys = {new DeviceSettings("k", standIns.keypad8.mac, 8), new DeviceSettings("k", standIns.keypad10.mac, 9)};
        for (DeviceSettings key : keys) {
            key.pairState = PairState.STATE_PAIRED;
            key.label = standIns.ghostBox.mac;
        }
        ConfigPacket report = new ConfigPacket();
        report.pairStateRefresh = true;
        report.pairState = PairState.STATE_NOT_PAIR;
        DeviceConnectionManager.applyStatusUpdate(report, keys, false);
        // Only keys[1] is asserted, because keys[0] would be reset even by an update that stops at
        // its first match.
        assertEquals(PairState.STATE_NOT_PAIR, keys[1].pairState);
        assertEquals(null, keys[1].label);
    }

    @Test
    public void reportsTheDisconnect() throws Exception {
        // Connects with a null password and still reaches CONNECTED. The drop is then triggered
        // from the peripheral side and must surface as DISCONNECTED.
        manager.connect(app, standIns.keypad12.mac, listener, null);
        awaitState(DeviceState.STATE_CONNECTED);
        standIns.keypad12.dropConnection();
        awaitState(DeviceState.STATE_DISCONNECTED);
    }
}
