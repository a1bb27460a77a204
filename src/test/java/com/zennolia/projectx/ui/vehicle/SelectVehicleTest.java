/*
 * Robolectric tests of the vehicle list that opens from home's car icon, covering three flows:
 * picking another vehicle, deleting the selected one, and long-press selection mode with back
 * handling. Each test starts the app through VehicleFixture.start and writes vehicles and devices
 * straight into the database. It then opens the list with openVehicleList and acts through
 * VehicleFixture helpers, which settle the main looper after each action. Checks cover the
 * destination, the selected vehicle id and table row counts. tearDown closes the activity and
 * resets Launcher after every test.
 */
package com.zennolia.projectx.ui.vehicle;

import static com.zennolia.projectx.ui.vehicle.VehicleFixture.awaitDestination;
import static com.zennolia.projectx.ui.vehicle.VehicleFixture.click;
import static com.zennolia.projectx.ui.vehicle.VehicleFixture.count;
import static com.zennolia.projectx.ui.vehicle.VehicleFixture.db;
import static com.zennolia.projectx.ui.vehicle.VehicleFixture.destination;
import static com.zennolia.projectx.ui.vehicle.VehicleFixture.screen;
import static com.zennolia.projectx.ui.vehicle.VehicleFixture.shows;
import static com.zennolia.projectx.ui.vehicle.VehicleFixture.vehicle;
import static com.zennolia.projectx.ui.vehicle.VehicleFixture.vehicleRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import app.device.DeviceInfo;
import app.device.VehicleProfile;
import app.relation.RockLightState;
import state.KeypadState;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The screen size and density are fixed by the qualifiers, so the list rows that the tests look up
 * by adapter position are laid out with the same dimensions on every run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SelectVehicleTest {

    @After
    public void tearDown() {
        VehicleFixture.finish();
    }

    /** Home with {@code selected} chosen, then its car icon: the vehicle list. */
    static RecyclerView openVehicleList(MainActivity a, VehicleProfile selected) {
        // The selection is stored before the guest sign-in, so home opens already showing this
        // vehicle.
        db().getVehicleDao().setSelectedVehicle(selected.id).blockingAwait();
        VehicleFixture.guest(a);
        assertEquals(R.id.home, destination(a));
        click(a.findViewById(R.id.btn_nav));
        assertEquals(R.id.select_vehicle, destination(a));
        return VehicleFixture.<SelectVehicleFragment>screen(a).getBinding().recyclerView;
    }

    @Test
    public void selectingAnotherVehicleShowsItsDevicesOnHome() {
        MainActivity a = VehicleFixture.start();
        VehicleProfile jeep = vehicle("Jeep", "Jeep", "Wrangler", "2019");
        VehicleProfile ford = vehicle("Ford", "Ford", "Bronco", "2022");
        // Each vehicle gets its own device, which lets home's list show which vehicle is selected.
        db().getCarMakerDao().insertDevices(new DeviceInfo(jeep.id, "AA:00:00:00:00:01", DeviceType.HEADLIGHT, "Jeep lights"),
                new RockLightState(ford.id, "AA:00:00:00:00:02", DeviceType.ROCK_LIGHT, "Ford rocks")).blockingAwait();

        RecyclerView rows = openVehicleList(a, jeep);
        assertTrue(shows(rows, "Jeep"));
        assertTrue(shows(rows, "Ford"));
        // Row 1 is taken to be Ford, the second vehicle inserted; with selection mode off, tapping
        // it selects the vehicle and returns home.
        click(vehicleRow(rows, 1).container);

        assertEquals(R.id.home, destination(a));
        // The first emission of the selected id must now be Ford's.
        assertEquals(Integer.valueOf(ford.id), db().getVehicleDao().observeVehicleId().blockingFirst());
        RecyclerView devices = a.findViewById(R.id.rv_device);
        assertTrue(shows(devices, "Ford rocks"));
        assertFalse(shows(devices, "Jeep lights"));
    }

    @Test
    public void deletingTheSelectedVehicleTakesItsDevicesAndHomeAsksForAVehicleAgain() {
        MainActivity a = VehicleFixture.start();
        VehicleProfile jeep = vehicle("Jeep", "Jeep", "Wrangler", "2019");
        db().getCarMakerDao().insertDevices(new RockLightState(jeep.id, "AA:00:00:00:00:02", DeviceType.ROCK_LIGHT, "Rocks"),
                new KeypadState(jeep.id, "AA:00:00:00:00:03", DeviceType.KEYPAD_WITH_GHOST_BOX, "Keypad")).blockingAwait();

        RecyclerView rows = openVehicleList(a, jeep);
        // The long press enters selection mode, which shows the row's delete button tapped next.
        VehicleFixture.longPress(rows, 0);
        click(((app.databinding.SelectVehicleItemBindingImpl) vehicleRow(rows, 0)).button);

        // Every count must be zero, so deleting the vehicle also removed its devices and their
        // group and key rows.
        assertEquals(0, count("SELECT COUNT(*) FROM Vehicle"));
        assertEquals(0, count("SELECT COUNT(*) FROM Device"));
        assertEquals(0, count("SELECT COUNT(*) FROM RockLightInfo") + count("SELECT COUNT(*) FROM RockLightGroup"));
        assertEquals(0, count("SELECT COUNT(*) FROM KeyPadInfo") + count("SELECT COUNT(*) FROM KeyPadKey"));
        // With no vehicle left, the selected id reads -1.
        assertEquals(Integer.valueOf(-1), db().getVehicleDao().observeVehicleId().blockingFirst());
        // no vehicle left: the list opens the profile in add mode
        awaitDestination(a, R.id.add_vehicle);
        // The add screen is opened with a vehicleId of -1.
        assertEquals(-1, a.navController.getCurrentBackStackEntry().getArguments().getInt("vehicleId"));

        // home, shown again without a selected vehicle, sends the user to pick one
        a.navController.popBackStack(R.id.home, false);
        awaitDestination(a, R.id.add_vehicle);
        assertEquals(R.id.select_vehicle, a.navController.getPreviousBackStackEntry().getDestination().getId());
    }

    @Test
    public void longPressEntersSelectionModeAndBackLeavesItThenTheScreen() {
        MainActivity a = VehicleFixture.start();
        VehicleProfile jeep = vehicle("Jeep", "Jeep", "Wrangler", "2019");
        vehicle("Ford", "Ford", "Bronco", "2022");
        RecyclerView rows = openVehicleList(a, jeep);
        SelectVehicleFragment f = screen(a);

        // Before the long press, the row's select button is not activated.
        assertFalse(vehicleRow(rows, 1).selectButton.isActivated());
        VehicleFixture.longPress(rows, 1);
        // selectionMode becomes true after the long press on row 1.
        assertTrue(f.getViewModel().selectionMode.getValue());
        // the vehicle rows show their edit and delete buttons, the add row none
        assertTrue(vehicleRow(rows, 1).selectButton.isActivated());
        assertFalse(vehicleRow(rows, 2).selectButton.isActivated());
        // while selecting, a tap picks nothing
        click(vehicleRow(rows, 1).container);
        assertEquals(R.id.select_vehicle, destination(a));
        // The selection stays Jeep because taps pick nothing in selection mode.
        assertEquals(Integer.valueOf(jeep.id), db().getVehicleDao().observeVehicleId().blockingFirst());

        // The first back press only leaves selection mode and keeps the screen open; the second
        // finishes the activity.
        a.getOnBackPressedDispatcher().onBackPressed();
        VehicleFixture.settle();
        assertFalse(f.getViewModel().selectionMode.getValue());
        assertFalse(vehicleRow(rows, 1).selectButton.isActivated());
        assertEquals(R.id.select_vehicle, destination(a));
        assertFalse(a.isFinishing());
        a.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(a.isFinishing());
    }
}
