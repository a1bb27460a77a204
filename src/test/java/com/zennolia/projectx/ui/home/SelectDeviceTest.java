/*
 * Drives the add-device flow from the home screen's add tile into the Bluetooth scan screen, and
 * checks what happens to the rock light found at MAC. The tests use the shared AddDeviceFlow
 * helpers and state: tapAddTile, tapRow, list, waitFor, idle, db and vehicleId. Each test opens
 * the scan first. It then waits until the scan, which fills the list asynchronously, has settled
 * before tapping anything. Outcomes are checked both on screen and through the DAO rows stored for
 * vehicleId.
 */
package com.zennolia.projectx.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.view.View;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceType;

import app.relation.RockLightState;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Adding a rock light found by a Bluetooth scan (the stand-in rock light X_00000). */
public class SelectDeviceTest extends AddDeviceFlow {
    static final String MAC = "C0:FF:EE:00:02:01";
    /**
     * Row text expected in the scan list: the device name followed by MAC in parentheses.
     */
    static final String ROCK_LIGHT = "X_00000 (" + MAC + ")";

    private void openRockLightScan() {
        tapAddTile();
        // Row 1 of the add-device menu must lead to select_device, so a reordered menu fails the
        // test here rather than later.
        tapRow(1);
        assertEquals(R.id.select_device, destination());
    }

    /**
     * Clicks confirm through the fragment's binding, then idles the main looper so that
     * validation, saving and navigation run before any assertion.
     */
    private void confirm() {
        ((SelectDeviceFragment) screen()).getBinding().buttonConfirm.performClick();
        idle();
    }

    private List<String> rockLights() {
        // blockingFirst takes the DAO's first emission, so the list holds the rock light addresses
        // stored at call time; an empty list means nothing was saved.
        return db.getCarMakerDao().queryDeviceList(vehicleId, DeviceType.ROCK_LIGHT).blockingFirst().stream().map(d -> d.address).toList();
    }

    @Test
    public void scannedRockLightIsMarkedSavedAndShownOnHome() {
        openRockLightScan();
        // Waiting for exactly the one row makes sure the tap on row 0 hits that rock light and not
        // an empty or partly filled list.
        waitFor(() -> list(R.id.rv_device).equals(List.of(ROCK_LIGHT)));
        tapRow(0);
        confirm();
        waitFor(() -> destination() == R.id.home);
        waitFor(() -> list(R.id.rv_device).contains(ROCK_LIGHT));
        // The five-second timeout turns a missing row into a test failure instead of a
        // blockingFirst call that waits forever.
        RockLightState saved = db.getCarMakerDao().queryRockLightInfos(vehicleId, MAC).timeout(5, java.util.concurrent.TimeUnit.SECONDS).blockingFirst();
        assertEquals(DeviceType.ROCK_LIGHT, saved.type);
        assertFalse(saved.lights.isEmpty());
    }

    /** A second tap unmarks; confirm with nothing marked shows its message and saves nothing. */
    @Test
    public void confirmWithNothingMarkedShowsItsMessage() {
        openRockLightScan();
        waitFor(() -> list(R.id.rv_device).equals(List.of(ROCK_LIGHT)));
        tapRow(0);
        tapRow(0);
        confirm();
        View root = c.get().getWindow().getDecorView();
        assertTrue(texts(root).contains(c.get().getString(R.string.msg_select_at_least_one_device)));
        // Staying on select_device together with an empty DAO list shows that confirm was refused,
        // not merely that a message appeared.
        assertEquals(R.id.select_device, destination());
        assertTrue(rockLights().isEmpty());
    }

    /** Rescan clears the list and scans again; a rock light this vehicle has is left out. */
    @Test
    public void rescanListsOnlyRockLightsTheVehicleHasNot() {
        // The vehicle already owns MAC before the scan opens, so the rescan has to filter out the
        // only peripheral it finds.
        db.getCarMakerDao().insertDevices(new RockLightState(vehicleId, MAC, DeviceType.ROCK_LIGHT, "Rock")).blockingAwait();
        openRockLightScan();
        ((SelectDeviceFragment) screen()).getBinding().buttonCancel.performClick();
        // Several idle passes let queued main-looper work from the restarted scan run before the
        // list is read.
        for (int i = 0; i < 10; i++) idle();
        assertEquals(List.of(), list(R.id.rv_device));
    }

    /** With Bluetooth off the screen switches it on and scans; a scan that cannot start says so. */
    @Test
    public void bluetoothIsSwitchedOnAndAScanThatCannotStartShowsItsMessage() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Robolectric's shadow marks the default adapter as off, so the assertion after
        // openRockLightScan only passes if the screen itself switches Bluetooth on.
        shadowOf(adapter).setEnabled(false);
        openRockLightScan();
        assertTrue(adapter.isEnabled());
        waitFor(() -> list(R.id.rv_device).equals(List.of(ROCK_LIGHT)));

        // Denying BLUETOOTH_SCAN after the first scan means the rescan started by the cancel
        // button cannot start, and msg_open_bluetooth must then appear in the window.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.BLUETOOTH_SCAN);
        ((SelectDeviceFragment) screen()).getBinding().buttonCancel.performClick();
        idle();
        assertTrue(texts(c.get().getWindow().getDecorView()).contains(c.get().getString(R.string.msg_open_bluetooth)));
    }
}
