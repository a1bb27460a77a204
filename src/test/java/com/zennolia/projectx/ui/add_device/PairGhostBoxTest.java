/*
 * Drives the ghost box pairing wizard through a KeypadFixture. Each test starts the fixture,
 * navigates to a wizard step with a Bundle of vehicle id, keypad address and key index, then
 * clicks through dialogs and fragment bindings. It checks the DeviceSettings the app saved and the
 * bytes the StandInGhostBox and StandInKeypad peripherals hold. Conditions that depend on the
 * peripherals are polled with f.await, and main-thread work is drained with f.idle. The field f is
 * shared between each test and tearDown.
 */
package com.zennolia.projectx.ui.add_device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.Launcher;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.KeypadFixture;
import com.zennolia.projectx.ui.ghost_box.SelectChannelFragment;
import com.zennolia.projectx.ui.ghost_box.TriggerDeviceFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.SelectIconFragment;
import com.zennolia.projectx.model.EvdeDorIcon;

import app.device.DeviceSettings;
import pairing.PairState;
import protocol.ChannelMode;
import java.util.Arrays;
import org.robolectric.shadows.ShadowDialog;
import android.app.Dialog;
import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.CascadeFrame;
import standin.StandInGhostBox;
import standin.StandInKeypad;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PairGhostBoxTest {
    /**
     * Null until a test calls KeypadFixture.start, which is why tearDown checks it before
     * stopping.
     */
    private KeypadFixture f;

    @After
    public void tearDown() {
        // Removes any RxJava error handler a test installed, such as the one in
        // aChannelInUseAsksBeforeReplacing, so it cannot collect errors from the next test.
        io.reactivex.plugins.RxJavaPlugins.reset();
        if (f != null) f.stop();
    }

    /** J13: search, trigger (glow), channel (none -> message, CH1), icon and name, back on the keypad. */
    @Test
    public void wizardPairsTheGhostBoxToAButton() {
        f = KeypadFixture.start();
        // Arguments for the search step: the fixture's vehicle, its keypad address and key index
        // 0, so the finished pairing lands on keys.get(0).
        Bundle args = new Bundle();
        args.putInt("vehicleId", f.vehicleId);
        args.putString("keypadAddress", KeypadFixture.KEYPAD);
        args.putInt("keypadKeyIndex", 0);
        f.c.get().navController.navigate(R.id.action_ghost_box_to_add_ghost_box_search, args);
        f.idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The search first shows a notice dialog, and the device list is only awaited after it is
        // dismissed with btn_ok.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        RecyclerView found = f.c.get().findViewById(R.id.rv_my_device_search);
        // The list fills asynchronously from the peripheral scan, so this polls until exactly one
        // found device is shown.
        assertTrue(f.await(() -> found.getChildCount() == 1));
        found.getChildAt(0).performClick();
        f.idle();
        assertEquals(R.id.trigger_device, f.destination());
        StandInGhostBox box = (StandInGhostBox) f.peripheral(KeypadFixture.GHOST_BOX);
        // Entry 5 of the ghost box's config is read with its first byte compared to ChannelMode
        // ordinals; reaching GLOW shows the trigger step lit the box.
        assertTrue("glows", f.await(() -> box.config.get(5)[0] == ChannelMode.GLOW.ordinal()));
        TriggerDeviceFragment trigger = f.fragment();
        trigger.getBinding2().hintText.performClick();
        f.idle();

        assertEquals(R.id.select_channel, f.destination());
        SelectChannelFragment channel = f.fragment();
        // Pressing the button with no channel selected must show the snackbar and leave the
        // destination at select_channel, as the next two asserts check.
        channel.getBinding2().button.performClick();
        f.idle();
        assertEquals("Select at least one channel", ((TextView) f.c.get().findViewById(R.id.snackbar_text)).getText().toString());
        assertEquals(R.id.select_channel, f.destination());
        // Selecting the first row gives the step one channel, so the same button now moves on to
        // select_icon.
        channel.getBinding2().rowFirst.performClick();
        channel.getBinding2().button.performClick();
        f.idle();

        assertEquals(R.id.select_icon, f.destination());
        SelectIconFragment icon = f.fragment();
        // "LB" becomes the key's description, and the asserts below expect ICON_LIGHT_BAR as its
        // icon.
        icon.getBinding2().searchInput.setText("LB");
        icon.getBinding2().hintText.performClick();
        // Saving the icon step ends asynchronously, so the test polls until the keypad screen is
        // current rather than checking at once.
        assertTrue(f.await(() -> f.destination() == R.id.ghost_box));
        f.idle();
        DeviceSettings key = f.keypad().keys.get(0);
        assertEquals(KeypadFixture.GHOST_BOX, key.label);
        assertEquals(PairState.STATE_PAIRED, key.pairState);
        assertEquals(EvdeDorIcon.ICON_LIGHT_BAR, key.icon);
        assertEquals("LB", key.description);
        StandInKeypad keypad = (StandInKeypad) f.peripheral(KeypadFixture.KEYPAD);
        // Bytes 4 to 9 of the keypad's key 0 status must equal the ghost box MAC from
        // CascadeFrame.mac, showing the pairing was written to the keypad.
        assertArrayEquals(CascadeFrame.mac(KeypadFixture.GHOST_BOX), Arrays.copyOfRange(keypad.keyStatus(0, 0), 4, 10));
        // The other direction: bytes 4 to 9 of the ghost box's config entry 0 must hold the keypad
        // MAC.
        assertArrayEquals(CascadeFrame.mac(KeypadFixture.KEYPAD), Arrays.copyOfRange(box.config.get(0), 4, 10));
        assertTrue(f.shows("LB"));
    }

    /** Opens a wizard step for button 2 (index 1) of the keypad with the ghost box. */
    private void openStep(int destination) {
        // Unlike the first test, this passes the ghost box address as evdeDorAddress and uses key
        // index 1, so steps past the search can be opened directly.
        Bundle args = new Bundle();
        args.putInt("vehicleId", f.vehicleId);
        args.putString("keypadAddress", KeypadFixture.KEYPAD);
        args.putInt("keypadKeyIndex", 1);
        args.putString("evdeDorAddress", KeypadFixture.GHOST_BOX);
        f.c.get().navController.navigate(destination, args);
        f.idle();
    }

    /** J13 search: the notice shows the first time only; a ghost box paired to another button is listed as saved. */
    @Test
    public void searchShowsItsNoticeOnceAndListsSavedGhostBoxes() {
        // start(true) is the fixture variant in which the ghost box is already paired to another
        // button, so it appears in rv_others_device_search.
        f = KeypadFixture.start(true);
        openStep(R.id.add_ghost_box_search);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.btn_ok).performClick();
        RecyclerView saved = f.c.get().findViewById(R.id.rv_others_device_search);
        assertTrue(f.await(() -> saved.getChildCount() == 1));
        assertTrue(f.shows("GHOST BOX (" + KeypadFixture.GHOST_BOX + ")"));
        // Pops the search and opens it again. assertSame below shows no new dialog was created,
        // and the old notice stays hidden.
        f.c.get().navController.popBackStack();
        openStep(R.id.add_ghost_box_search);
        assertSame(notice, ShadowDialog.getLatestDialog());
        assertFalse(notice.isShowing());
    }

    /** J13 search: the keypad dropping shows its dialog; Confirm leaves for the home screen. */
    @Test
    public void aKeypadThatDropsDuringTheSearchShowsItsDialog() {
        f = KeypadFixture.start();
        openStep(R.id.add_ghost_box_search);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // Drops the keypad link while the search runs; the screen must react with an AlertDialog,
        // awaited below because the drop is noticed asynchronously.
        f.peripheral(KeypadFixture.KEYPAD).dropConnection();
        assertTrue(f.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Press Confirm and return to the Keypad page to reconnect", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        f.idle();
        // home, which sends the fixture's guest (no vehicle selected) on to select_vehicle
        assertEquals(R.id.select_vehicle, f.destination());
    }

    /** J13 trigger: glows once connected and stops when unticked; cancel keeps the typed name and goes back. */
    @Test
    public void triggerGlowsStopsKeepsTheNameAndCancels() {
        f = KeypadFixture.start();
        openStep(R.id.trigger_device);
        StandInGhostBox box = (StandInGhostBox) f.peripheral(KeypadFixture.GHOST_BOX);
        assertTrue("glows", f.await(() -> box.config.get(5)[0] == ChannelMode.GLOW.ordinal()));
        TriggerDeviceFragment trigger = f.fragment();
        // Unticking the check box must switch the ghost box's channel mode to OFF.
        trigger.getBinding2().checkBox.performClick();
        assertTrue("stops", f.await(() -> box.config.get(5)[0] == ChannelMode.OFF.ordinal()));
        // The typed name must survive cancelling: textTwo returns to ghost_box, and reopening the
        // trigger step shows "Porch" again.
        trigger.getBinding2().nameEdit.setText("Porch");
        trigger.getBinding2().textTwo.performClick();
        f.idle();
        assertEquals(R.id.ghost_box, f.destination());
        openStep(R.id.trigger_device);
        assertEquals("Porch", ((TriggerDeviceFragment) f.fragment()).getBinding2().nameEdit.getText().toString());
    }

    /**
     * J13 select channel: a channel another button of the ghost box uses asks first; OK replaces it.
     * Leaving the trigger stops the glow of a ghost box the keypad reaches; that write fails
     * ("not connected") and is handled, not thrown.
     */
    @Test
    public void aChannelInUseAsksBeforeReplacing() {
        // A CopyOnWriteArrayList because RxJava may call the error handler from a worker thread
        // while the test thread reads the list in the final assert.
        java.util.List<Throwable> thrown = new java.util.concurrent.CopyOnWriteArrayList<>();
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(thrown::add);
        f = KeypadFixture.start(true);
        openStep(R.id.add_ghost_box_search);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        RecyclerView saved = f.c.get().findViewById(R.id.rv_others_device_search);
        assertTrue(f.await(() -> saved.getChildCount() == 1));
        // Picking the saved ghost box goes straight to the trigger step, where it must start
        // glowing.
        saved.getChildAt(0).performClick();
        StandInGhostBox box = (StandInGhostBox) f.peripheral(KeypadFixture.GHOST_BOX);
        assertTrue("glows", f.await(() -> box.config.get(5)[0] == ChannelMode.GLOW.ordinal()));
        ((TriggerDeviceFragment) f.fragment()).getBinding2().hintText.performClick();
        f.idle();
        SelectChannelFragment channel = f.fragment();
        channel.getBinding2().rowFirst.performClick();
        channel.getBinding2().button.performClick();
        f.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The channel is already used by another button, so instead of advancing, the step shows
        // the replace reminder and stays on select_channel.
        assertEquals(f.c.get().getString(R.string.msg_paring_replace_remind), ((TextView) dialog.findViewById(R.id.txt_content)).getText().toString());
        assertEquals(R.id.select_channel, f.destination());
        // btn_left confirms the replacement and moves to select_icon.
        dialog.findViewById(R.id.btn_left).performClick();
        f.idle();
        SelectIconFragment icon = f.fragment();
        icon.getBinding2().searchInput.setText("Horn");
        icon.getBinding2().hintText.performClick();
        assertTrue(f.await(() -> f.destination() == R.id.ghost_box));
        f.idle();
        // button 2 takes channel 1 over from button 1, which had both
        DeviceSettings first = f.keypad().keys.get(0), second = f.keypad().keys.get(1);
        assertEquals(PairState.STATE_NOT_PAIR, first.pairState);
        assertEquals(KeypadFixture.GHOST_BOX, second.label);
        assertEquals(PairState.STATE_PAIRED, second.pairState);
        assertTrue(second.isChannel1() && !second.isChannel2());
        // Any Rx error passed to the handler is acceptable except one whose message ends with "not
        // connected". String.valueOf covers errors with a null message.
        assertTrue(thrown.toString(), thrown.stream().noneMatch(e -> String.valueOf(e.getMessage()).endsWith("not connected")));
    }
}
