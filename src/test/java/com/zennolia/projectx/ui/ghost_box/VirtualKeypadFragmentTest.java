package com.zennolia.projectx.ui.ghost_box;

import static com.zennolia.projectx.ui.ghost_box.EvdeDorFragmentTest.GHOST_BOX;
import static com.zennolia.projectx.ui.ghost_box.EvdeDorFragmentTest.await;
import static com.zennolia.projectx.ui.ghost_box.EvdeDorFragmentTest.awaitDialog;
import static com.zennolia.projectx.ui.ghost_box.EvdeDorFragmentTest.button;
import static com.zennolia.projectx.ui.ghost_box.EvdeDorFragmentTest.buttons;
import static com.zennolia.projectx.ui.ghost_box.EvdeDorFragmentTest.dialogText;
import static com.zennolia.projectx.ui.ghost_box.EvdeDorFragmentTest.pairKey0;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zennolia.projectx.Launcher;
import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.model.KeyPadLayoutType;
import com.zennolia.projectx.model.VehicleType;
import com.zennolia.projectx.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.device.VehicleProfile;
import app.home.ActionHomeToVirtualKeypad;
import pairing.PairState;
import standin.CascadeFrame;
import standin.StandInGhostBox;
import standin.StandInPeripheral;
import standin.StandIns;
import state.KeypadState;

/** The virtual keypad (ghost-box controller tile -> virtual_keypad) against the stand-in ghost box. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VirtualKeypadFragmentTest {
    static final String CONTROLLER = "02:00:00:00:00:0C";
    static final String SECOND = "C0:FF:EE:00:01:02";

    /**
     * Runs after every test, even a failed one, so the next Launcher.start begins without state
     * left from this one.
     */
    @After
    public void tearDown() {
        Launcher.reset();
    }

    /**
     * Set by controller() and then read by open() and the test bodies, so controller() must run
     * first.
     */
    ActivityController<MainActivity> c;
    AppDatabase db;
    VehicleProfile vehicle;

    /** Starts the app with a selected vehicle and its controller, whose code the ghost box advertises; key 0 is paired with it. */
    KeypadState controller(KeyPadLayoutType layout) {
        // The database is read from the application only after Launcher.start, the same order
        // KeypadFixture follows.
        c = Launcher.start();
        db = ((MainApplication) RuntimeEnvironment.getApplication()).getDatabase();
        vehicle = new VehicleProfile(null, VehicleType.CAR2, "Car", "Make", "Model", "2020");
        db.getCarMakerDao().insertGenerals(vehicle).blockingAwait();
        // Selects the vehicle by vehicle.id, which is read right after the insert above.
        db.getVehicleDao().updateVehicleId(vehicle.id).blockingAwait();
        KeypadState controller = new KeypadState(vehicle.id, CONTROLLER, DeviceType.GHOST_BOX_CONTROLLER, "Controller");
        controller.config.layout = layout;
        // iconData carries the ghost box password here, the field KeypadFixture fills with the
        // keypad password.
        controller.config.iconData = StandIns.GHOST_BOX_PASSWORD;
        // Only the phone's side of the pairing is set here; the ghost box learns of it in open().
        pairKey0(controller.keys.get(0));
        // Returned unsaved so a test can pair further keys, as the removal test does with key 5,
        // before open() writes them all in one insert.
        return controller;
    }

    /** Saves the controller, lets the ghost box keep the pairing too (channel 1 on key number 1) and opens the virtual keypad. */
    VirtualKeypadFragment open(KeypadState controller) {
        // The controller must be stored before navigating, since the screen reads it by vehicle id
        // and address.
        db.getCarMakerDao().insertDevices(controller).blockingAwait();
        ((StandInGhostBox) StandInPeripheral.find(GHOST_BOX)).pairWith(CONTROLLER, 1, 0);
        // The generated action supplies the same arguments the home screen would pass: the vehicle
        // id and the controller address.
        c.get().navController.navigate(R.id.virtual_keypad, new ActionHomeToVirtualKeypad(vehicle.id, CONTROLLER).getArguments());
        // Lets the navigation commit, otherwise the fragment lookup below can still find the
        // previous screen.
        shadowOf(Looper.getMainLooper()).idle();
        // The nav host is the activity's primary navigation fragment, and the screen on top is its
        // child manager's primary navigation fragment.
        VirtualKeypadFragment fragment = (VirtualKeypadFragment) c.get().getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        return fragment;
    }

    @Test
    public void connectsToItsGhostBoxAndPressesKeysThroughIt() throws Exception {
        VirtualKeypadFragment fragment = open(controller(KeyPadLayoutType.LAYOUT_12_BUTTONS));
        StandInGhostBox ghostBox = (StandInGhostBox) StandInPeripheral.find(GHOST_BOX);
        // Key 0's state is read from the view model's live data, since the button view only shows
        // what that state has delivered.
        await("ghost box connected", () -> fragment.getViewModel().buttonStates.get(0).getValue() == DeviceState.STATE_CONNECTED);
        // The 12-button layout chosen in controller() must give exactly 12 buttons in the view
        // tree.
        assertEquals(12, buttons(fragment.requireView()).size());
        assertEquals(DeviceState.STATE_CONNECTED, button(fragment, 0).deviceState);

        // a press goes to the ghost box as its channel configuration (mode 1 -> off)
        int before = ghostBox.received.size();
        // The click goes to the button's content layout, the view that holds the click listener,
        // not the button itself.
        button(fragment, 0).contentLayout.performClick();
        // The count is taken before the click, so any frame after it proves the press reached the
        // ghost box.
        await("ghost box written", () -> ghostBox.received.size() > before);
        // The saved step is polled, because the database update follows the ghost box write.
        await("key 0 off", () -> db.getCarMakerDao().getStep(vehicle.id, CONTROLLER, 0).blockingFirst().ledIndex == 0);

        // a paired button whose ghost box is not connected only explains
        KeypadState stored = db.getCarMakerDao().observeKeypad(vehicle.id, CONTROLLER).blockingFirst();
        pairKey0(stored.keys.get(5));
        stored.keys.get(5).label = "C0:FF:EE:00:01:99";
        // Only key 5's row is rewritten; the screen observes the database, and the next wait ends
        // once the button shows the new label.
        db.getCarMakerDao().updateVehicles(stored.keys.get(5)).blockingAwait();
        await("key 5 paired", () -> button(fragment, 5).getKeyPadKey().label != null);
        button(fragment, 5).contentLayout.performClick();
        // Waits for the dialog that the tap on a paired but unconnected key opens instead of
        // sending a command.
        awaitDialog(R.id.txt_content);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_need_connect_ghost_box), dialogText(R.id.txt_content));
    }

    @Test
    public void anEmptyButtonSearchesAndTheEditIconOpensTheButtonsMenu() throws Exception {
        VirtualKeypadFragment fragment = open(controller(KeyPadLayoutType.LAYOUT_8_BUTTONS));
        await("ghost box connected", () -> fragment.getViewModel().buttonStates.get(0).getValue() == DeviceState.STATE_CONNECTED);

        // Only key 0 is paired, so key 3 is empty and its tap opens the search screen with index 3
        // as keypadKeyIndex.
        button(fragment, 3).contentLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.add_ghost_box_search, c.get().navController.getCurrentDestination().getId());
        assertEquals(3, c.get().navController.getCurrentBackStackEntry().getArguments().getInt("keypadKeyIndex"));
        // After going back the fragment is looked up again and its connection awaited anew, since
        // the earlier reference may not be the one on screen.
        c.get().navController.popBackStack();
        shadowOf(Looper.getMainLooper()).idle();

        // long press: edit mode; the edit icon opens the button's menu
        VirtualKeypadFragment again = (VirtualKeypadFragment) c.get().getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        await("ghost box connected again", () -> again.getViewModel().buttonStates.get(0).getValue() == DeviceState.STATE_CONNECTED);
        button(again, 0).contentLayout.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        button(again, 0).editIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.menu_list, c.get().navController.getCurrentDestination().getId());
        // The button's menu carries five entries, one per setting screen that ButtonSettingsTest
        // opens.
        assertEquals(5, c.get().navController.getCurrentBackStackEntry().getArguments().getParcelableArray("menuList").length);
    }

    @Test
    public void removingAGhostBoxReachedThroughTheLinkedOneResetsNode0() throws Exception {
        // key 0 is the ghost box the phone links to (node 0), key 5 a second one in its tree
        KeypadState controller = controller(KeyPadLayoutType.LAYOUT_8_BUTTONS);
        // Key 5 gets the same pairing as key 0 but points at SECOND, so the two buttons reach
        // different ghost boxes.
        pairKey0(controller.keys.get(5));
        controller.keys.get(5).label = SECOND;
        StandInGhostBox node0 = (StandInGhostBox) StandInPeripheral.find(GHOST_BOX);
        StandInGhostBox second = new StandInGhostBox("X_GB002", SECOND, new byte[]{9, 9, 9, 9, 9, 9});
        second.install(RuntimeEnvironment.getApplication());
        second.pairWith(CONTROLLER, 6, 0);
        VirtualKeypadFragment fragment = open(controller);
        // Waits for key 5 in particular, which connects only through node 0's tree.
        await("second ghost box connected", () -> fragment.getViewModel().buttonStates.get(5).getValue() == DeviceState.STATE_CONNECTED);

        // long press: edit mode; button 6's delete icon, then its confirm
        button(fragment, 5).contentLayout.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        button(fragment, 5).deleteIcon.performClick();
        // Resets sent before the confirm are counted now, so the final wait only passes on a reset
        // caused by the removal.
        int resets = broadcastResets(node0);
        button(fragment, 5).confirmView.performClick();
        await("second ghost box released", () -> {
            synchronized (second.received) {
                return second.received.stream().anyMatch(f -> f.type == 0xB0 && (f.payload[1] & 0xFF) == 5 && (f.payload[3] & 0xFF) == 0xAB);
            }
        });
        // The unpairing must also reach the database, not only the ghost box.
        await("key 5 unpaired", () -> db.getCarMakerDao().getStep(vehicle.id, CONTROLLER, 5).blockingFirst().pairState == PairState.STATE_NOT_PAIR);
        // node 0 resets the network 3 s later
        await("node 0 reset", () -> broadcastResets(node0) > resets);
    }

    /** The network resets (BLE command 25 to every node) node sent on. */
    static int broadcastResets(StandInPeripheral node) {
        // Locks the list for the same reason as above and counts only frames of type 0xB0 with 25
        // at payload[1] whose target is the broadcast address. Callers compare two counts, before
        // and after.
        synchronized (node.received) {
            return (int) node.received.stream().filter(f -> f.type == 0xB0 && (f.payload[1] & 0xFF) == 25
                    && CascadeFrame.mac(f.target).equals(StandInPeripheral.BROADCAST)).count();
        }
    }
}
