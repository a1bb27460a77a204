package com.zennolia.projectx.ui.ghost_box;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.zennolia.projectx.Launcher;
import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.model.KeyPadLayoutType;
import com.zennolia.projectx.model.VehicleType;
import com.zennolia.projectx.ui.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import android.view.View;
import app.device.DeviceSettings;
import app.device.VehicleProfile;
import com.zennolia.projectx.model.EvdeDorIcon;
import com.zennolia.projectx.widget.GhostButton;
import pairing.PairState;
import standin.StandInGhostBox;
import standin.StandInKeypad;
import standin.StandInPeripheral;
import standin.StandIns;
import state.KeypadState;

/**
 * Test set-up shared by the keypad settings tests: the app started as a guest with one vehicle
 * holding the 8-button stand-in keypad (owned, with the stand-in password), then the keypad screen.
 */
public final class KeypadFixture {
    public static final String KEYPAD = "C0:FF:EE:00:00:08";
    public static final String GHOST_BOX = "C0:FF:EE:00:01:01";

    public ActivityController<MainActivity> c;
    public AppDatabase db;
    public int vehicleId;

    public static KeypadFixture start() {
        return start(false);
    }

    /** With paired, button 1 is saved as paired to the ghost box on channel 1 ("LB", light bar icon). */
    public static KeypadFixture start(boolean paired) {
        KeypadFixture f = new KeypadFixture();
        RuntimeEnvironment.getApplication().getSharedPreferences("Login", Context.MODE_PRIVATE).edit().putInt("LoginType", 9).commit();
        Launcher.reset();
        // a fresh database and device registry: Robolectric keeps files and static fields between tests
        RuntimeEnvironment.getApplication().deleteDatabase("projectx.db");
        cascade.ble.BaseLightDevice.devicesByAddress.clear();
        cascade.ble.BaseLightDevice.activeDevices.clear();
        f.db = ((MainApplication) RuntimeEnvironment.getApplication()).getDatabase();
        f.db.getCarMakerDao().insertGenerals(new VehicleProfile(null, VehicleType.CAR1, "Car", "Make", "Model", "2020")).blockingAwait();
        f.vehicleId = f.db.getCarMakerDao().getAll().blockingFirst().get(0).id;
        KeypadState keypad = new KeypadState(f.vehicleId, KEYPAD, DeviceType.KEYPAD_WITH_GHOST_BOX, "X_KP08");
        keypad.config.iconData = StandIns.PASSWORD.clone();
        keypad.config.visible = true;
        keypad.config.layout = KeyPadLayoutType.LAYOUT_8_BUTTONS;
        if (paired) {
            DeviceSettings key = keypad.keys.get(0);
            key.label = GHOST_BOX;
            key.pairState = PairState.STATE_PAIRED;
            key.icon = EvdeDorIcon.ICON_LIGHT_BAR;
            key.description = "LB";
            key.slot0Active = key.slot1Active = key.slot2Active = key.slot3Active = true;
        }
        f.db.getCarMakerDao().insertDevices(keypad).blockingAwait();
        // No vehicle selected: the start stops on select_vehicle (the home list is another job's);
        // the keypad screen is opened from there with its arguments.
        f.c = Launcher.start();
        f.db = ((MainApplication) RuntimeEnvironment.getApplication()).getDatabase();
        if (paired) {
            // The ghost box is paired to the keypad (channel 1 on key number 1): the keypad reaches
            // it in its tree and reports it when it connects.
            ((StandInGhostBox) StandInPeripheral.find(GHOST_BOX)).pairWith(KEYPAD, 1, 0);
        }
        Bundle args = new Bundle();
        args.putInt("vehicleId", f.vehicleId);
        args.putString("keypadAddress", KEYPAD);
        f.c.get().navController.navigate(R.id.ghost_box, args);
        if (!f.await(() -> StandInPeripheral.find(KEYPAD).isConnected(), 30_000)) throw new AssertionError("keypad not connected: " + f.<EvdeDorFragment>fragment().getViewModel().evdeDorState.getValue() + " " + java.util.Arrays.toString(StandInPeripheral.find(KEYPAD).password) + " " + java.util.Arrays.toString(StandIns.PASSWORD));
        if (paired && !f.await(() -> f.<EvdeDorFragment>fragment().getViewModel().connectionManager.getDeviceState(GHOST_BOX) == com.zennolia.projectx.model.DeviceState.STATE_CONNECTED)) {
            throw new AssertionError("ghost box not reached through the keypad");
        }
        f.idle(300);
        if (!f.await(() -> f.<EvdeDorFragment>fragment().getViewModel().stateHolder.isAvailable())) throw new AssertionError("keypad screen busy");
        return f;
    }

    /** Closes the app (its view models let go of the peripherals), then forgets the process-wide state. */
    public void stop() {
        try {
            c.pause().stop().destroy();
            idle();
        } finally {
            Launcher.reset();
        }
    }

    /** The keypad screen's button of this index. */
    public GhostButton button(int index) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        collect(c.get().getWindow().getDecorView(), found);
        return (GhostButton) found.get(index);
    }

    private static void collect(View v, java.util.List<View> out) {
        if (v instanceof GhostButton) out.add(v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    public int buttonCount() {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        collect(c.get().getWindow().getDecorView(), found);
        return found.size();
    }

    /** Taps the entry of the menu list with this title. */
    public void tapMenu(int titleRes) {
        androidx.recyclerview.widget.RecyclerView list = c.get().findViewById(R.id.rv_menu);
        String title = c.get().getString(titleRes);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (shows(row, title)) {
                row.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    public KeypadState keypad() {
        return db.getCarMakerDao().observeKeypad(vehicleId, KEYPAD).blockingFirst();
    }

    /** Runs the main looper for ms milliseconds of wall time (the stand-ins answer on other threads). */
    public void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    public void idle() {
        idle(200);
    }

    /** Waits (up to 10 s or ms) until the condition holds. */
    public boolean await(java.util.function.BooleanSupplier condition) {
        return await(condition, 10_000);
    }

    public boolean await(java.util.function.BooleanSupplier condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            idle(20);
        }
        return true;
    }

    /** The fragment on screen. */
    @SuppressWarnings("unchecked")
    public <T> T fragment() {
        return (T) c.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public StandInPeripheral peripheral(String mac) {
        return StandInPeripheral.find(mac);
    }

    /** True when a shown TextView has this text. */
    public boolean shows(String text) {
        return shows(c.get().getWindow().getDecorView(), text);
    }

    private static boolean shows(android.view.View v, String text) {
        if (!v.isShown()) return false;
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return true;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (shows(g.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    public int destination() {
        return c.get().navController.getCurrentDestination().getId();
    }
}
