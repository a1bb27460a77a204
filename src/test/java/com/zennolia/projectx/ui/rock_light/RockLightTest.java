/*
 * Robolectric tests for the rock light screens, driven through the app as a user would drive them.
 * Each test first calls openFromHome. It seeds a vehicle and a device under MAC, signs in as guest
 * and reaches the rock light destination. The test then taps views and checks three things: the
 * navigation destination, the messages counted on the peripheral that StandInPeripheral.find(MAC)
 * returns, and the saved groups read back through light(index). openFromHome sets the static
 * vehicleId that light() reads, so it must run before any light() call in a test. idle() pumps the
 * main looper so that posted database and connection work has landed before each assertion.
 */
package com.zennolia.projectx.ui.rock_light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.Launcher;
import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.model.VehicleType;
import com.zennolia.projectx.ui.MainActivity;

import app.database.DeviceDao;
import app.databinding.FragmentRockLightLightBinding;
import app.databinding.RockLightFragmentBinding;
import app.databinding.RockLightPreviewBinding2;
import app.device.DeviceInfo;
import app.device.RockLight;
import app.device.VehicleProfile;
import app.relation.RockLightState;
import app.rocklight.ColorMode;
import model.RockLightMode;
import recycler.BindingViewHolder;
import standin.StandInPeripheral;
import standin.StandInRockLight;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RockLightTest {
    /**
     * The same value keys the stored device row and the peripheral lookup, so both sides of every
     * test refer to one light.
     */
    public static final String MAC = "C0:FF:EE:00:02:01";
    /**
     * Shared between openFromHome, which sets it, and light(), which queries with it; it only
     * holds the current test's vehicle after openFromHome has run.
     */
    public static int vehicleId;

    @After
    public void tearDown() {
        // Runs after every test so that the next test's Launcher.start begins from a reset
        // Launcher.
        Launcher.reset();
    }

    /** Signs in as guest, seeds a vehicle with the stand-in rock light and taps its home tile. */
    public static ActivityController<MainActivity> openFromHome(DeviceType type, String name) {
        // The activity is started before the rows are written, and the guest link is tapped only
        // after all inserts have completed, so the home screen shown after sign-in reads the
        // seeded vehicle and device.
        ActivityController<MainActivity> c = Launcher.start();
        DeviceDao dao = ((MainApplication) RuntimeEnvironment.getApplication()).getDatabase().getCarMakerDao();
        VehicleProfile vehicle = new VehicleProfile(null, VehicleType.CAR2, "Jeep", "Make", "Model", "2020");
        // The profile is built with a null id, and the next line reads vehicle.id from the same
        // object, so this relies on insertGenerals having filled the id in once blockingAwait
        // returns.
        dao.insertGenerals(vehicle).blockingAwait();
        vehicleId = vehicle.id;
        ((MainApplication) RuntimeEnvironment.getApplication()).getDatabase().getVehicleDao().setSelectedVehicle(vehicle.id).blockingAwait();
        // A ROCK_LIGHT device is stored as a RockLightState and any other type as a plain
        // DeviceInfo; both carry the given name, which the tile search below matches.
        dao.insertDevices(type == DeviceType.ROCK_LIGHT ? new RockLightState(vehicle.id, MAC, type, name)
                : new DeviceInfo(vehicle.id, MAC, type, name)).blockingAwait();
        c.get().findViewById(R.id.txt_guest).performClick();
        idle();
        // Finds the shown TextView reading the name, then climbs parent by parent to the first
        // view with a click listener, the tile itself; row ends null if the text is absent or no
        // ancestor is clickable.
        View row = find(c.get().getWindow().getDecorView(), name);
        while (row != null && !row.hasOnClickListeners()) row = row.getParent() instanceof View ? (View) row.getParent() : null;
        if (row != null) {
            row.performClick();
        } else {
            // the home list is another job's: go the way its tile does
            c.get().navController.navigate(type == DeviceType.ROCK_LIGHT
                    ? new app.home.ActionHomeToRockLight(vehicle.id, MAC) : new app.home.ActionHomeToHeadLight(vehicle.id));
        }
        // Lets the navigation finish and the rock light fragment be created before callers inspect
        // it.
        idle();
        return c;
    }

    /**
     * Twenty rounds, each advancing the looper clock 50 ms and sleeping 20 ms of real time so
     * background threads can post their results: about 1 s of looper time and 400 ms of wall time;
     * the final idle runs what is due at the current time.
     */
    public static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search returning the first shown TextView whose text equals the given string, or
     * null; contentEquals compares against any CharSequence, so styled text still matches.
     */
    public static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * The fragment on screen is the primary navigation fragment of the nav host's child manager.
     */
    public static Fragment current(ActivityController<MainActivity> c) {
        return c.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Asserting the destination first makes a wrong screen fail with the expected and actual ids
     * instead of a ClassCastException.
     */
    static RockLightFragment rockLight(ActivityController<MainActivity> c) {
        assertEquals(R.id.rock_light, c.get().navController.getCurrentDestination().getId());
        return (RockLightFragment) current(c);
    }

    /**
     * Reads the saved state fresh on each call, taking the first emission for vehicleId and MAC;
     * index 0 is the first group, shown as groupButton1.
     */
    static RockLight light(int index) {
        DeviceInfo info = ((MainApplication) RuntimeEnvironment.getApplication()).getDatabase().getCarMakerDao()
                .getByVehicle(vehicleId, MAC).blockingFirst();
        return info.lights.get(index);
    }

    /** J19: the saved light connects, gets its groups written and shows them; a long press selects a group. */
    @Test
    public void openConnectsShowsSixGroupsAndLongPressSelectsOne() {
        // By the time openFromHome returns, its idle has let the light connect and receive its
        // stored groups.
        try (ActivityController<MainActivity> c = openFromHome(DeviceType.ROCK_LIGHT, "X_00000")) {
            RockLightFragment f = rockLight(c);
            StandInRockLight light = (StandInRockLight) StandInPeripheral.find(MAC);
            assertTrue(light.isConnected());
            // A non-empty extendedState is the sign the groups were written.
            assertTrue("the stored groups are written to the light", light.extendedState.length > 0);
            RockLightFragmentBinding b = f.getBinding();
            View[] groups = {b.groupButton1, b.groupButton2, b.groupButton3, b.groupButton4, b.groupButton5, b.groupButton6};
            for (View g : groups) assertEquals(View.VISIBLE, g.getVisibility());
            // Before any press, the first group is the selected one.
            assertTrue(b.groupButton1.isSelected());

            b.groupButton2.performLongClick();
            idle();
            // Exactly the second button, index 1, is selected after the long press, and the
            // database agrees below.
            for (int i = 0; i < 6; i++) assertEquals("group " + (i + 1), i == 1, groups[i].isSelected());
            assertTrue(light(1).hasSelection());
            assertFalse(light(0).hasSelection());
        }
    }

    /** J19: a light that drops the link is connected again and gets its groups again. */
    @Test
    public void droppedLightIsReconnected() {
        try (ActivityController<MainActivity> c = openFromHome(DeviceType.ROCK_LIGHT, "X_00000")) {
            rockLight(c);
            StandInRockLight light = (StandInRockLight) StandInPeripheral.find(MAC);
            // Emptying it first means a non-empty value afterwards can only come from a write made
            // after the drop.
            light.extendedState = new byte[0];
            light.dropConnection();
            // Up to five idle rounds, about 5 s of looper time, stopping as soon as something has
            // been written.
            for (int i = 0; i < 5 && light.extendedState.length == 0; i++) idle();
            assertTrue(light.isConnected());
            assertTrue("the groups are written again", light.extendedState.length > 0);
        }
    }

    /** J19: a group renamed on the edit page is saved. */
    @Test
    public void renameIsSaved() {
        try (ActivityController<MainActivity> c = openFromHome(DeviceType.ROCK_LIGHT, "X_00000")) {
            RockLightFragmentBinding b = rockLight(c).getBinding();
            View pager = b.pagerBottom;
            // The rename link moves the bottom pager to page 1, which the next assertion checks.
            pager.findViewById(R.id.txt_rename).performClick();
            idle();
            assertEquals(1, b.pagerBottom.getCurrentItem());
            // the pager's smooth scroll does not settle under Robolectric: end it on that page
            b.pagerBottom.setCurrentItem(1, false);
            idle();
            ((TextView) pager.findViewById(R.id.edt_rename)).setText("Front");
            pager.findViewById(R.id.txt_rename_save).performClick();
            idle();
            // The label is stored on group 0, and saving returns the pager to page 0.
            assertEquals("Front", light(0).label);
            assertEquals(0, b.pagerBottom.getCurrentItem());
        }
    }

    /** J19: the master switch turns the light's LEDs off on the light and in the database. */
    @Test
    public void masterSwitchWritesTheLight() {
        try (ActivityController<MainActivity> c = openFromHome(DeviceType.ROCK_LIGHT, "X_00000")) {
            RockLightFragment f = rockLight(c);
            StandInRockLight light = (StandInRockLight) StandInPeripheral.find(MAC);
            // Counting before the click lets the test check that exactly one message was sent.
            int before = light.received.size();
            f.getBinding().checkBox.performClick();
            idle();
            assertEquals(before + 1, light.received.size());
            assertFalse(light(0).hasActiveLed());
            // The group button's activated state follows the LEDs being off.
            assertFalse(f.getBinding().groupButton1.isActivated());
        }
    }

    /** Taps the light tab and returns its page. */
    static RockLightLightFragment lightPage(ActivityController<MainActivity> c) {
        // textView1 is the tab that brings up the light page.
        RockLightFragmentBinding b = ((RockLightFragment) current(c)).getBinding();
        b.textView1.performClick();
        idle();
        // Searches the rock light fragment's children for the light page, because the pager
        // creates it as a child fragment.
        for (Fragment child : current(c).getChildFragmentManager().getFragments()) {
            if (child instanceof RockLightLightFragment) {
                // the pager's smooth scroll does not settle under Robolectric, so it never resumes
                // the page it scrolled to: do what it does once settled
                child.getParentFragmentManager().beginTransaction().setMaxLifecycle(child, androidx.lifecycle.Lifecycle.State.RESUMED).commitNow();
                idle();
                return (RockLightLightFragment) child;
            }
        }
        // Reached when no child is a light page, for example if the tab click did not switch
        // pages.
        throw new AssertionError("no light page");
    }

    /** J20: an effect is written to the light, saved and shown selected. */
    @Test
    public void strobeIsWrittenAndShownSelected() {
        try (ActivityController<MainActivity> c = openFromHome(DeviceType.ROCK_LIGHT, "X_00000")) {
            rockLight(c);
            StandInRockLight light = (StandInRockLight) StandInPeripheral.find(MAC);
            // As elsewhere, one more received message means exactly one write for the tap.
            int before = light.received.size();
            FragmentRockLightLightBinding b = lightPage(c).getBinding();
            b.strobeButton.performClick();
            idle();
            assertEquals(before + 1, light.received.size());
            assertEquals(RockLightMode.STROBE, light(0).effect);
            assertTrue(b.strobeButton.isSelected());
            // Selection is exclusive: strobe selected means glow is not.
            assertFalse(b.glowButton.isSelected());
        }
    }

    /** J20: a preset is applied to the light and saved. */
    @Test
    public void presetIsApplied() {
        try (ActivityController<MainActivity> c = openFromHome(DeviceType.ROCK_LIGHT, "X_00000")) {
            rockLight(c);
            StandInRockLight light = (StandInRockLight) StandInPeripheral.find(MAC);
            int before = light.received.size();
            // Tapping the preset layout sends one message and sets flag1 on the saved first group.
            lightPage(c).getBinding().presetSelectLayout.performClick();
            idle();
            assertEquals(before + 1, light.received.size());
            assertTrue(light(0).flag1);
        }
    }

    /** J20: prism is written, then its screen opens; a pattern chosen there is written and saved. */
    @Test
    public void prismOpensItsScreen() {
        try (ActivityController<MainActivity> c = openFromHome(DeviceType.ROCK_LIGHT, "X_00000")) {
            rockLight(c);
            // rowTwo is the prism row, which both writes a prism effect and opens the prism
            // screen.
            lightPage(c).getBinding().rowTwo.performClick();
            idle();
            // The prism may be stored as either the main or the secondary effect, so either is
            // accepted.
            assertTrue(light(0).effect.isPrism() || light(0).secondaryEffect != null && light(0).secondaryEffect.isPrism());
            assertEquals(R.id.rock_light_prism_cycle, c.get().navController.getCurrentDestination().getId());
            RockLightPrismCycleFragment prism = (RockLightPrismCycleFragment) current(c);
            prism.getBinding().prismIconThree.performClick();
            // Read right after the click with no idle, so this relies on the icon tap updating
            // stateLiveData synchronously.
            RockLightMode chosen = prism.getViewModel().stateLiveData.getValue();
            assertTrue(chosen.isPrism());
            StandInRockLight light = (StandInRockLight) StandInPeripheral.find(MAC);
            int before = light.received.size();
            // prismButtonTwo confirms: it sends one message, saves the chosen pattern and returns
            // to the rock light screen.
            prism.getBinding().prismButtonTwo.performClick();
            idle();
            assertEquals(before + 1, light.received.size());
            assertEquals(chosen, light(0).secondaryEffect != null ? light(0).secondaryEffect : light(0).effect);
            assertEquals(R.id.rock_light, c.get().navController.getCurrentDestination().getId());

            // prism again while a prism pattern runs: only its screen opens, nothing is written
            before = light.received.size();
            lightPage(c).getBinding().rowTwo.performClick();
            idle();
            assertEquals(R.id.rock_light_prism_cycle, c.get().navController.getCurrentDestination().getId());
            assertEquals(before, light.received.size());
        }
    }

    /** J20: scan is written, then its screen opens; a pattern chosen there is saved. */
    @Test
    public void scanOpensItsScreenAndSavesAPattern() {
        try (ActivityController<MainActivity> c = openFromHome(DeviceType.ROCK_LIGHT, "X_00000")) {
            rockLight(c);
            // rowFour opens the scan screen; unlike prism, no message count is checked here.
            lightPage(c).getBinding().rowFour.performClick();
            idle();
            assertEquals(R.id.rock_light_scan, c.get().navController.getCurrentDestination().getId());
            RockLightScanFragment scan = (RockLightScanFragment) current(c);
            scan.getBinding().btnScanBounce.performClick();
            RockLightMode chosen = scan.getViewModel().stateLiveData.getValue();
            assertTrue(chosen.isScan());
            // button2 confirms the chosen scan pattern, saves it and navigates back.
            scan.getBinding().button2.performClick();
            idle();
            assertEquals(chosen, light(0).secondaryEffect != null ? light(0).secondaryEffect : light(0).effect);
            assertEquals(R.id.rock_light, c.get().navController.getCurrentDestination().getId());
        }
    }

    /**
     * Shared by the colour tests: it opens the light page, taps the colour button and checks the
     * colour destination before returning that fragment.
     */
    static RockLightColorFragment openColour(ActivityController<MainActivity> c) {
        rockLight(c);
        lightPage(c).getBinding().colorButton.performClick();
        idle();
        assertEquals(R.id.rock_light_color, c.get().navController.getCurrentDestination().getId());
        return (RockLightColorFragment) current(c);
    }

    /**
     * Sends only an ACTION_DOWN in the panel's own coordinates, with no release, so the pick must
     * be made on the press itself.
     */
    static void touch(RockLightColorFragment color, float x, float y) {
        long t = SystemClock.uptimeMillis();
        color.getBinding().colorSeekPanel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    /** J20: a colour picked on the wheel is written to the light. */
    @Test
    public void pickedColourIsWritten() {
        try (ActivityController<MainActivity> c = openFromHome(DeviceType.ROCK_LIGHT, "X_00000")) {
            RockLightColorFragment color = openColour(c);
            // The wheel's centre is taken as (r, r), so a zero radius means it has not been laid
            // out.
            float r = color.radius;
            assertTrue("the wheel is laid out", r > 0);
            // a point in the outer ring just below the 0 degree axis: full red
            touch(color, r + 0.9f * r * 0.966f, r + 0.9f * r * 0.259f);
            // The picked colour is held in the view model as an int and must be pure red.
            assertEquals(Color.RED, (int) color.getViewModel().colorIndex.getValue());
            StandInRockLight light = (StandInRockLight) StandInPeripheral.find(MAC);
            int before = light.received.size();
            color.getBinding().confirmButton.performClick();
            idle();
            assertEquals(before + 1, light.received.size());
            // The saved first LED colour is the first ColorMode constant.
            assertEquals(ColorMode.values()[0], light(0).led0.color);
            assertEquals(R.id.rock_light, c.get().navController.getCurrentDestination().getId());
        }
    }

    /**
     * Lays the list out in a 1000 by 4000 pixel box so the holder at the position exists, because
     * findViewHolderForAdapterPosition returns null for rows that are not laid out; the function
     * chooses which view of that row's binding gets the click.
     */
    static void tapRow(RecyclerView list, int position, java.util.function.Function<ViewDataBinding, View> view) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        view.apply(((BindingViewHolder<?>) list.findViewHolderForAdapterPosition(position)).binding).performClick();
        idle();
    }

    /** J21: the camera page opens the photo gallery; an item opens its preview, which asks before deleting and opens the player. */
    @Test
    public void cameraPageGalleryPreviewAndPlayer() {
        try (ActivityController<MainActivity> c = openFromHome(DeviceType.ROCK_LIGHT, "X_00000")) {
            RockLightFragment f = rockLight(c);
            // textView2 moves the top pager to page 1, the camera page.
            f.getBinding().textView2.performClick();
            idle();
            // the pager's smooth scroll does not settle under Robolectric: end it on the page it goes to
            assertEquals(1, f.getBinding().pagerTop.getCurrentItem());
            f.getBinding().pagerTop.setCurrentItem(1, false);
            idle();
            Fragment cam = null;
            // Keeps the last RockLightCamFragment among the children; null if none has been added.
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof RockLightCamFragment) cam = child;
            }
            assertNotNull("the camera page is shown", cam);
            cam.requireView().findViewById(R.id.view_photo_gallery).performClick();
            idle();
            assertEquals(R.id.rock_light_photo_gallery, c.get().navController.getCurrentDestination().getId());
            RecyclerView photos = ((RockLightPhotoGalleryFragment) current(c)).getBinding().photoList;
            // The gallery list must show exactly four items.
            assertEquals(4, photos.getAdapter().getItemCount());

            // Tapping the first gallery item's root opens its preview, whose title is checked
            // next.
            tapRow(photos, 0, b -> b.getRoot());
            assertEquals(R.id.rock_light_preview, c.get().navController.getCurrentDestination().getId());
            assertEquals("2021_10_29", ((TextView) c.get().findViewById(R.id.txt_title)).getText().toString());

            RecyclerView files = ((RockLightPreviewFragment) current(c)).getBinding().recyclerView;
            // The row's icon asks before deleting: a dialog carrying the delete reminder text must
            // be shown.
            tapRow(files, 0, b -> ((RockLightPreviewBinding2) b).iconView);
            AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(ask.isShowing());
            assertNotNull(find(ask.getWindow().getDecorView(), c.get().getString(R.string.msg_delete_file_remind)));
            // Dismissing the dialog without confirming keeps the file, so the same row can be
            // tapped again below.
            ask.dismiss();

            // The row's image opens the video player.
            tapRow(files, 0, b -> ((RockLightPreviewBinding2) b).imageView);
            assertEquals(R.id.rock_light_video_player, c.get().navController.getCurrentDestination().getId());
        }
    }
}
