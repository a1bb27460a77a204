package com.zennolia.projectx.ui.ghost_box.add_step;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zennolia.projectx.Launcher;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.KeypadFixture;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.device.DeviceSettings;
import standin.StandInKeypad;

/** J14: the five per-button settings screens, reached from the button's menu on the keypad screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ButtonSettingsTest {
    /**
     * Stays null if a test fails before start returns, and tearDown then skips stop.
     */
    private KeypadFixture f;

    @After
    public void tearDown() {
        if (f != null) f.stop();
    }

    /** Opens the paired button 1's menu and the entry with this title. */
    private <T> T open(int title) {
        // The edit icon is clicked again on each poll while the keypad screen is still the
        // destination. The loop ends once the menu list is shown, or after 10 s, when assertTrue
        // fails.
        assertTrue(f.await(() -> {
            if (f.destination() == R.id.ghost_box) f.button(0).editIcon.performClick();
            return f.destination() == R.id.menu_list;
        }));
        f.idle();
        f.tapMenu(title);
        // the screen loads the button's saved values
        f.idle(800);
        // The cast to T happens at the caller's assignment, so asking for the wrong screen class
        // fails there.
        return f.fragment();
    }

    private void saved() {
        // If the menu list never returns, the view tree is dumped before the assertion fails, to
        // show which screen is up instead.
        if (!f.await(() -> f.destination() == R.id.menu_list)) Launcher.dump(f.c.get().getWindow().getDecorView(), 0);
        assertEquals(R.id.menu_list, f.destination());
        f.c.get().navController.popBackStack();
        f.idle();
    }

    /**
     * Read again from the database on every call, so each check sees what the save wrote.
     */
    private DeviceSettings key() {
        return f.keypad().keys.get(0);
    }

    private StandInKeypad keypad() {
        return (StandInKeypad) f.peripheral(KeypadFixture.KEYPAD);
    }

    /** 12.0 V: threshold 120 with recovery +8 and cut-off -6, the delay level as (level + 2) * 6 s. */
    @Test
    public void lowVoltage() {
        f = KeypadFixture.start(true);
        LowVoltageFragment screen = open(R.string.label_low_voltage_protection_and_timeout_upper);
        // Threshold progress 20 must show 12.0v, i.e. 120. Delay progress 8 gives (8 + 2) * 6 = 60
        // s, so the values are 128 = 120 + 8, 120, 60 and 114 = 120 - 6.
        screen.getBinding().seekBarThreshold.updateProgress(20, true);
        screen.getBinding().seekBarDelay.updateProgress(8, true);
        f.idle();
        assertTrue(f.shows("12.0v"));
        screen.getBinding().txtDelayValue.performClick();
        saved();
        assertEquals(Arrays.asList(128, 120, 60, 114), Arrays.asList(key().ledRed, key().ledGreen, key().ledBlue, key().ledWhite));
        // The (byte) cast is needed because 128 is outside the signed byte range.
        assertArrayEquals(new byte[]{(byte) 128, 120, 60, 114}, keypad().keyStatus(0, 1));
        open(R.string.label_low_voltage_protection_and_timeout_upper);
        assertTrue(f.shows("12.0v"));
        // 60 s is shown again as 1.0min after reopening.
        assertTrue(f.shows("1.0min"));
    }

    @Test
    public void overCurrentProtection() {
        f = KeypadFixture.start(true);
        OverCProtectionFragment screen = open(R.string.label_over_current_protection_upper);
        // Both seek bars store progress + 1: 9 saves 10 and 29 saves 30, and reopening shows 9 and
        // 29 again.
        screen.getBinding().minSeekBar.updateProgress(9, true);
        screen.getBinding().maxSeekBar.updateProgress(29, true);
        screen.getBinding().maxValueText.performClick();
        saved();
        assertEquals(10, key().fadeSpeed);
        assertEquals(30, key().strobeSpeed);
        // on the wire channel 2 comes first
        assertArrayEquals(new byte[]{30, 10}, Arrays.copyOfRange(keypad().keyStatus(0, 3), 1, 3));
        screen = open(R.string.label_over_current_protection_upper);
        assertEquals(9, screen.getBinding().minSeekBar.getProgress());
        assertEquals(29, screen.getBinding().maxSeekBar.getProgress());
    }

    @Test
    public void buttonIconAndName() {
        f = KeypadFixture.start(true);
        SelectIconFragment screen = open(R.string.label_button_icon_and_name_upper);
        // The typed name is saved through the hint text. After saved() pops back, the keypad
        // screen must show it on the button.
        screen.getBinding2().searchInput.setText("Horn");
        screen.getBinding2().hintText.performClick();
        saved();
        assertEquals("Horn", key().description);
        assertTrue(f.shows("Horn"));
    }

    @Test
    public void backlightColor() {
        f = KeypadFixture.start(true);
        BackLightColorFragment screen = open(R.string.label_backlight_color_upper);
        // a tap on the right of the colour wheel
        View wheel = screen.getBinding().colorSeekPanel;
        // The touch lands at 1.9 times the centre offset across and at centre height, right of the
        // wheel's centre. The colour saved there is 0xFFFF8000: alpha 0xFF, red 255, green 0x80 =
        // 128, blue 0.
        float x = screen.centerOffset * 1.9f, y = screen.centerOffset;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        screen.getBinding().bottomText.performClick();
        saved();
        assertEquals(Arrays.asList(255, 128, 0), Arrays.asList(key().colorRed, key().colorGreen, key().colorBlue));
        assertArrayEquals(new byte[]{(byte) 255, (byte) 128, 0}, keypad().keyStatus(0, 4));
        screen = open(R.string.label_backlight_color_upper);
        assertEquals(0xFFFF8000, (int) screen.getViewModel().selectedColorIndex.getValue());
    }

    /** Mode 2 (strobe) switched on with speed 6: stored, written to the key's default mode, shown again. */
    @Test
    public void editFunction() {
        f = KeypadFixture.start(true);
        EditFunctionFragment screen = open(R.string.label_edit_function_upper);
        assertFalse(screen.getBinding().checkBox2.isChecked());
        screen.getBinding().checkBox2.performClick();
        // Progress 5 saves speed 6 as repeatCount. The key's mode record then holds 0x6A, speed 6
        // in the high nibble and brightness 10 in the low one.
        screen.getBinding().seekBarMode2.updateProgress(5, true);
        f.idle();
        screen.getBinding().txtValue2.performClick();
        saved();
        assertFalse(key().shadowEnabled);
        assertEquals(6, key().repeatCount);
        byte[] modes = keypad().keyStatus(0, 6);
        // type 1 with only mode 3 disabled; mode 2 speed 6, brightness 10
        assertEquals(0x14, modes[0]);
        assertEquals(0x6A, modes[7]);
        screen = open(R.string.label_edit_function_upper);
        assertTrue(screen.getBinding().checkBox2.isChecked());
        assertEquals(5, screen.getBinding().seekBarMode2.getProgress());
    }
}
