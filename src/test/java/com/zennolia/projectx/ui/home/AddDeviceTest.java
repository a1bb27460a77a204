/*
 * Builds on the AddDeviceFlow setup, which starts on home with a selected vehicle and a signed-in
 * user. The tests check the add-device lists by their visible row texts and by the destination
 * each row leads to, and check that the ghost-box controller is saved only once when added twice.
 */
package com.zennolia.projectx.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceType;

import state.KeypadState;

import java.util.List;

import org.junit.Test;

/** Adding a device from home: the device families, the switch boxes, the ghost-box controller. */
public class AddDeviceTest extends AddDeviceFlow {
    @Test
    public void addTileListsTheFamiliesEachOpeningItsScreen() {
        tapAddTile();
        assertEquals(R.id.add_device, destination());
        // Row 2, the ghost-box family, opens the switch-box list, whose two rows lead to different
        // screens.
        assertEquals(List.of("HEADLIGHT", "ROCK LIGHT", "GHOST BOX SYSTEM"), list(R.id.rv_device));
        tapRow(2);
        assertEquals(R.id.add_switch_boxes, destination());
        assertEquals(List.of("KEYPAD WITH GHOST BOX", "GHOST BOX CONTROLLER"), list(R.id.rv_device));
        tapRow(0);
        assertEquals(R.id.select_keypad, destination());
        // This pops back to the family list rather than navigating up, because select_keypad is
        // two screens past it.
        c.get().navController.popBackStack(R.id.add_device, false);
        idle();
        tapRow(1);
        assertEquals(R.id.select_device, destination());
        assertEquals("ROCK LIGHT", ((TextView) c.get().findViewById(R.id.txt_title)).getText().toString());
    }

    @Test
    public void ghostBoxControllerIsAddedOnce() {
        // The add path runs twice. The checks after the loop show that the second pass leaves one
        // home row and one saved record.
        for (int i = 0; i < 2; i++) {
            tapAddTile();
            tapRow(2);
            tapRow(1);
            waitFor(() -> destination() == R.id.home);
            waitFor(() -> list(R.id.rv_device).contains("GHOST BOX CONTROLLER"));
        }
        assertEquals(List.of("GHOST BOX CONTROLLER", "ADD DEVICE"), list(R.id.rv_device));
        List<KeypadState> saved = db.getCarMakerDao().queryAllDeviceTypes(DeviceType.GHOST_BOX_CONTROLLER).blockingFirst();
        assertEquals(1, saved.size());
        assertTrue(saved.get(0).config.visible);
        // The icon data, read as text, must be exactly six digits.
        assertTrue(new String(saved.get(0).config.iconData).matches("\\d{6}"));
        assertEquals(12, saved.get(0).settings.size());
    }
}
