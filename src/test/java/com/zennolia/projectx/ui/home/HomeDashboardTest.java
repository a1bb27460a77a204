/*
 * Checks the home dashboard for a selected vehicle: which device tiles it lists, where each tile
 * navigates and with what arguments, edit mode with rename, delete and drag reordering, and the
 * banner links. homeWithDevices builds the fixture through VehicleFixture. It stores one device of
 * each kind for the selected vehicle, plus one device of another vehicle that must stay hidden,
 * and then enters as a guest. Most assertions read the row bindings of the rv_device list or count
 * rows in database tables with raw SQL. Native graphics mode and a fixed 360 by 640 dp screen give
 * the tiles a known layout and let drawn bitmaps be compared pixel by pixel.
 */
package com.zennolia.projectx.ui.home;

import static com.zennolia.projectx.ui.vehicle.VehicleFixture.click;
import static com.zennolia.projectx.ui.vehicle.VehicleFixture.count;
import static com.zennolia.projectx.ui.vehicle.VehicleFixture.db;
import static com.zennolia.projectx.ui.vehicle.VehicleFixture.destination;
import static com.zennolia.projectx.ui.vehicle.VehicleFixture.row;
import static com.zennolia.projectx.ui.vehicle.VehicleFixture.settle;
import static com.zennolia.projectx.ui.vehicle.VehicleFixture.shows;
import static com.zennolia.projectx.ui.vehicle.VehicleFixture.snackbar;
import static com.zennolia.projectx.ui.vehicle.VehicleFixture.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DeviceRowBinding;
import app.device.DeviceInfo;
import app.device.VehicleProfile;
import app.relation.RockLightState;
import state.KeypadState;

import com.to.aboomy.pager2banner.Banner;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.ui.MainActivity;
import com.zennolia.projectx.ui.vehicle.VehicleFixture;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeDashboardTest {
    /**
     * These are device addresses. A device row id in the Device table is the vehicle id, a dot and
     * the address, as the rename and delete queries build it.
     */
    static final String HEAD = "AA:00:00:00:00:01", ROCK = "AA:00:00:00:00:02", KEYPAD = "AA:00:00:00:00:03", CTRL = "AA:00:00:00:00:04";

    /**
     * Set by homeWithDevices. Its id is both the expected vehicleId argument and the prefix of
     * every device id the queries use.
     */
    VehicleProfile jeep;

    @After
    public void tearDown() {
        VehicleFixture.finish();
    }

    /** A fresh install with a selected vehicle holding one device of each kind home lists; on home as a guest. */
    MainActivity homeWithDevices() {
        MainActivity a = VehicleFixture.start();
        jeep = VehicleFixture.vehicle("Jeep", "Jeep", "Wrangler", "2019");
        VehicleProfile other = VehicleFixture.vehicle("Ford", "Ford", "Bronco", "2022");
        // The last device belongs to the other vehicle, so it must not appear on the selected
        // vehicle's home.
        db().getCarMakerDao().insertDevices(new DeviceInfo(jeep.id, HEAD, DeviceType.HEADLIGHT, "Head"),
                new RockLightState(jeep.id, ROCK, DeviceType.ROCK_LIGHT, "Rock"),
                new KeypadState(jeep.id, KEYPAD, DeviceType.KEYPAD_WITH_GHOST_BOX, "Keypad"),
                new KeypadState(jeep.id, CTRL, DeviceType.GHOST_BOX_CONTROLLER, "Remote"),
                new RockLightState(other.id, "AA:00:00:00:00:09", DeviceType.ROCK_LIGHT, "Other")).blockingAwait();
        db().getVehicleDao().setSelectedVehicle(jeep.id).blockingAwait();
        VehicleFixture.guest(a);
        assertEquals(R.id.home, destination(a));
        return a;
    }

    static RecyclerView list(MainActivity a) {
        return a.findViewById(R.id.rv_device);
    }

    static DeviceRowBinding item(MainActivity a, int position) {
        return DataBindingUtil.getBinding(row(list(a), position));
    }

    /**
     * Compares pixels with Bitmap.sameAs. If either drawable is not a BitmapDrawable, the cast
     * throws.
     */
    static boolean navIconIs(MainActivity a, int drawable) {
        Drawable shown = ((ImageButton) a.findViewById(R.id.btn_nav)).getDrawable();
        Drawable expected = ContextCompat.getDrawable(a, drawable);
        return ((BitmapDrawable) shown).getBitmap().sameAs(((BitmapDrawable) expected).getBitmap());
    }

    @Test
    public void homeListsTheSelectedVehiclesDevicesAndEachTileOpensItsScreen() {
        MainActivity a = homeWithDevices();
        // Four devices plus the add tile, which comes last at position 4.
        assertEquals(5, list(a).getAdapter().getItemCount());
        String[] names = {"Head", "Rock", "Keypad", "Remote", a.getString(R.string.label_add_device_upper)};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], item(a, i).nameText.getText().toString());
        }
        assertFalse(shows(list(a), "Other"));

        int[] screens = {R.id.head_light, R.id.rock_light, R.id.ghost_box, R.id.virtual_keypad, R.id.add_device};
        // This array and the next one line up with screens by index. For example, index 3 opens
        // virtual_keypad with keypadAddress set to CTRL. The head-light and add screens get no
        // address, so only vehicleId is checked for them.
        String[] addressKeys = {null, "rockLightAddress", "keypadAddress", "keypadAddress", null};
        String[] addresses = {null, ROCK, KEYPAD, CTRL, null};
        for (int i = 0; i < screens.length; i++) {
            click(item(a, i).layoutRoot);
            assertEquals(screens[i], destination(a));
            Bundle args = a.navController.getCurrentBackStackEntry().getArguments();
            assertEquals(jeep.id, args.getInt("vehicleId"));
            if (addressKeys[i] != null) assertEquals(addresses[i], args.getString(addressKeys[i]));
            // Returning to home after each tile ensures the next tile is tapped on home.
            a.navController.popBackStack(R.id.home, false);
            settle();
            assertEquals(R.id.home, destination(a));
        }
    }

    /** Long press on a device row: edit mode, with rename and delete on each device row. */
    static void enterEditMode(MainActivity a) {
        VehicleFixture.longPress(list(a), 0);
        assertEquals(View.VISIBLE, item(a, 0).buttonThree.getVisibility());
        assertEquals(View.VISIBLE, item(a, 0).actionButton.getVisibility());
        // Row 4 is the add tile, and it gets no delete button in edit mode.
        assertEquals(View.GONE, item(a, 4).actionButton.getVisibility());
    }

    @Test
    public void editModeSwitchesTheToolbarIconAndBackLeavesIt() {
        MainActivity a = homeWithDevices();
        assertTrue(navIconIs(a, R.drawable.ic_thumbnail_car1));
        assertEquals(View.GONE, item(a, 0).actionButton.getVisibility());
        enterEditMode(a);
        assertTrue(navIconIs(a, R.drawable.appbar_img_close));
        // the car icon does not leave home while editing
        click(a.findViewById(R.id.btn_nav));
        assertEquals(R.id.home, destination(a));

        // Back in edit mode only ends edit mode. isFinishing confirms the activity stays open.
        a.getOnBackPressedDispatcher().onBackPressed();
        settle();
        assertTrue(navIconIs(a, R.drawable.ic_thumbnail_car1));
        assertEquals(View.GONE, item(a, 0).actionButton.getVisibility());
        assertFalse(a.isFinishing());
    }

    @Test
    public void renamingADeviceSavesTheNameAndAnEmptyNameKeepsTheOldOne() {
        MainActivity a = homeWithDevices();
        enterEditMode(a);
        // buttonThree toggles the row: the first tap shows the text field, and the second tap
        // saves and hides it.
        tap(item(a, 1).buttonThree);
        assertEquals(View.VISIBLE, item(a, 1).editTextName.getVisibility());
        assertEquals(View.GONE, item(a, 1).nameText.getVisibility());
        item(a, 1).editTextName.setText("Front");
        tap(item(a, 1).buttonThree);
        // The row id joins the vehicle id and the address with a dot. For example, vehicle id 7
        // gives "7.AA:00:00:00:00:02".
        assertEquals(1, count("SELECT COUNT(*) FROM Device WHERE id = ? AND name = ?", jeep.id + "." + ROCK, "Front"));
        assertEquals(View.GONE, item(a, 1).editTextName.getVisibility());
        assertEquals("Front", item(a, 1).nameText.getText().toString());

        tap(item(a, 1).buttonThree);
        // An empty name shows a snackbar and leaves "Front" unchanged in both the table and the
        // row.
        item(a, 1).editTextName.setText("");
        tap(item(a, 1).buttonThree);
        assertEquals(a.getString(R.string.msg_device_name_empty), snackbar(a));
        assertEquals(1, count("SELECT COUNT(*) FROM Device WHERE id = ? AND name = ?", jeep.id + "." + ROCK, "Front"));
        assertEquals("Front", item(a, 1).nameText.getText().toString());
    }

    @Test
    public void deletingADeviceAsksFirstAndTakesWhatHangsOnIt() {
        MainActivity a = homeWithDevices();
        enterEditMode(a);
        // The delete button asks for confirmation first: two buttons appear and the delete button
        // is disabled. buttonOne backs out, so the row and its twelve keypad keys remain.
        click(item(a, 2).actionButton);
        assertEquals(View.VISIBLE, item(a, 2).buttonOne.getVisibility());
        assertEquals(View.VISIBLE, item(a, 2).buttonTwo.getVisibility());
        assertFalse(item(a, 2).actionButton.isEnabled());
        click(item(a, 2).buttonOne);
        assertEquals(View.GONE, item(a, 2).buttonTwo.getVisibility());
        assertEquals(5, list(a).getAdapter().getItemCount());
        String keypadId = jeep.id + "." + KEYPAD;
        assertEquals(12, count("SELECT COUNT(*) FROM KeyPadKey WHERE keypad_id = ?", keypadId));

        // buttonTwo confirms the delete. The device, its keypad info and its keys are removed,
        // while the other keypad-type device, "Remote", stays.
        click(item(a, 2).actionButton);
        click(item(a, 2).buttonTwo);
        assertEquals(0, count("SELECT COUNT(*) FROM Device WHERE id = ?", keypadId));
        assertEquals(0, count("SELECT COUNT(*) FROM KeyPadInfo WHERE keypad_id = ?", keypadId));
        assertEquals(0, count("SELECT COUNT(*) FROM KeyPadKey WHERE keypad_id = ?", keypadId));
        assertEquals(4, list(a).getAdapter().getItemCount());
        assertFalse(shows(list(a), "Keypad"));
        assertTrue(shows(list(a), "Remote"));
    }

    /** Edit mode: a tile dragged onto the next one keeps its new place after a restart. */
    @Test
    public void draggedTilesKeepTheirOrderAfterARestart() {
        MainActivity a = homeWithDevices();
        enterEditMode(a);
        View from = row(list(a), 0), to = row(list(a), 1);
        // past the middle of the second tile, so the two swap
        VehicleFixture.drag(list(a), 0, (to.getX() - from.getX()) * 1.5f, (to.getY() - from.getY()) * 1.5f);

        // Restarting makes the check read the order back from storage and not from the adapter in
        // memory.
        VehicleFixture.finish();
        a = VehicleFixture.start();
        // Waits up to 100 rounds of 20 ms for all five tiles, because the list fills after start
        // returns. The loop ends silently if they never load.
        for (int i = 0; i < 100 && list(a).getAdapter().getItemCount() < 5; i++) {
            SystemClock.sleep(20);
            settle();
        }
        // Only the first two device tiles swapped places, and the others keep their order.
        String[] names = {"Rock", "Head", "Keypad", "Remote"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], item(a, i).nameText.getText().toString());
        }
    }

    @Test
    public void aBannerOpensItsWebPage() {
        MainActivity a = homeWithDevices();
        Banner banner = a.findViewById(R.id.vp_banner);
        assertEquals(4, banner.getAdapter().getItemCount());
        // Jumps to banner page 1 without animation, and settle lets the pager lay that page out.
        banner.getViewPager2().setCurrentItem(1, false);
        settle();
        // The first child of ViewPager2 is its internal RecyclerView, which holds the page views.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        click(((app.databinding.HomeItemBindingImpl) DataBindingUtil.getBinding(row(pages, 1))).itemLayout);
        // Robolectric records the started intent instead of opening a browser, so its action and
        // data can be checked.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://vendor-shop.example/pages/rock-lights-coming-soon", opened.getDataString());
    }
}
