/*
 * Tests the edit page of the rock light screen through the RockLightTest helpers. openEdit clicks
 * a menu row in the bottom pager and forces the pager onto page 1. Each test then acts on the
 * group buttons and checks the saved light(i) records and the writes counted in the peripheral's
 * received list. As the assertions show, a saved record holds its group in delay and a dragged
 * offset in brightness and speed.
 */
package com.zennolia.projectx.ui.rock_light;

import static com.zennolia.projectx.ui.rock_light.RockLightTest.idle;
import static com.zennolia.projectx.ui.rock_light.RockLightTest.light;
import static com.zennolia.projectx.ui.rock_light.RockLightTest.openFromHome;
import static com.zennolia.projectx.ui.rock_light.RockLightTest.rockLight;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zennolia.projectx.Launcher;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.ui.MainActivity;
import com.zennolia.projectx.widget.RockLightGroupButton;

import com.zennolia.projectx.MainApplication;

import app.databinding.RockLightFragmentBinding;
import app.device.RockLight;
import model.RockLightMode;
import standin.StandInPeripheral;
import standin.StandInRockLight;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J19: the edit page of the rock light screen (group assignment, layout). */
@RunWith(RobolectricTestRunner.class)
public class RockLightEditTest {

    @After
    public void tearDown() {
        Launcher.reset();
    }

    /** Opens the bottom pager's edit row for the menu entry with this id. */
    static void openEdit(RockLightFragmentBinding b, int menuId) {
        b.pagerBottom.findViewById(menuId).performClick();
        idle();
        // The click itself must request page 1; only after that check is the page forced.
        assertEquals(1, b.pagerBottom.getCurrentItem());
        // the pager's smooth scroll does not settle under Robolectric: end it on that page
        b.pagerBottom.setCurrentItem(1, false);
        idle();
    }

    /** J19: LEDs picked in multi-edit are assigned to a group, written to the light and saved. */
    @Test
    public void groupAssignmentIsWrittenAndSaved() {
        try (ActivityController<MainActivity> c = openFromHome(DeviceType.ROCK_LIGHT, "X_00000")) {
            RockLightFragmentBinding b = rockLight(c).getBinding();
            StandInRockLight light = (StandInRockLight) StandInPeripheral.find(RockLightTest.MAC);
            // light 4 runs another effect: joining group 1 (led by light 1) it takes light 1's
            RockLight fourth = light(3);
            // Saving FADE first gives the group save an effect it must overwrite.
            fourth.effect = RockLightMode.FADE;
            ((MainApplication) RuntimeEnvironment.getApplication()).getDatabase().getCarMakerDao().updateLights(fourth).blockingAwait();
            idle();
            openEdit(b, R.id.txt_group_selection);
            // txt_group1 picks group 1 as the target of the assignment.
            b.pagerBottom.findViewById(R.id.txt_group1).performClick();
            idle();
            // multi-edit: a long press toggles the button's selection and sends nothing
            int before = light.received.size();
            b.groupButton1.performLongClick();
            b.groupButton3.performLongClick();
            idle();
            // Long presses only change the selection, so the write count must not move.
            assertEquals(before, light.received.size());
            assertTrue(b.groupButton1.isSelected());
            assertFalse(b.groupButton2.isSelected());
            assertTrue(b.groupButton3.isSelected());
            // Pressing button 3 again deselects it and button 4 joins, so the final selection is
            // buttons 1 and 4.
            b.groupButton3.performLongClick();
            b.groupButton4.performLongClick();
            idle();
            assertFalse(b.groupButton3.isSelected());

            b.pagerBottom.findViewById(R.id.txt_group_save).performClick();
            idle();
            // Buttons 1 and 4 map to light(0) and light(3), which get delay 1; the unselected
            // light(1) and light(2) stay at 0, and the whole group goes out in one write.
            assertEquals(1, light(0).delay);
            assertEquals(0, light(2).delay);
            assertEquals(1, light(3).delay);
            assertEquals(0, light(1).delay);
            assertEquals(RockLightMode.GLOW, light(3).effect);
            assertEquals(before + 1, light.received.size());
        }
    }

    /** J19: group buttons dragged in move mode keep their place once saved. */
    @Test
    public void draggedLayoutIsSaved() {
        try (ActivityController<MainActivity> c = openFromHome(DeviceType.ROCK_LIGHT, "X_00000")) {
            RockLightFragmentBinding b = rockLight(c).getBinding();
            openEdit(b, R.id.txt_move);
            RockLightGroupButton button = b.groupButton2;
            // Opening the txt_move row switches the group buttons into move mode.
            assertTrue(button.moveMode);
            int[] at = new int[2];
            button.getLocationOnScreen(at);
            // The gesture starts at the button's centre in screen coordinates.
            float x = at[0] + button.getWidth() / 2f, y = at[1] + button.getHeight() / 2f;
            long t = SystemClock.uptimeMillis();
            button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 5; i++) {
                // Five moves of (6, 8) add up to (30, 40), the same point as the UP event, so the
                // translation must end at 30, 40 within 0.5.
                button.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + 6 * i, y + 8 * i, 0));
            }
            button.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + 30, y + 40, 0));
            idle();
            assertEquals(30f, button.getTranslationX(), 0.5f);
            assertEquals(40f, button.getTranslationY(), 0.5f);

            b.pagerBottom.findViewById(R.id.txt_move_save).performClick();
            idle();
            // Saving stores the offset on light(1) as brightness 30 and speed 40, while the
            // unmoved light(0) keeps brightness 0.
            assertEquals(30, light(1).brightness);
            assertEquals(40, light(1).speed);
            assertEquals(0, light(0).brightness);
            assertFalse(button.moveMode);
            assertEquals(30f, button.getTranslationX(), 0.5f);
            // Saving leaves move mode and returns the pager to page 0 without resetting the
            // translation.
            assertEquals(0, b.pagerBottom.getCurrentItem());

            // opened again, the group shows at its saved place
            c.get().navController.navigateUp();
            idle();
            c.get().navController.navigate(new app.home.ActionHomeToRockLight(RockLightTest.vehicleId, RockLightTest.MAC));
            idle();
            button = rockLight(c).getBinding().groupButton2;
            assertEquals(30f, button.getTranslationX(), 0.5f);
            assertEquals(40f, button.getTranslationY(), 0.5f);
        }
    }

    /** J19: back with the edit panel open closes it; back again leaves the screen. */
    @Test
    public void backClosesTheEditPanelThenLeaves() {
        try (ActivityController<MainActivity> c = openFromHome(DeviceType.ROCK_LIGHT, "X_00000")) {
            RockLightFragment f = rockLight(c);
            // Tapping a group button opens the edit panel, which sets menuOpen.
            f.getBinding().groupButton2.performClick();
            idle();
            assertTrue(f.getViewModel().menuOpen.getValue());
            // The first back is consumed by closing the panel; only the second back reaches home.
            c.get().onBackPressed();
            idle();
            assertFalse(f.getViewModel().menuOpen.getValue());
            assertEquals(R.id.rock_light, c.get().navController.getCurrentDestination().getId());
            c.get().onBackPressed();
            idle();
            assertEquals(R.id.home, c.get().navController.getCurrentDestination().getId());
        }
    }
}
