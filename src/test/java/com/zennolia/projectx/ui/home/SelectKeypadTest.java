/*
 * Tests adding a keypad from the scan screen, where the password a peripheral advertises decides
 * which branch the flow takes. advertise changes the password held by the peripheral that
 * StandInPeripheral.find returns. openKeypadScan walks from the home add tile to select_keypad.
 * tapKeypad waits for a MAC to appear in rv_my_device or rv_others_device and clicks that row.
 * Results are read back from the DAO for vehicleId, and the share-code dialog is driven through
 * its six single-digit boxes.
 */
package com.zennolia.projectx.ui.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceType;

import standin.StandInPeripheral;
import state.KeypadState;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Adding a keypad found by a scan: a fresh one, one shared by its owner, one in use elsewhere. */
public class SelectKeypadTest extends AddDeviceFlow {
    static final String KP08 = "C0:FF:EE:00:00:08";
    static final String KP10 = "C0:FF:EE:00:00:10";
    static final String KP12 = "C0:FF:EE:00:00:12";

    /** The stand-in keypad at {@code mac} now advertises {@code password}. */
    private static void advertise(String mac, byte[] password) {
        StandInPeripheral keypad = StandInPeripheral.find(mac);
        keypad.password = password;
        // The password field is set before advertise() so that the new advertisement carries it.
        keypad.advertise();
    }

    private static void openKeypadScan() {
        tapAddTile();
        // Row 2 of the add-device menu, then row 0 of the list that follows, must end on
        // select_keypad.
        tapRow(2);
        tapRow(0);
        assertEquals(R.id.select_keypad, destination());
    }

    /** Taps the row of the keypad {@code mac} in the list {@code listId}, once the scan lists it. */
    private static void tapKeypad(int listId, String mac) {
        // Matches on contains, because a row's text can hold more than the bare address.
        waitFor(() -> list(listId).stream().anyMatch(t -> t.contains(mac)));
        RecyclerView list = c.get().findViewById(listId);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition only returns holders for rows that are laid out, so
            // this loop relies on every row of the list being bound.
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Only the row's first text is compared; if no row matches, the method returns without
            // clicking and the test's later waits fail.
            if (texts(row).get(0).contains(mac)) {
                row.performClick();
                idle();
                return;
            }
        }
    }

    private static KeypadState saved(String mac) {
        // Reads the keypad saved under this MAC; the timeout makes a missing row fail after five
        // seconds instead of blocking.
        return db.getCarMakerDao().queryDevices(vehicleId, mac).timeout(5, java.util.concurrent.TimeUnit.SECONDS).blockingFirst();
    }

    private static boolean keypadSaved() {
        // Any KEYPAD_WITH_GHOST_BOX row for vehicleId counts, not just the tapped MAC.
        return !db.getCarMakerDao().queryDeviceList(vehicleId, DeviceType.KEYPAD_WITH_GHOST_BOX).blockingFirst().isEmpty();
    }

    private static void enterShareCode(Dialog dialog, String code) {
        int[] ids = {R.id.edt_share_code_1, R.id.edt_share_code_2, R.id.edt_share_code_3,
                R.id.edt_share_code_4, R.id.edt_share_code_5, R.id.edt_share_code_6};
        // Character i of the code goes into box i, so "123465" fills the boxes with 1, 2, 3, 4, 6,
        // 5; a code shorter than six characters makes substring throw.
        for (int i = 0; i < 6; i++) ((EditText) dialog.findViewById(ids[i])).setText(code.substring(i, i + 1));
        dialog.findViewById(R.id.btn_right).performClick();
        idle();
    }

    @Test
    public void freshKeypadTakesARandomPasswordAndIsSaved() {
        advertise(KP08, new byte[6]);
        openKeypadScan();
        tapKeypad(R.id.rv_my_device, KP08);
        waitFor(() -> destination() == R.id.home);
        waitFor(() -> list(R.id.rv_device).contains("KEYPAD WITH GHOST BOX"));
        byte[] password = StandInPeripheral.find(KP08).password;
        // After adding, the peripheral's password must be exactly six digit characters.
        assertTrue(new String(password).matches("\\d{6}"));
        KeypadState keypad = saved(KP08);
        // The same bytes are stored as config.iconData, so the saved record matches what the
        // keypad now holds.
        assertArrayEquals(password, keypad.config.iconData);
        assertTrue(keypad.config.visible);
        assertEquals(12, keypad.settings.size());
    }

    /** The owner's share code, first byte with its top bit set, is what the keypad advertises. */
    @Test
    public void sharedKeypadIsAddedWithTheOwnersCodeOnly() {
        byte[] shareCode = "123456".getBytes();
        // ASCII '1' is 0x31; OR-ing in 0x80 gives 0xB1 as the first byte, and the other five bytes
        // stay unchanged.
        shareCode[0] |= (byte) 0x80;
        advertise(KP10, shareCode);
        openKeypadScan();
        tapKeypad(R.id.rv_my_device, KP10);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // "123465" swaps the last two digits, so it must be rejected: the invalid-code text shows,
        // the dialog stays open and nothing is saved.
        enterShareCode(dialog, "123465");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.txt_invalid_code).getVisibility());
        assertTrue(dialog.isShowing());
        assertFalse(keypadSaved());

        // The same dialog takes a second attempt; the matching code closes it and the flow returns
        // home.
        enterShareCode(dialog, "123456");
        assertFalse(dialog.isShowing());
        waitFor(() -> destination() == R.id.home);
        KeypadState keypad = saved(KP10);
        // A shared keypad is saved hidden, and its iconData keeps the owner's code with the
        // top-bit first byte intact.
        assertFalse(keypad.config.visible);
        assertArrayEquals(shareCode, keypad.config.iconData);
    }

    @Test
    public void keypadInUseElsewhereShowsTheOccupiedNotice() {
        openKeypadScan();
        // KP12 is looked for in rv_others_device, the list of keypads in use elsewhere, and
        // tapping it must open a dialog rather than add the keypad.
        tapKeypad(R.id.rv_others_device, KP12);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.txt_device_occupied).isShown());
        assertEquals(R.id.select_keypad, destination());
        assertFalse(keypadSaved());
    }
}
