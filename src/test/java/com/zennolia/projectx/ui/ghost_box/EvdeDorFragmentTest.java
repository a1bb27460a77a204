/*
 * Tests the keypad screen (EvdeDorFragment) against StandInKeypad and StandInGhostBox peripherals
 * found by MAC. setUp launches MainActivity and inserts one vehicle. Each test seeds a KeypadState
 * row, optionally pairs key 0 in the row and on the peripheral, opens the screen with open, and
 * waits with await until connected, until a dialog appears or until the database or peripheral
 * bytes change. await drives both real time and the main looper's clock, and its failure message
 * uses the static debugInfo supplier that awaitConnected replaces. buttons, button, checkBox and
 * dialogWith search the live view tree and the shown dialogs to reach controls.
 */
package com.zennolia.projectx.ui.ghost_box;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zennolia.projectx.Launcher;
import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.model.EvdeDorIcon;
import com.zennolia.projectx.model.KeyPadLayoutType;
import com.zennolia.projectx.model.VehicleType;
import com.zennolia.projectx.ui.MainActivity;
import com.zennolia.projectx.widget.GhostButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.device.DeviceSettings;
import app.device.VehicleProfile;
import app.home.ActionHomeToEvdeDor;
import pairing.PairState;
import protocol.ChannelMode;
import standin.CascadeFrame;
import standin.StandInGhostBox;
import standin.StandInKeypad;
import standin.StandInPeripheral;
import standin.StandIns;
import state.KeypadState;

/** The keypad screen (home tile -> ghost_box) against the stand-in keypads and ghost box. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EvdeDorFragmentTest {
    /**
     * Keypad MACs for the three layouts; showsTheSavedLayoutWithEachButtonsState pairs index i of
     * these with KeyPadLayoutType.values()[i].
     */
    static final String KP8 = "C0:FF:EE:00:00:08", KP10 = "C0:FF:EE:00:00:10", KP12 = "C0:FF:EE:00:00:12";
    static final String GHOST_BOX = "C0:FF:EE:00:01:01";

    ActivityController<MainActivity> c;
    AppDatabase db;
    int vehicleId;

    @Before
    public void setUp() {
        c = Launcher.start();
        // The app's Room database, read directly by tests to check stored steps and deleted rows.
        db = ((MainApplication) RuntimeEnvironment.getApplication()).getDatabase();
        // The id is passed as null here and read only after insertGenerals has completed; it is
        // then handed to updateVehicleId and kept in vehicleId for rows and navigation arguments.
        VehicleProfile vehicle = new VehicleProfile(null, VehicleType.CAR2, "Car", "Make", "Model", "2020");
        db.getCarMakerDao().insertGenerals(vehicle).blockingAwait();
        db.getVehicleDao().updateVehicleId(vehicle.id).blockingAwait();
        vehicleId = vehicle.id;
    }

    @After
    public void tearDown() {
        Launcher.reset();
    }

    // ---- helpers ----

    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // Polls until the condition holds or 10 seconds of wall time pass. Each round advances the
        // main looper's clock 10 ms and sleeps 10 ms, so screen timers and background work both
        // progress.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // the main looper's clock follows, for the screens' timers
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // The debug text is captured after the loop, so a failure reports the state at the
        // deadline and not at the start.
        debug = debugInfo.get();
        if (!condition.getAsBoolean()) {
            // The condition is checked once more after the loop, so one that turns true exactly at
            // the deadline still passes.
            throw new AssertionError(what + " (" + debug + ")");
        }
    }

    /**
     * Shared across tests. awaitConnected swaps in a supplier describing the screen's view model
     * and keypad, and every later await failure includes its output.
     */
    static java.util.function.Supplier<String> debugInfo = () -> "";
    static String debug = "";

    static StandInKeypad keypad(String mac) {
        // Casts whatever peripheral is registered for the MAC; callers only pass keypad addresses.
        return (StandInKeypad) StandInPeripheral.find(mac);
    }

    /** The keypad row as adding it saves it: the stand-ins' password, this user as owner. */
    KeypadState seed(String mac, KeyPadLayoutType layout, boolean owner) {
        KeypadState keypad = new KeypadState(vehicleId, mac, DeviceType.KEYPAD_WITH_GHOST_BOX, "Keypad");
        keypad.config.layout = layout;
        keypad.config.iconData = StandIns.PASSWORD;
        // config.visible carries the owner flag. aWrongPasswordTellsASharedUserThatSharingIsOff
        // passes false to get the shared-user path.
        keypad.config.visible = owner;
        return keypad;
    }

    /** Key 0 paired with the ghost box (child 1, system id 0x101), icon ignition. */
    static void pairKey0(DeviceSettings key) {
        key.pairState = PairState.STATE_PAIRED;
        key.delay = 1;
        key.offset = 0x101;
        key.label = GHOST_BOX;
        key.icon = EvdeDorIcon.ICON_IGNITION;
    }

    /** The same pairing kept on the stand-in keypad. */
    static void pairKey0(StandInKeypad keypad) {
        // Ten bytes per key record: bytes 4 to 9 carry the ghost box MAC, matching the range
        // PairGhostBoxTest reads back with keyStatus.
        byte[] pair = new byte[10];
        pair[0] = 2;
        pair[1] = 1;
        pair[2] = 1;
        pair[3] = 1;
        System.arraycopy(CascadeFrame.mac(GHOST_BOX), 0, pair, 4, 6);
        // Stored in key 0's entry 0, which keyStatus(0, 0) returns in
        // editModeDeletesAButtonsGhostBox.
        keypad.keys[0].set(0, pair);
        // data[1] holds the icon ordinal, ICON_IGNITION as in the database pairing, so both sides
        // agree and no sync dialog is expected.
        keypad.data[1] = (byte) EvdeDorIcon.ICON_IGNITION.ordinal();
    }

    EvdeDorFragment open(KeypadState keypad) throws InterruptedException {
        // The row must be in the database before navigating, since the screen loads the keypad by
        // vehicle id and address.
        db.getCarMakerDao().insertDevices(keypad).blockingAwait();
        c.get().navController.navigate(R.id.ghost_box, new ActionHomeToEvdeDor(vehicleId, keypad.address).getArguments());
        // Drains the main looper so the fragment is created and current() returns it.
        shadowOf(Looper.getMainLooper()).idle();
        return (EvdeDorFragment) current();
    }

    Fragment current() {
        // The activity's primary navigation fragment is the NavHost; its child manager's primary
        // fragment is the screen currently shown.
        return c.get().getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** An 8-button keypad with key 0 paired to the ghost box, in the app and on the keypad, open and connected. */
    EvdeDorFragment openWithKey0Paired() throws InterruptedException {
        KeypadState keypad = seed(KP8, KeyPadLayoutType.LAYOUT_8_BUTTONS, true);
        pairKey0(keypad.keys.get(0));
        pairKey0(keypad(KP8));
        EvdeDorFragment fragment = open(keypad);
        awaitConnected(fragment);
        return fragment;
    }

    static void awaitConnected(EvdeDorFragment fragment) throws InterruptedException {
        // Reports the view model's two states, how many frames the keypad received and whether its
        // link is up, so a failed wait shows how far the connection got.
        debugInfo = () -> fragment.getViewModel().evdeDorState.getValue() + " " + fragment.getViewModel().liveState.getValue() + " " + keypad(fragment.getViewModel().deviceAddress).received.size() + " " + keypad(fragment.getViewModel().deviceAddress).isConnected();
        // Both must hold: the state reaching CONNECTED alone is not enough, because stateHolder
        // may still be unavailable while the screen loads.
        await("keypad connected", () -> fragment.getViewModel().evdeDorState.getValue() == DeviceState.STATE_CONNECTED
                && fragment.getViewModel().stateHolder.isAvailable());
    }

    /**
     * Collects GhostButtons depth first. Children of a GhostButton are not searched, so nested
     * buttons would be missed.
     */
    static List<GhostButton> buttons(View view) {
        List<GhostButton> out = new ArrayList<>();
        if (view instanceof GhostButton) {
            out.add((GhostButton) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(buttons(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    static GhostButton button(Fragment fragment, int keyIndex) {
        for (GhostButton b : buttons(fragment.requireView())) {
            // Buttons without a keypad key are skipped; the first match by key index wins.
            if (b.getKeyPadKey() != null && b.getKeyPadKey().index == keyIndex) return b;
        }
        throw new AssertionError("no button for key " + keyIndex);
    }

    /** The newest dialog on screen that has the view id. */
    static android.app.Dialog dialogWith(int id) {
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest shown dialog back, so with repeated dialogs the latest showing one
        // that contains the id is returned.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        }
        throw new AssertionError("no dialog with " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
    }

    static void awaitDialog(int id) throws InterruptedException {
        // dialogWith throws when nothing matches, so the AssertionError is turned into false and
        // await keeps polling.
        await("dialog with " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id), () -> {
            try {
                return dialogWith(id) != null;
            } catch (AssertionError e) {
                return false;
            }
        });
    }

    static String dialogText(int id) {
        return ((TextView) dialogWith(id).findViewById(id)).getText().toString();
    }

    // ---- jobs ----

    @Test
    public void showsTheSavedLayoutWithEachButtonsState() throws Exception {
        String[] macs = {KP8, KP10, KP12};
        KeyPadLayoutType[] layouts = KeyPadLayoutType.values();
        // i from 0 to 2 expects 8, 10 and 12 buttons, which relies on values() listing the layouts
        // in that order.
        for (int i = 0; i < 3; i++) {
            KeypadState keypad = seed(macs[i], layouts[i], true);
            pairKey0(keypad.keys.get(0));
            pairKey0(keypad(macs[i]));
            EvdeDorFragment fragment = open(keypad);
            awaitConnected(fragment);
            List<GhostButton> shown = buttons(fragment.requireView());
            assertEquals(8 + 2 * i, shown.size());
            for (GhostButton b : shown) {
                // keypad keys follow the keypad link; keys 8+ their (absent) ghost box
                assertEquals(b.getKeyPadKey().index < 8 ? DeviceState.STATE_CONNECTED : DeviceState.STATE_DISCONNECTED, b.deviceState);
            }
            GhostButton paired = button(fragment, 0);
            assertEquals("IGNITION", paired.titleView.getText().toString());
            assertEquals(GhostButton.GhostMode.MODE_1, paired.getGhostMode());
            assertEquals(View.GONE, paired.disconnectView.getVisibility());
            assertEquals("ADD DEVICE", button(fragment, 1).titleView.getText().toString());
            // Leaves the screen before the next layout so each iteration opens a fresh fragment.
            c.get().navController.popBackStack();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aGhostBoxJoiningTheKeypadsTreeConnectsItsChannelKey() throws Exception {
        // key 9 (index 8) of the 10-button layout is channel 1 of the ghost box paired to the keypad
        KeypadState keypad = seed(KP10, KeyPadLayoutType.LAYOUT_10_BUTTONS, true);
        DeviceSettings key = keypad.keys.get(8);
        // pairKey0 is reused for key index 8, giving it the same ghost box label and offset as key
        // 0.
        pairKey0(key);
        StandInPeripheral ghostBox = StandInPeripheral.find(GHOST_BOX);
        ((standin.StandInGhostBox) ghostBox).pairWith(KP10, 9, 0);
        EvdeDorFragment fragment = open(keypad);
        awaitConnected(fragment);
        // the keypad reports the ghost box in its tree: the screen reads the ghost box's channel
        // config through the keypad (MCU 3) and the channel key follows it
        await("ghost box config read", () -> {
            synchronized (ghostBox.received) {
                // The list's monitor is held while streaming over it. The match is a frame of type
                // 0xB2 whose payload byte 2 is 3.
                return ghostBox.received.stream().anyMatch(f -> f.type == 0xB2 && f.payload[2] == 3);
            }
        });
        await("channel key connected", () -> button(fragment, 8).deviceState == DeviceState.STATE_CONNECTED);
        // Only the paired channel key joins; index 9, the other key from 8 on, stays disconnected.
        assertEquals(DeviceState.STATE_DISCONNECTED, button(fragment, 9).deviceState);
        // getStep(vehicleId, KP10, 8) reads the stored settings for key index 8, whose pairing
        // must remain intact.
        assertEquals(PairState.STATE_PAIRED, db.getCarMakerDao().getStep(vehicleId, KP10, 8).blockingFirst().pairState);
    }

    @Test
    public void pressingAPairedButtonSendsTheKeyAndFollowsTheReportedStatus() throws Exception {
        EvdeDorFragment fragment = openWithKey0Paired();

        button(fragment, 0).contentLayout.performClick();
        // pressedKeys records the key indexes the keypad was sent; index 0 must arrive.
        await("key sent", () -> keypad(KP8).pressedKeys.contains(0));
        // mode 1 -> off (modes 2 and 3 are disabled): the keypad reports it, the button follows
        await("button off", () -> button(fragment, 0).getGhostMode() == GhostButton.GhostMode.MODE_OFF);
        // The keypad's own status for key 0 confirms it is off: the first byte of record 5 is 0.
        assertEquals(0, keypad(KP8).keyStatus(0, 5)[0]);
        // The reported state is written back: LED index 0 and enabled false.
        DeviceSettings stored = db.getCarMakerDao().getStep(vehicleId, KP8, 0).blockingFirst();
        assertEquals(0, stored.ledIndex);
        assertEquals(false, stored.enabled);
    }

    void tapToolbarMenu() {
        ((ViewGroup) c.get().findViewById(R.id.ll_menu)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    int menuEntries() {
        assertEquals(R.id.menu_list, c.get().navController.getCurrentDestination().getId());
        // The entry count comes from the menuList array passed as navigation arguments, not from
        // the drawn list.
        return c.get().navController.getCurrentBackStackEntry().getArguments().getParcelableArray("menuList").length;
    }

    @Test
    public void buttonAndKeypadMenus() throws Exception {
        EvdeDorFragment fragment = openWithKey0Paired();

        tapToolbarMenu();
        // The keypad menu offers 7 entries for a connected owner.
        assertEquals(7, menuEntries());
        c.get().navController.popBackStack();
        shadowOf(Looper.getMainLooper()).idle();

        // long press: edit mode; the edit icon opens the button's menu
        EvdeDorFragment again = (EvdeDorFragment) current();
        assertTrue(button(again, 0).contentLayout.performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, button(again, 0).editIcon.getVisibility());
        button(again, 0).editIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The button's menu has 5 entries, fewer than the keypad menu's 7.
        assertEquals(5, menuEntries());
    }

    @Test
    public void anEmptyButtonOpensTheGhostBoxSearch() throws Exception {
        // No key is paired, so button 3 is empty and opens the search for that key index.
        EvdeDorFragment fragment = open(seed(KP8, KeyPadLayoutType.LAYOUT_8_BUTTONS, true));
        awaitConnected(fragment);
        button(fragment, 3).contentLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.add_ghost_box_search, c.get().navController.getCurrentDestination().getId());
        assertEquals(3, c.get().navController.getCurrentBackStackEntry().getArguments().getInt("keypadKeyIndex"));
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void aWrongPasswordLetsTheOwnerDeleteTheKeypad() throws Exception {
        KeypadState keypad = seed(KP10, KeyPadLayoutType.LAYOUT_10_BUTTONS, true);
        // Six bytes that differ from StandIns.PASSWORD, so the connection reports a wrong
        // password.
        keypad.config.iconData = new byte[]{6, 6, 6, 6, 6, 6};
        EvdeDorFragment fragment = open(keypad);
        // Waits for any dialog with btn_left, which the owner's password error dialog has.
        awaitDialog(R.id.btn_left);
        assertEquals(string(R.string.label_password_error_upper), dialogText(R.id.txt_title));
        assertEquals(string(R.string.msg_delete_device_remind), dialogText(R.id.txt_content));
        // not connected: the keypad menu and an empty button are refused
        tapToolbarMenu();
        assertEquals(string(R.string.msg_need_connect_keypad), dialogText(R.id.txt_content));
        dialogWith(R.id.btn_mid).findViewById(R.id.btn_mid).performClick();
        // Index 1 is unpaired; tapping it while disconnected must keep the screen on ghost_box and
        // show the same need-connect message.
        button(fragment, 1).contentLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.ghost_box, c.get().navController.getCurrentDestination().getId());
        assertEquals(string(R.string.msg_need_connect_keypad), dialogText(R.id.txt_content));
        dialogWith(R.id.btn_mid).findViewById(R.id.btn_mid).performClick();

        // each reconnect attempt (the keypad row changes) reports the error again; one delete is enough
        android.app.Dialog passwordDialog = null;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView title = dialog.findViewById(R.id.txt_title);
            // The last matching dialog in the shown list is kept, so when several password dialogs
            // exist the newest is confirmed.
            if (dialog.isShowing() && title != null && title.getText().toString().equals(string(R.string.label_password_error_upper))) {
                passwordDialog = dialog;
            }
        }
        passwordDialog.findViewById(R.id.btn_left).performClick();
        await("keypad deleted", () -> {
            // Checks the Device table with raw SQL until no row for the address remains.
            try (android.database.Cursor rows = db.getOpenHelper().getReadableDatabase().query("SELECT * FROM Device WHERE address = ?", new Object[]{KP10})) {
                return rows.getCount() == 0;
            }
        });
        // Once the keypad row is gone, the screen must navigate away by itself.
        await("screen closed", () -> c.get().navController.getCurrentDestination().getId() != R.id.ghost_box);
    }

    @Test
    public void aWrongPasswordTellsASharedUserThatSharingIsOff() throws Exception {
        // owner false sets config.visible to false, so the same password error is shown as a
        // sharing-off message.
        KeypadState keypad = seed(KP10, KeyPadLayoutType.LAYOUT_10_BUTTONS, false);
        keypad.config.iconData = new byte[]{6, 6, 6, 6, 6, 6};
        open(keypad);
        // The shared-user dialog is recognised by txt_message rather than txt_title.
        awaitDialog(R.id.txt_message);
        assertEquals(string(R.string.msg_owner_turn_off_share_device), dialogText(R.id.txt_message));
    }

    @Test
    public void anEmptyPasswordAsksAndContinuesWithout() throws Exception {
        // the stand-in rock light advertises no password
        StandInPeripheral light = StandInPeripheral.find("C0:FF:EE:00:02:01");
        EvdeDorFragment fragment = open(seed(light.mac, KeyPadLayoutType.LAYOUT_8_BUTTONS, true));
        awaitDialog(R.id.btn_right);
        assertEquals(string(R.string.label_password_is_empty_upper), dialogText(R.id.txt_title));
        assertEquals(string(R.string.msg_continue_using_remind), dialogText(R.id.txt_content));
        // btn_right continues without a password, after which the link must come up.
        dialogWith(R.id.btn_right).findViewById(R.id.btn_right).performClick();
        await("connected without password", light::isConnected);
    }

    @Test
    public void syncFromTheKeypadTakesItsPairing() throws Exception {
        // Only the peripheral gets the pairing; the seeded row has none, so the two differ when
        // the screen connects.
        pairKey0(keypad(KP8));
        EvdeDorFragment fragment = open(seed(KP8, KeyPadLayoutType.LAYOUT_8_BUTTONS, true));
        // the keypad differs from the database: the sync dialog opens without its close icon
        awaitDialog(R.id.btn_sync_from_keypad);
        // The close icon is hidden, so the dialog cannot be dismissed without choosing a sync
        // direction.
        assertEquals(View.GONE, dialogWith(R.id.img_close).findViewById(R.id.img_close).getVisibility());
        dialogWith(R.id.btn_sync_from_keypad).findViewById(R.id.btn_sync_from_keypad).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(string(R.string.msg_settings_replace_remind), dialogText(R.id.txt_content));
        // btn_left confirms the settings replacement reminder, after which key 0 takes the
        // keypad's label and pair state.
        dialogWith(R.id.btn_left).findViewById(R.id.btn_left).performClick();
        await("key 0 paired from the keypad", () -> GHOST_BOX.equals(db.getCarMakerDao().getStep(vehicleId, KP8, 0).blockingFirst().label));
        assertEquals(PairState.STATE_PAIRED, db.getCarMakerDao().getStep(vehicleId, KP8, 0).blockingFirst().pairState);
        // The dialog closes asynchronously once the sync finishes, so it is polled rather than
        // checked once.
        await("sync dialog closed", () -> !fragment.syncDialog.isShowing());
    }

    @Test
    public void syncFromTheApplicationWritesTheKeypad() throws Exception {
        KeypadState keypad = seed(KP8, KeyPadLayoutType.LAYOUT_8_BUTTONS, true);
        // The brightness value to look for on the keypad after the app's settings are written.
        keypad.config.brightness = 0x40;
        EvdeDorFragment fragment = open(keypad);
        awaitDialog(R.id.btn_sync_from_application);
        // the first opening offers a reset of the keypad
        assertEquals(string(R.string.label_reset_upper), dialogText(R.id.btn_sync_from_application));
        dialogWith(R.id.btn_sync_from_application).findViewById(R.id.btn_sync_from_application).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialogWith(R.id.btn_left).findViewById(R.id.btn_left).performClick();
        // engine.get(3)[0] on the keypad must reach 0x40, the brightness set in the seeded config.
        await("keypad backlight written", () -> keypad(KP8).engine.get(3)[0] == 0x40);
        await("sync dialog closed", () -> !fragment.syncDialog.isShowing());
    }

    @Test
    public void editModeDeletesAButtonsGhostBox() throws Exception {
        EvdeDorFragment fragment = openWithKey0Paired();
        // long press: edit mode; the delete icon asks, its confirm removes the pairing
        assertTrue(button(fragment, 0).contentLayout.performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
        // The delete icon only asks; the pairing stays until confirmView is tapped.
        button(fragment, 0).deleteIcon.performClick();
        assertEquals(View.VISIBLE, button(fragment, 0).confirmView.getVisibility());
        button(fragment, 0).confirmView.performClick();
        // The first byte of key 0's record 0 on the keypad drops to 0 when the pairing is removed.
        await("key 0 reset on the keypad", () -> keypad(KP8).keyStatus(0, 0)[0] == 0);
        await("key 0 unpaired", () -> db.getCarMakerDao().getStep(vehicleId, KP8, 0).blockingFirst().pairState == PairState.STATE_NOT_PAIR);
        // The button title returns to ADD DEVICE once the stored step is unpaired.
        await("button 1 offers a new pairing", () -> "ADD DEVICE".equals(button(fragment, 0).titleView.getText().toString()));
    }

    @Test
    public void theConnectToggleSwitchesTheGhostBoxOnAndOff() throws Exception {
        KeypadState keypad = seed(KP10, KeyPadLayoutType.LAYOUT_10_BUTTONS, true);
        DeviceSettings key = keypad.keys.get(8);
        pairKey0(key);
        // mode 1 glows channel 1; off (mode 0) drives it too
        key.ledIndex = 1;
        key.slot0Active = key.slot1Active = true;
        key.primaryEffect = ChannelMode.GLOW;
        key.enabled = false;
        StandInGhostBox ghostBox = (StandInGhostBox) StandInPeripheral.find(GHOST_BOX);
        // The same pairing call and key index 8 as
        // aGhostBoxJoiningTheKeypadsTreeConnectsItsChannelKey, so the toggle has a connected
        // channel key to drive.
        ghostBox.pairWith(KP10, 9, 0);
        EvdeDorFragment fragment = open(keypad);
        awaitConnected(fragment);
        await("channel key connected", () -> button(fragment, 8).deviceState == DeviceState.STATE_CONNECTED);
        // The first CheckBox found depth first in the screen is taken as the connect toggle.
        CheckBox toggle = checkBox(fragment.requireView());
        assertFalse(toggle.isChecked());

        toggle.performClick();
        await("ghost box on", () -> ghostBox.config.get(5)[0] == ChannelMode.GLOW.ordinal());
        await("stored on", () -> db.getCarMakerDao().getStep(vehicleId, KP10, 8).blockingFirst().enabled);
        // The second click waits for loading to finish, so it is not sent while stateHolder is
        // unavailable.
        await("toggle on, loading done", () -> toggle.isChecked() && fragment.getViewModel().stateHolder.isAvailable());

        toggle.performClick();
        await("ghost box off", () -> ghostBox.config.get(5)[0] == ChannelMode.OFF.ordinal());
        // Switching off must clear the stored enabled flag as well as the channel mode on the
        // ghost box.
        await("stored off", () -> !db.getCarMakerDao().getStep(vehicleId, KP10, 8).blockingFirst().enabled);
    }

    /**
     * Depth-first search returning the first CheckBox found, or null when there is none.
     */
    static CheckBox checkBox(View view) {
        if (view instanceof CheckBox) return (CheckBox) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CheckBox found = checkBox(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aDroppedLinkIsReconnected() throws Exception {
        EvdeDorFragment fragment = open(seed(KP8, KeyPadLayoutType.LAYOUT_8_BUTTONS, true));
        awaitConnected(fragment);
        List<DeviceState> seen = new ArrayList<>();
        // observeForever records every state change, so a short DISCONNECTED is still seen even if
        // the link is back by the time the test checks.
        fragment.getViewModel().evdeDorState.observeForever(seen::add);
        keypad(KP8).dropConnection();
        await("link dropped", () -> seen.contains(DeviceState.STATE_DISCONNECTED));
        await("reconnected", () -> keypad(KP8).isConnected() && fragment.getViewModel().evdeDorState.getValue() == DeviceState.STATE_CONNECTED);
    }

    @Test
    public void goingToTheBackgroundDropsTheLink() throws Exception {
        EvdeDorFragment fragment = open(seed(KP8, KeyPadLayoutType.LAYOUT_8_BUTTONS, true));
        awaitConnected(fragment);
        assertTrue(keypad(KP8).isConnected());
        // Pausing and then stopping the activity must close the keypad link and set the state to
        // DISCONNECTED.
        c.pause().stop();
        await("link dropped", () -> !keypad(KP8).isConnected());
        assertEquals(DeviceState.STATE_DISCONNECTED, fragment.getViewModel().evdeDorState.getValue());
    }
}
