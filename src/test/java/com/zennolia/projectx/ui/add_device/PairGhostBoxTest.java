package com.zennolia.projectx.ui.add_device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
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
    private KeypadFixture f;

    @After
    public void tearDown() {
        if (f != null) f.stop();
    }

    /** J13: search, trigger (glow), channel (none -> message, CH1), icon and name, back on the keypad. */
    @Test
    public void wizardPairsTheGhostBoxToAButton() {
        f = KeypadFixture.start();
        Bundle args = new Bundle();
        args.putInt("vehicleId", f.vehicleId);
        args.putString("keypadAddress", KeypadFixture.KEYPAD);
        args.putInt("keypadKeyIndex", 0);
        f.c.get().navController.navigate(R.id.action_ghost_box_to_add_ghost_box_search, args);
        f.idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        RecyclerView found = f.c.get().findViewById(R.id.rv_my_device_search);
        assertTrue(f.await(() -> found.getChildCount() == 1));
        found.getChildAt(0).performClick();
        f.idle();
        assertEquals(R.id.trigger_device, f.destination());
        StandInGhostBox box = (StandInGhostBox) f.peripheral(KeypadFixture.GHOST_BOX);
        assertTrue("glows", f.await(() -> box.config.get(5)[0] == ChannelMode.GLOW.ordinal()));
        TriggerDeviceFragment trigger = f.fragment();
        trigger.getBinding2().hintText.performClick();
        f.idle();

        assertEquals(R.id.select_channel, f.destination());
        SelectChannelFragment channel = f.fragment();
        channel.getBinding2().button.performClick();
        f.idle();
        assertEquals("Select at least one channel", ((TextView) f.c.get().findViewById(R.id.snackbar_text)).getText().toString());
        assertEquals(R.id.select_channel, f.destination());
        channel.getBinding2().rowFirst.performClick();
        channel.getBinding2().button.performClick();
        f.idle();

        assertEquals(R.id.select_icon, f.destination());
        SelectIconFragment icon = f.fragment();
        icon.getBinding2().searchInput.setText("LB");
        icon.getBinding2().hintText.performClick();
        assertTrue(f.await(() -> f.destination() == R.id.ghost_box));
        f.idle();
        DeviceSettings key = f.keypad().keys.get(0);
        assertEquals(KeypadFixture.GHOST_BOX, key.label);
        assertEquals(PairState.STATE_PAIRED, key.pairState);
        assertEquals(EvdeDorIcon.ICON_LIGHT_BAR, key.icon);
        assertEquals("LB", key.description);
        StandInKeypad keypad = (StandInKeypad) f.peripheral(KeypadFixture.KEYPAD);
        assertArrayEquals(CascadeFrame.mac(KeypadFixture.GHOST_BOX), Arrays.copyOfRange(keypad.keyStatus(0, 0), 4, 10));
        assertArrayEquals(CascadeFrame.mac(KeypadFixture.KEYPAD), Arrays.copyOfRange(box.config.get(0), 4, 10));
        assertTrue(f.shows("LB"));
    }
}
