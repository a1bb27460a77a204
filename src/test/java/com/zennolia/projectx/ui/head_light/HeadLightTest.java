/*
 * Drives the head-light screens in a Robolectric-hosted MainActivity that is opened from home with
 * a headlight device, and checks where each tap leads by reading the nav controller's current
 * destination id. Helpers shared with the rock-light tests open the activity, return the fragment
 * on screen and drain the main looper. Each test taps a view and then idles before asserting,
 * because navigation and toasts appear only after queued main-thread work runs. Launcher.reset
 * runs after every test.
 */
package com.zennolia.projectx.ui.head_light;

import static com.zennolia.projectx.ui.rock_light.RockLightTest.current;
import static com.zennolia.projectx.ui.rock_light.RockLightTest.find;
import static com.zennolia.projectx.ui.rock_light.RockLightTest.idle;
import static com.zennolia.projectx.ui.rock_light.RockLightTest.openFromHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HeadLightPreviewBinding3;
import recycler.BindingViewHolder;
import org.robolectric.shadows.ShadowToast;

import com.zennolia.projectx.Launcher;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HeadLightTest {
    /**
     * JUnit runs this after each test, whether it passed or failed.
     */
    @After
    public void tearDown() {
        Launcher.reset();
    }

    /**
     * getCurrentDestination returns null before any graph is set, so this throws
     * NullPointerException in that case instead of returning an id.
     */
    static int destination(ActivityController<MainActivity> c) {
        return c.get().navController.getCurrentDestination().getId();
    }

    /**
     * RecyclerView creates view holders only during layout, so the list is measured and laid out
     * in a 1000 by 4000 pixel area first. Without that, findViewHolderForAdapterPosition returns
     * null and the click throws. The closing idle lets the navigation started by the click finish.
     */
    static void tapItem(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * Idles first so pending views and toasts appear. The result is true when the text is in any
     * view under the decor view, or when it was the latest toast. String.valueOf turns a missing
     * toast into "null", so equals returns false instead of throwing.
     */
    static boolean shows(ActivityController<MainActivity> c, int text) {
        idle();
        return find(c.get().getWindow().getDecorView(), c.get().getString(text)) != null
                || c.get().getString(text).equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    /** J22: the head light's three buttons open full screen (without toolbar), video and photo gallery. */
    @Test
    public void buttonsOpenFullScreenAndGalleries() {
        // try-with-resources closes the activity controller even when an assertion fails partway
        // through.
        try (ActivityController<MainActivity> c = openFromHome(DeviceType.HEADLIGHT, "Headlight")) {
            assertEquals(R.id.head_light, destination(c));
            ((HeadLightFragment) current(c)).getBinding2().colorIcon.performClick();
            idle();
            assertEquals(R.id.head_light_full_screen, destination(c));
            // The full-screen destination hides the activity toolbar, and returning to head_light
            // shows it again.
            assertFalse(c.get().findViewById(R.id.toolbar).isShown());
            ((HeadLightFullScreenFragment) current(c)).getBinding2().leftButton.performClick();
            idle();
            assertEquals(R.id.head_light, destination(c));
            assertTrue(c.get().findViewById(R.id.toolbar).isShown());

            ((HeadLightFragment) current(c)).getBinding2().dividerThree.performClick();
            idle();
            assertEquals(R.id.head_light_video_gallery, destination(c));
            // navigateUp returns to head_light so that the second divider can be tapped from
            // there.
            c.get().navController.navigateUp();
            idle();
            ((HeadLightFragment) current(c)).getBinding2().dividerTwo.performClick();
            idle();
            assertEquals(R.id.head_light_photo_gallery, destination(c));
            // The photo gallery list is expected to hold exactly four rows.
            assertEquals(4, ((HeadLightPhotoGalleryFragment) current(c)).getBinding2().recyclerFirst.getAdapter().getItemCount());
        }
    }

    /** J22: a gallery item opens the preview of its date; a preview item opens the player with its file. */
    @Test
    public void galleryItemOpensPreviewAndPreviewItemOpensPlayer() {
        try (ActivityController<MainActivity> c = openFromHome(DeviceType.HEADLIGHT, "Headlight")) {
            ((HeadLightFragment) current(c)).getBinding2().dividerTwo.performClick();
            idle();
            // Row 1 of the gallery opens the preview, and its title is that row's date.
            tapItem(((HeadLightPhotoGalleryFragment) current(c)).getBinding2().recyclerFirst, 1);
            assertEquals(R.id.head_light_preview, destination(c));
            assertEquals("2021_10_28", ((TextView) c.get().findViewById(R.id.txt_title)).getText().toString());

            RecyclerView files = c.get().findViewById(R.id.rv_preview);
            assertTrue(files.getAdapter().getItemCount() > 4);
            // This repeats the layout step from tapItem, because the holder is needed here
            // directly in order to reach its binding.
            files.measure(0, 0);
            files.layout(0, 0, 1000, 4000);
            BindingViewHolder<?> row = (BindingViewHolder<?>) files.findViewHolderForAdapterPosition(0);
            ((HeadLightPreviewBinding3) row.binding).imageView.performClick();
            idle();
            assertEquals(R.id.head_light_video_player, destination(c));
            // The player fragment exposes the chosen file through its videoPath field.
            assertEquals("2021_10_29.mov", ((HeadLightVideoPlayerFragment) current(c)).videoPath);
        }
    }

    /** J22: the toolbar menu and the full-screen actions are placeholders. */
    @Test
    public void menuAndFullScreenActionSayToBeImplemented() {
        try (ActivityController<MainActivity> c = openFromHome(DeviceType.HEADLIGHT, "Headlight")) {
            ViewGroup menu = c.get().findViewById(R.id.ll_menu);
            // The toolbar menu's first child is tapped. Its placeholder message counts whether it
            // appears as a view or as a toast.
            menu.getChildAt(0).performClick();
            assertTrue(shows(c, R.string.msg_to_be_implemented));

            ((HeadLightFragment) current(c)).getBinding2().colorIcon.performClick();
            idle();
            // Toasts are cleared here so the next check can pass only if the full-screen down
            // button produces the message itself, not because the earlier menu toast is still
            // recorded.
            ShadowToast.reset();
            ((HeadLightFullScreenFragment) current(c)).getBinding2().downButton.performClick();
            assertTrue(shows(c, R.string.msg_to_be_implemented));
        }
    }
}
