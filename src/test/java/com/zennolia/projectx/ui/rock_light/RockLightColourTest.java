/*
 * Tests the rock light colour screen through the RockLightTest helpers. openFromHome opens the
 * rock light screen for "X_00000". openColour opens the colour fragment, touch presses a point on
 * its wheel, and light(0) reads the first saved light record. Writes to the peripheral are counted
 * through its received list. The second test inflates the rock light and back light colour
 * bindings with no view model and checks their tint.
 */
package com.zennolia.projectx.ui.rock_light;

import static com.zennolia.projectx.ui.rock_light.RockLightTest.openColour;
import static com.zennolia.projectx.ui.rock_light.RockLightTest.idle;
import static com.zennolia.projectx.ui.rock_light.RockLightTest.touch;
import static com.zennolia.projectx.ui.rock_light.RockLightTest.light;
import static com.zennolia.projectx.ui.rock_light.RockLightTest.openFromHome;
import static org.junit.Assert.assertEquals;


import android.view.LayoutInflater;

import app.databinding.BackLightColorFragmentBinding;
import app.databinding.RockLightColorFragmentBinding;
import com.zennolia.projectx.Launcher;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.ui.MainActivity;

import app.rocklight.ColorMode;
import standin.StandInPeripheral;
import standin.StandInRockLight;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J20: the colour screen's 48-colour (white) branch and its cancel path. */
@RunWith(RobolectricTestRunner.class)
public class RockLightColourTest {

    @After
    public void tearDown() {
        Launcher.reset();
    }

    /** The white centre of the wheel is written as the 48-colour mode; cancel writes the light's own colour back. */
    @Test
    public void whiteIsWrittenAsColour48AndCancelKeepsTheLightsColour() {
        // The controller is closed, and the activity torn down, when the try block ends.
        try (ActivityController<MainActivity> c = openFromHome(DeviceType.ROCK_LIGHT, "X_00000")) {
            StandInRockLight light = (StandInRockLight) StandInPeripheral.find(RockLightTest.MAC);
            RockLightColorFragment color = openColour(c);
            float r = color.radius;
            // With the wheel measured from the view's top-left corner, (r, r) is its centre, which
            // the test treats as white.
            touch(color, r, r);
            // Counting writes before confirm lets the next assertion demand exactly one new write.
            int before = light.received.size();
            color.getBinding().confirmButton.performClick();
            idle();
            assertEquals(before + 1, light.received.size());
            // The white choice is saved on light 0's led0 as COLOR_48, and confirm returns to
            // rock_light.
            assertEquals(ColorMode.COLOR_48, light(0).led0.color);
            assertEquals(R.id.rock_light, c.get().navController.getCurrentDestination().getId());

            // a colour touched but cancelled is not applied; the screen goes back
            color = openColour(c);
            // A point 0.9r from the centre at about 15 degrees, since 0.966 and 0.259 are its
            // cosine and sine; with r = 100 it is (186.94, 123.31).
            touch(color, r + 0.9f * r * 0.966f, r + 0.9f * r * 0.259f);
            color.getBinding().cancelButton.performClick();
            idle();
            assertEquals(R.id.rock_light, c.get().navController.getCurrentDestination().getId());
            // led0 still holds COLOR_48, so the colour touched before cancel was never saved.
            assertEquals(ColorMode.COLOR_48, light(0).led0.color);
        }
    }

    /** A binding pass before the screen hands over its view model tints with 0 instead of failing. */
    @Test
    public void colourBindingsRunWithoutAViewModel() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        RockLightColorFragmentBinding rockLight = RockLightColorFragmentBinding.inflate(inflater, null, false);
        rockLight.executePendingBindings();
        // Without a view model, the binding expression resolves the tint to colour 0, and
        // executePendingBindings must not throw.
        assertEquals(0, rockLight.tintIcon.getImageTintList().getDefaultColor());
        BackLightColorFragmentBinding backLight = BackLightColorFragmentBinding.inflate(inflater, null, false);
        backLight.executePendingBindings();
        assertEquals(0, backLight.tintIcon.getImageTintList().getDefaultColor());
    }
}
