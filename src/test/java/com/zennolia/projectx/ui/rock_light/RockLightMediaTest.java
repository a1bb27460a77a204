/*
 * Tests the screens reached from the rock light camera page. cameraPage switches pagerTop to page
 * 1 and returns the view of the RockLightCamFragment found among the child fragments. at returns
 * the current destination id. RockLightTest's current and tapRow return the top fragment and tap a
 * gallery row. The gallery test checks tab switching and the preview title each item opens. The
 * full-screen test checks the play state, the photo gallery and the way back.
 */
package com.zennolia.projectx.ui.rock_light;

import static com.zennolia.projectx.ui.rock_light.RockLightTest.current;
import static com.zennolia.projectx.ui.rock_light.RockLightTest.find;
import static com.zennolia.projectx.ui.rock_light.RockLightTest.idle;
import static com.zennolia.projectx.ui.rock_light.RockLightTest.openFromHome;
import static com.zennolia.projectx.ui.rock_light.RockLightTest.rockLight;
import static com.zennolia.projectx.ui.rock_light.RockLightTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.Launcher;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.ui.MainActivity;

import app.databinding.FragmentRockLightFullScreenBinding;
import app.databinding.RockLightVideoGalleryBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J21: the rock light video gallery and full screen, opened from the camera page. */
@RunWith(RobolectricTestRunner.class)
public class RockLightMediaTest {

    @After
    public void tearDown() {
        Launcher.reset();
    }

    /** Shows the camera page of the rock light screen and returns its view. */
    static View cameraPage(ActivityController<MainActivity> c) {
        RockLightFragment f = rockLight(c);
        // textView2 asks for the camera page; the forced setCurrentItem below finishes the switch.
        f.getBinding().textView2.performClick();
        idle();
        // the pager's smooth scroll does not settle under Robolectric: end it on the page it goes to
        f.getBinding().pagerTop.setCurrentItem(1, false);
        idle();
        // The pager's pages are children of RockLightFragment, so the camera fragment is looked
        // for there; an AssertionError follows if none exists.
        for (Fragment child : f.getChildFragmentManager().getFragments()) {
            if (child instanceof RockLightCamFragment) return child.requireView();
        }
        throw new AssertionError("no camera page");
    }

    static int at(ActivityController<MainActivity> c) {
        return c.get().navController.getCurrentDestination().getId();
    }

    /** The video gallery lists the ten dated videos, switches tabs, and an item opens its preview. */
    @Test
    public void videoGalleryTabsAndItemOpenPreview() {
        try (ActivityController<MainActivity> c = openFromHome(DeviceType.ROCK_LIGHT, "X_00000")) {
            cameraPage(c).findViewById(R.id.view_video_gallery).performClick();
            idle();
            assertEquals(R.id.rock_light_video_gallery, at(c));
            RockLightVideoGalleryBinding b = ((RockLightVideoGalleryFragment) current(c)).getBinding();
            // The left tab lists ten videos and is visible when the gallery opens.
            assertEquals(10, b.leftGallery.getAdapter().getItemCount());
            assertEquals(View.VISIBLE, b.leftGallery.getVisibility());

            b.rightTabLabel.performClick();
            idle();
            assertEquals(View.VISIBLE, b.rightGallery.getVisibility());
            // Any state other than VISIBLE counts as hidden for the left list.
            assertFalse(b.leftGallery.getVisibility() == View.VISIBLE);
            tapRow(b.rightGallery, 2, x -> x.getRoot());
            assertEquals(R.id.rock_light_preview, at(c));
            // The preview title must be the date label of the tapped item.
            assertEquals("2021_10_27", ((TextView) c.get().findViewById(R.id.txt_title)).getText().toString());

            c.get().navController.navigateUp();
            idle();
            // The binding is fetched again from the current fragment after coming back, instead of
            // reusing b.
            b = ((RockLightVideoGalleryFragment) current(c)).getBinding();
            b.leftTabLabel.performClick();
            idle();
            assertEquals(View.VISIBLE, b.leftGallery.getVisibility());
            tapRow(b.leftGallery, 0, x -> x.getRoot());
            assertEquals(R.id.rock_light_preview, at(c));
            assertEquals("2021_10_29", ((TextView) c.get().findViewById(R.id.txt_title)).getText().toString());
        }
    }

    /** Full screen hides the toolbar, plays, opens the photo gallery and goes back. */
    @Test
    public void fullScreenPlaysOpensGalleryAndGoesBack() {
        try (ActivityController<MainActivity> c = openFromHome(DeviceType.ROCK_LIGHT, "X_00000")) {
            cameraPage(c).findViewById(R.id.img_fullscreen).performClick();
            idle();
            assertEquals(R.id.rock_light_full_screen, at(c));
            RockLightFullScreenFragment full = (RockLightFullScreenFragment) current(c);
            FragmentRockLightFullScreenBinding b = full.getBinding();
            View toolbar = c.get().findViewById(R.id.toolbar);
            // The toolbar may be absent or just hidden; either way it must not show in full
            // screen.
            assertTrue(toolbar == null || !toolbar.isShown());

            // Sets a paused state directly, so the click must flip both flags, to playing true and
            // paused false.
            full.getViewModel().isPlaying.setValue(false);
            full.getViewModel().isPaused.setValue(true);
            b.imageView2.performClick();
            idle();
            assertTrue(full.getViewModel().isPlaying.getValue());
            assertFalse(full.getViewModel().isPaused.getValue());

            // imageView6 opens the photo gallery, and navigating up must land back on full screen.
            b.imageView6.performClick();
            idle();
            assertEquals(R.id.rock_light_photo_gallery, at(c));
            c.get().navController.navigateUp();
            idle();
            assertEquals(R.id.rock_light_full_screen, at(c));
            ((RockLightFullScreenFragment) current(c)).getBinding().imageView1.performClick();
            idle();
            assertEquals(R.id.rock_light, at(c));
        }
    }
}
