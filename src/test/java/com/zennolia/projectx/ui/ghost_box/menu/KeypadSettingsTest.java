package com.zennolia.projectx.ui.ghost_box.menu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.app.Dialog;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.model.VehicleType;
import com.zennolia.projectx.ui.MainActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import app.device.VehicleProfile;
import standin.StandInPeripheral;
import state.KeypadState;
import static org.junit.Assert.assertFalse;
import android.view.ViewGroup;

import com.zennolia.projectx.Launcher;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.KeypadFixture;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import standin.StandInKeypad;
import app.ble.registry.ParamUtils;
import com.zennolia.projectx.model.KeyPadLayoutType;

/** J15, J17, J18: the keypad-wide settings from the keypad screen's toolbar menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class KeypadSettingsTest {
    /**
     * Stays null until a fixture has started, and shareCode sets it back to null after stopping
     * it, so tearDown never stops twice.
     */
    private KeypadFixture f;

    @After
    public void tearDown() {
        if (f != null) f.stop();
    }

    private <T> T open(int title) {
        // The menu view is found once, while the keypad screen is up; its first child is clicked
        // on each poll until the menu list becomes the destination.
        ViewGroup menu = f.c.get().findViewById(R.id.ll_menu);
        assertTrue(f.await(() -> {
            if (f.destination() == R.id.ghost_box) menu.getChildAt(0).performClick();
            return f.destination() == R.id.menu_list;
        }));
        f.idle();
        // A title of 0 stops on the menu list itself, and its fragment is returned.
        if (title != 0) {
            f.tapMenu(title);
            f.idle(300);
        }
        return f.fragment();
    }

    private StandInKeypad keypad() {
        return (StandInKeypad) f.peripheral(KeypadFixture.KEYPAD);
    }

    @Test
    public void numberOfButtons() {
        f = KeypadFixture.start(false);
        MenuButtonNumberFragment screen = open(R.string.label_number_of_buttons_upper);
        // The fixture's 8-button keypad must become the 12-button layout after these two taps.
        // Once back on the keypad screen, 12 GhostButtons are counted.
        screen.getBinding2().button2.performClick();
        screen.getBinding2().button5.performClick();
        assertTrue(f.await(() -> f.destination() == R.id.menu_list));
        assertEquals(KeyPadLayoutType.LAYOUT_12_BUTTONS, f.keypad().config.layout);
        f.c.get().navController.popBackStack();
        f.idle(500);
        assertEquals(12, f.buttonCount());
    }

    @Test
    public void dimmer() {
        f = KeypadFixture.start(false);
        MenuDimmerForKeypadFragment screen = open(R.string.label_keypad_dimmer_upper);
        // a second busy signal, as from a second tap, keeps the loading dialog up
        screen.getViewModel2().enabled.setValue(true);
        screen.getViewModel2().enabled.setValue(true);
        // The loading dialog must still be showing after the second true, and the false that
        // follows clears the busy state before the save.
        assertTrue(screen.dialog.isShowing());
        screen.getViewModel2().enabled.setValue(false);
        screen.getBinding2().dimmerSeekBar.updateProgress(0, true);
        screen.getBinding2().buttonConfirm.performClick();
        assertTrue(f.await(() -> f.destination() == R.id.menu_list));
        // low, mid, high: 25, 123, 255
        assertEquals(25, keypad().engine.get(3)[0] & 0xFF);
        assertEquals(25, f.keypad().config.brightness);
    }

    @Test
    public void engineOffTimeout() {
        f = KeypadFixture.start(false);
        MenuEngineOffTimeoutFragment screen = open(R.string.label_engine_off_timeout_upper);
        screen.getBinding2().seekBar.updateProgress(1, true);
        screen.getBinding2().buttonRight.performClick();
        assertTrue(f.await(() -> f.destination() == R.id.menu_list));
        // off, 30, 60, 120 minutes
        assertArrayEquals(new byte[]{1, 30}, keypad().engine.get(0));
        assertTrue(f.keypad().config.enabled);
        assertEquals(30, f.keypad().config.ledRed);
    }

    @Test
    public void lowVoltage() {
        f = KeypadFixture.start(false);
        MenuLowVoltageFragment screen = open(R.string.label_low_voltage_protection_and_timeout_upper);
        // CH1 must be on screen before any change.
        assertTrue(f.shows("CH1"));
        screen.getBinding2().firstSeekBar.updateProgress(20, true);
        screen.getBinding2().secondSeekBar.updateProgress(8, true);
        screen.getBinding2().increaseButton.performClick();
        assertTrue(f.await(() -> f.destination() == R.id.menu_list));
        // 12.0 V: recovery +8, cut-off 120, delay (8 + 2) * 6 s, second cut-off -6
        assertArrayEquals(new byte[]{(byte) 128, 120, 60, 114}, keypad().engine.get(1));
        assertEquals(Arrays.asList(128, 120, 60, 114), Arrays.asList(f.keypad().config.ledGreen, f.keypad().config.ledBlue, f.keypad().config.ledWhite, f.keypad().config.ledAmber));
    }

    /**
     * J17: fewer than six digits is incomplete; six are set on the keypad and its paired ghost box,
     * and a second phone adds the keypad with them (J10, the share-code path).
     */
    @Test
    public void shareCode() {
        f = KeypadFixture.start(true);
        MenuShareCodeFragment screen = open(R.string.label_share_code_upper);
        screen.getBinding2().checkAllowOthers.performClick();
        screen.getBinding2().editShareCode1.setText("1");
        // With one digit filled the save is refused, and the incomplete message is shown.
        f.c.get().findViewById(R.id.btn_save).performClick();
        f.idle();
        assertTrue(f.shows(f.c.get().getString(R.string.msg_share_code_incomplete)));
        screen.getBinding2().editShareCode2.setText("2");
        screen.getBinding2().editShareCode3.setText("3");
        screen.getBinding2().editShareCode4.setText("4");
        screen.getBinding2().editShareCode5.setText("5");
        screen.getBinding2().editShareCode6.setText("6");
        f.c.get().findViewById(R.id.btn_save).performClick();
        byte[] code = ParamUtils.encodePassword("123456");
        // The expected code is the encoded digits with the top bit of the first byte set. The
        // keypad is given 20 s to take it, and the paired ghost box must then hold the same bytes.
        code[0] |= (byte) 0x80;
        assertTrue(f.await(() -> Arrays.equals(code, keypad().password), 20_000));
        assertTrue(f.await(() -> Arrays.equals(code, f.peripheral(KeypadFixture.GHOST_BOX).password)));

        // A second phone: the app started afresh, the same keypad (keeping its code) in range.
        f.stop();
        // Cleared so tearDown does not stop the fixture a second time.
        f = null;
        ActivityController<MainActivity> c = Launcher.start();
        StandInPeripheral keypad = StandInPeripheral.find(KeypadFixture.KEYPAD);
        keypad.password = code;
        keypad.advertise();
        AppDatabase db = ((MainApplication) RuntimeEnvironment.getApplication()).getDatabase();
        VehicleProfile vehicle = new VehicleProfile(null, VehicleType.CAR2, "Jeep", "Make", "Model", "2020");
        db.getCarMakerDao().insertGenerals(vehicle).blockingAwait();
        db.getVehicleDao().setSelectedVehicle(vehicle.id).blockingAwait();
        Bundle addArgs = new Bundle();
        addArgs.putInt("vehicleId", vehicle.id);
        addArgs.putSerializable("deviceType", DeviceType.KEYPAD_WITH_GHOST_BOX);
        c.get().navController.navigate(R.id.select_keypad, addArgs);
        // Polls until the device list shows a row with the keypad's address.
        assertTrue(waitFor(() -> row(c.get().findViewById(R.id.rv_my_device), KeypadFixture.KEYPAD) != null));
        row(c.get().findViewById(R.id.rv_my_device), KeypadFixture.KEYPAD).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] digits = {R.id.edt_share_code_1, R.id.edt_share_code_2, R.id.edt_share_code_3,
                R.id.edt_share_code_4, R.id.edt_share_code_5, R.id.edt_share_code_6};
        // The six digits are entered in the dialog that the row tap opened, as the latest dialog.
        for (int i = 0; i < 6; i++) ((EditText) dialog.findViewById(digits[i])).setText(String.valueOf(i + 1));
        dialog.findViewById(R.id.btn_right).performClick();
        assertTrue(waitFor(() -> !db.getCarMakerDao().queryDeviceList(vehicle.id, DeviceType.KEYPAD_WITH_GHOST_BOX).blockingFirst().isEmpty()));
        KeypadState joined = db.getCarMakerDao().queryDevices(vehicle.id, KeypadFixture.KEYPAD).blockingFirst();
        // The joined keypad stores the shared code as its iconData.
        assertArrayEquals(code, joined.config.iconData);
        // a shared user, not the owner
        assertFalse(joined.config.visible);
        // Closes this test's own activity, since the fixture no longer manages it.
        c.close();
    }

    /** The row of the list that shows text containing the given text, or null. */
    private static android.view.View row(RecyclerView list, String text) {
        // The list can be null before the screen has inflated, and then no row is found.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    private static boolean shows(android.view.View view, String text) {
        // Matches text that contains the given text, whether or not it is shown, unlike
        // KeypadFixture's exact match on shown views.
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Idles the main looper until the condition holds, at most 10 s. */
    private static boolean waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        // Stops on success or at the deadline, then checks the condition once more and returns
        // that result.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            android.os.SystemClock.sleep(20);
        }
        return condition.getAsBoolean();
    }

    /** J18: select shows "to be implemented"; cancel on save goes back. */
    @Test
    public void presets() {
        f = KeypadFixture.start(false);
        MenuSelectPresetFragment select = open(R.string.label_select_preset_upper);
        // The select screen's save button only shows the to-be-implemented message.
        select.getBinding2().saveButton.performClick();
        f.idle();
        assertTrue(f.shows(f.c.get().getString(R.string.msg_to_be_implemented)));
        f.c.get().navController.popBackStack();
        f.idle();
        f.tapMenu(R.string.label_save_preset_upper);
        f.idle(300);
        MenuSavePresetFragment save = f.fragment();
        // Cancel on the save screen must return to the menu list.
        save.getBinding2().cancelButton.performClick();
        f.idle();
        assertEquals(R.id.menu_list, f.destination());
    }
}
