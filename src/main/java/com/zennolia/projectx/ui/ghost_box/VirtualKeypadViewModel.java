/*
 * Loads keypad keys and configuration from the database, scans BLE adverts for a beacon whose
 * password equals scanKey, connects to that device through DeviceConnectionManager, and mirrors
 * node connection states into per-button LiveData for the keypad screen. onResume and onPause set
 * resumed and start or stop the scan. ConnectionListener receives state changes for nodes and
 * restarts the scan when the keypad's own device drops. Button actions and menus run only while
 * connectionManager is free, and actions that take its lease return it when done or when no
 * connection exists. disconnect resets the address, listener, scan and all states; Factory creates
 * the model from fragment arguments.
 */
package com.zennolia.projectx.ui.ghost_box;

import android.app.Application;
import android.bluetooth.le.ScanResult;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ui.observers.LiveDataObserver;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.model.EvdeDorChannel;
import com.zennolia.projectx.model.MenuListItem;
import com.wp.core.lifecycle.BaseAndroidViewModel;

import app.navigation.args.ActionMenuListToBackLightColor;
import app.navigation.args.ActionMenuListToButtonIcon;
import app.navigation.args.ActionMenuListToEditFunction;
import app.navigation.args.ActionMenuListToLowVoltageArgs;
import app.navigation.args.MenuButtonNumberActionArgs;
import app.navigation.args.OverCProtectionActionArgs;

import app.device.DeviceSettings;
import app.device.KeypadConfig;

import app.keypad.BooleanSettingTask;
import app.keypad.DeviceConnectionManager;
import app.keypad.PropertyTask;
import app.keypad.UiAction;

import app.ledcontrol.BeaconInfo;
import app.errors.ErrorReporter;
import app.viewmodel.FragmentViewModelFactory;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.CallbackCompletableObserver;

import app.evdedor.ui.ActionRunnable;
import app.evdedor.ui.ActionVirtualKeypadToAddEvdeDorSearch;
import app.evdedor.ui.ActionVirtualKeypadToMenuList;
import app.evdedor.ui.CallbackRunnable;
import app.evdedor.ui.ConnectionStateHandler;
import app.evdedor.ui.ErrorHandler;
import app.evdedor.ui.NoOpRunnable;
import app.evdedor.ui.NoOpTask;
import app.evdedor.ui.SwitchObserver;
import app.evdedor.ui.ViewModelRunnable;
import app.evdedor.ui.VirtualKeypadFragmentArgs;

import events.LiveEventFactory;

import livedata.ObservableValue;

import loader.DeviceLoader;



import subscribers.CallbackPair;

import ble.BleScanner;



import schedulers.SchedulerProvider;




import logging.Logger;


import state.KeypadState;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class VirtualKeypadViewModel extends BaseAndroidViewModel
{

    /**
     * Set by requestExit and observed by the fragment; requestExitFromMain unboxes and clears it,
     * so it must never hold null.
     */
    public final MutableLiveData<Boolean> exitRequested = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> exitHandled = new MutableLiveData<>(false);
    public final MutableLiveData<KeypadState> dialogMessage = new MutableLiveData<>();
    public final MutableLiveData<DeviceState> deviceState = new MutableLiveData<>(
            DeviceState.STATE_DISCONNECTED);
    public final ObservableValue<String> notConnectDialogEvent;
    /**
     * Twelve fixed-size entries, one per keypad button, indexed by DeviceSettings.index;
     * disconnect resets every entry, and onConnectKeyPad throws for an index outside 0 to 11.
     */
    public final List<MutableLiveData<DeviceState>> buttonStates = Arrays.asList(
            new MutableLiveData<>(DeviceState.STATE_DISCONNECTED),
            new MutableLiveData<>(DeviceState.STATE_DISCONNECTED),
            new MutableLiveData<>(DeviceState.STATE_DISCONNECTED),
            new MutableLiveData<>(DeviceState.STATE_DISCONNECTED),
            new MutableLiveData<>(DeviceState.STATE_DISCONNECTED),
            new MutableLiveData<>(DeviceState.STATE_DISCONNECTED),
            new MutableLiveData<>(DeviceState.STATE_DISCONNECTED),
            new MutableLiveData<>(DeviceState.STATE_DISCONNECTED),
            new MutableLiveData<>(DeviceState.STATE_DISCONNECTED),
            new MutableLiveData<>(DeviceState.STATE_DISCONNECTED),
            new MutableLiveData<>(DeviceState.STATE_DISCONNECTED),
            new MutableLiveData<>(DeviceState.STATE_DISCONNECTED));
    /**
     * Observed in the constructor with the view model itself as lifecycle owner.
     */
    public final MutableLiveData<Boolean> keyPadReady = new MutableLiveData<>(true);
    // Delete mode of the key buttons, as the keypad binding shows it; off until set.
    public final MutableLiveData<Boolean> showSync = new MutableLiveData<>(false);
    public final ObservableValue<DeviceSettings> deleteCheckEvent;
    public final ObservableValue<Boolean> showSyncDialogEvent;
    /**
     * Read by startScan, which scans only when the list is non-empty, and by onEditEvdeDor, which
     * counts entries with a matching label.
     */
    public final ArrayList<DeviceSettings> keyPads = new ArrayList<>();
    /**
     * Lease for device operations: actions proceed only when acquire or acquireForAction returns a
     * callback or isIdle is true; its loading LiveData is exposed as connectionEvents.
     */
    public final DeviceLoader connectionManager = new DeviceLoader();
    public final ObservableValue<String> messageEvent;
    /**
     * Maps a node address to the button states that ConnectionListener updates when that node
     * changes state.
     */
    public final HashMap<String, List<MutableLiveData<DeviceState>>> stateListenersByAddress =
            new HashMap<>();
    public final ConnectionListener connectionListener = new ConnectionListener();
    /**
     * Beacon password a scan result must match; while it is null no scan is started.
     */
    public byte[] scanKey = null;
    public final DeviceConnectionManager deviceService;
    public final BleScanner bluetoothScanner;
    public final MutableLiveData connectionEvents;
    /**
     * Timer of the current scan round; stopScan disposes it, and a scan match starts a connection
     * only while this is null.
     */
    public CallbackCompletableObserver scanSubscription;
    /**
     * Non-null while a scan runs, which keeps startScan from starting a second one.
     */
    public BleScanner.ResultHandler scanCallback;
    public boolean resumed = false;
    /**
     * MAC of the device chosen from a scan; null after disconnect, and actions that need a
     * connection post "<label> not connected" while it is null.
     */
    public String connectedAddress = null;
    public final int keyPadId;
    public final String keyPadAddress;

    public VirtualKeypadViewModel(Application application, int keyPadId,
            String keyPadAddress)
    {
        super(application);
        // The application must be MainApplication, or this cast throws ClassCastException.
        MainApplication app = (MainApplication) application;
        AppDatabase db = app.getDatabase();
        this.deviceService = DeviceConnectionManager.getInstance(application);
        this.keyPadId = keyPadId;
        this.keyPadAddress = keyPadAddress;
        connectionEvents = connectionManager.loading;
        bluetoothScanner = BleScanner.getInstance(application);

        String id;
        // Each event comes from LiveEventFactory under an id built from the class's string form
        // plus the field name.
        id = String.valueOf(getClass()) + "mMessageEvent";
        this.messageEvent = LiveEventFactory.get(id);
        id = String.valueOf(getClass()) + "mShowSyncDialogEvent";
        showSyncDialogEvent = LiveEventFactory.get(id);
        id = String.valueOf(getClass()) + "mDeleteCheckEvent";
        deleteCheckEvent = LiveEventFactory.get(id);
        id = String.valueOf(getClass()) + "mNotConnectDialogEvent";
        notConnectDialogEvent = LiveEventFactory.get(id);

        // Key rows are delivered on the main thread to the handler with selector 0, errors to
        // ErrorHandler selector 0; the subscription is registered with addDisposable.
        Flowable keysOperation = db.getCarMakerDao().getKeys(keyPadId, keyPadAddress)
                .observeOn(AndroidSchedulers.mainThread());
        CallbackPair keysObserver = new CallbackPair<>(new ConnectionStateHandler(this, 0),
                new ErrorHandler(this, 0));
        keysOperation.subscribe(keysObserver);
        addDisposable(keysObserver);
        keyPadReady.observe(this, new LiveDataObserver(this, 3));
        LiveEventFactory.get("LIVE_EVENT_ENTER_BACKGROUND")
                .observe(this, new SwitchObserver(this, 3));

        // firstOrError takes the first keypad row and fails with NoSuchElementException if the
        // stream completes without one; that error reaches ErrorHandler selector 1.
        Single keypadOperation = db.getCarMakerDao().getKeypad(keyPadId, keyPadAddress)
                .firstOrError();
        Objects.requireNonNull(keyPadAddress, "keyPadAddress is null");
        // The stored mode is sent one higher, so a stored mode 0 is sent as 1.
        Completable propertyOperation = keypadOperation
                .flatMapCompletable(config -> DeviceConnectionManager.runCompletable(
                        new PropertyTask(deviceService, keyPadId, keyPadAddress,
                                ((KeypadConfig) config).mode + 1)));
        // Completion does nothing; only the error path is handled.
        CallbackCompletableObserver propertySubscriber =
                new CallbackCompletableObserver(new ErrorHandler(this, 1), NoOpRunnable.INSTANCE);
        propertyOperation.subscribe(propertySubscriber);
        addDisposable(propertySubscriber);

    }

    public void onResume()
    {
        // Re-runs startScan with the stored key; the keys are equal, so disconnect is skipped and
        // only the scan restarts.
        resumed = true;
        startScan(this.scanKey);
    }

    public void onPause()
    {
        // Only the scan stops; connectedAddress and the connection listener are kept.
        resumed = false;
        stopScan();
    }

    public final void startScan(final byte[] scanKey)
    {
        // A different key, including null against non-null, tears down the connection and button
        // states; equal keys, both null included, keep them.
        if (!Arrays.equals(this.scanKey, scanKey)) {
            disconnect();
        }


        // A null key returns without clearing the stored key, so the next onResume scans again
        // with the old key.
        if (scanKey == null) return;
        // update the key
        this.scanKey = scanKey;

        // While paused the key is only stored; onResume starts the scan.
        if (!resumed) return;

        // If scanning still cannot begin, the startScan result below reports it to the user.
        if (!bluetoothScanner.isEnabled()) {
            bluetoothScanner.enable();
        }

        // A scan already running is left as it is.
        if (scanCallback == null) {
            String address = connectedAddress;
            // Scans only when there is no connected address or the service holds no connection for
            // it, and at least one keypad is loaded.
            if ((address == null || deviceService.getConnection(address, address) == null)
                    && keyPads.size() != 0) {
                HashMap<String, Integer> otherRssis = new HashMap<>();
                // One-element array so the anonymous callback can set it; it allows at most one
                // connection attempt per scan callback.
                final boolean[] foundPassKey = {false};
                scanCallback = new BleScanner.ResultHandler()
                {
                    @Override
                    public final void onScanResult(final ScanResult scanResult)
                    {
                        final BeaconInfo beaconInfo =
                                BeaconInfo.parse(scanResult.getScanRecord());

                        // Adverts without a parsable beacon or with another password are ignored;
                        // the password is compared with the current scanKey field.
                        if (beaconInfo != null && Arrays.equals(beaconInfo.devicePassword,
                                VirtualKeypadViewModel.this.scanKey)) {
                            final String addr = beaconInfo.deviceMac;
                            otherRssis.put(addr, scanResult.getRssi());
                            if (resumed &&
                                    scanSubscription == null) {
                                if (!foundPassKey[0]) {
                                    foundPassKey[0] = true;
                                    // Stopping first removes this callback and disposes the timer,
                                    // so the timer runnable does not run for this round.
                                    stopScan();

                                    // connectionListener receives this device's state changes;
                                    // connectedAddress is set after the call returns.
                                    deviceService.connectOrScan(getApplication(), addr,
                                            connectionListener, VirtualKeypadViewModel.this.scanKey,
                                            true);
                                    connectedAddress = addr;

                                }
                            }
                        }
                    }
                };

                // schedule a check after two seconds
                TimeUnit unit = TimeUnit.SECONDS;
                Scheduler scheduler = AndroidSchedulers.mainThread();
                Objects.requireNonNull(unit, "unit is null");
                // Runs on the main thread when the two-second timer completes, with the collected
                // RSSI map and the found flag.
                ViewModelRunnable onTimer = new ViewModelRunnable(this, otherRssis, foundPassKey, 0);
                CallbackCompletableObserver subscriber = new CallbackCompletableObserver(Functions.emptyConsumer(), onTimer);
                Objects.requireNonNull(subscriber, "observer is null");
                // A NullPointerException from subscribe passes through unchanged; any other
                // non-fatal error is reported and rethrown wrapped in a NullPointerException with
                // the original as cause.
                try {
                    Completable.timer(2L, unit, scheduler).subscribe(subscriber);
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                    ErrorReporter.report(e);
                    NullPointerException npe = new NullPointerException(
                            "Actually not, but can't pass out an exception otherwise...");
                    npe.initCause(e);
                    throw npe;
                }
                // Kept so stopScan can dispose the timer.
                scanSubscription = subscriber;

                // If the scanner fails to start, stopScan clears the callback and timer so a later
                // startScan can try again, and the user is asked to open Bluetooth.
                if (!bluetoothScanner.startScan(scanCallback)) {
                    stopScan();
                    messageEvent.post(getString(R.string.msg_open_bluetooth));
                }
            }
        }
    }

    /**
     * Each part is null-checked and then cleared, so calling this with nothing running, or twice,
     * has no further effect.
     */
    public final void stopScan()
    {
        BleScanner.ResultHandler callback = scanCallback;
        if (callback != null) {
            bluetoothScanner.stopScan(callback);
            scanCallback = null;
        }
        CallbackCompletableObserver subscription = scanSubscription;
        if (subscription != null) {
            subscription.dispose();
            scanSubscription = null;
        }
    }

    /**
     * Binding accessors exist only for the first eight of the twelve entries.
     */
    public final LiveData<DeviceState> buttonState0()
    {
        return buttonStates.get(0);
    }

    public final LiveData<DeviceState> buttonState1()
    {
        return buttonStates.get(1);
    }

    public final LiveData<DeviceState> buttonState2()
    {
        return buttonStates.get(2);
    }

    public final LiveData<DeviceState> buttonState3()
    {
        return buttonStates.get(3);
    }

    public final LiveData<DeviceState> buttonState4()
    {
        return buttonStates.get(4);
    }

    public final LiveData<DeviceState> buttonState5()
    {
        return buttonStates.get(5);
    }

    public final LiveData<DeviceState> buttonState6()
    {
        return buttonStates.get(6);
    }

    public final LiveData<DeviceState> buttonState7()
    {
        return buttonStates.get(7);
    }

    public void requestExit()
    {
        // Uses setValue, so this must run on the main thread.
        exitRequested.setValue(true);
    }

    // The keypad binding's close button asks to leave the screen.
    public void onCloseClick()
    {
        requestExit();
    }

    /**
     * Idle with exitRequested false returns false; idle with true clears both flags and returns
     * true; busy returns true and leaves the flags untouched.
     */
    public boolean requestExitFromMain()
    {
        if (connectionManager.isIdle()) {
            if (!exitRequested.getValue()) {
                return false;
            }
            exitRequested.setValue(false);
            exitHandled.setValue(false);
        }
        return true;
    }

    @Override
    public final void onCleared()
    {
        // disconnect stops the scan and unregisters connectionListener, so the service stops
        // calling into this model.
        disconnect();
        super.onCleared();
    }

    public void showKeyPadNumberMenu()
    {
        // While the manager is busy, nothing is shown.
        if (connectionManager.isIdle()) {
            MenuListItem[] menuListItems = new MenuListItem[1];
            menuListItems[0] = MenuListItem.create(
                    getString(R.string.label_number_of_buttons_upper),
                    new MenuButtonNumberActionArgs(keyPadId, keyPadAddress),
                    1);
            ActionVirtualKeypadToMenuList action =
                    new ActionVirtualKeypadToMenuList(menuListItems);
            navigationEvent.post(action);
        }
    }

    public void showKeyPadMenu(final DeviceSettings keyPadKey)
    {
        if ((keyPadKey != null) && connectionManager.isIdle()) {

            if (connectedAddress == null) {
                messageEvent.post(keyPadKey.label + " not connected");
            } else {
                int keyPadIndex = keyPadKey.index;
                // An active, flashing slot gives CHANNEL_ALL, an active slot that is not flashing
                // gives CHANNEL_1, and an inactive slot gives CHANNEL_2.
                EvdeDorChannel channel =
                        keyPadKey.isSlotActive() ?
                                (keyPadKey.isSlotFlashing() ?
                                        EvdeDorChannel.GHOST_BOX_CHANNEL_ALL :
                                        EvdeDorChannel.GHOST_BOX_CHANNEL_1) :
                                EvdeDorChannel.GHOST_BOX_CHANNEL_2;

                // All five entries carry the same ids, address, index and channel; only the
                // edit-function entry also gets the icon.
                MenuListItem[] menuListItems = new MenuListItem[5];

                final String title = getString(R.string.label_edit_function_upper);
                ActionMenuListToEditFunction action0 = new ActionMenuListToEditFunction(keyPadId,
                        connectedAddress, keyPadAddress,
                        keyPadIndex, channel, keyPadKey.icon);
                menuListItems[0] = MenuListItem.create(title, action0, 1);

                final String title1 = getString(R.string.label_low_voltage_protection_and_timeout_upper);
                ActionMenuListToLowVoltageArgs action1 = new ActionMenuListToLowVoltageArgs(keyPadId,
                        connectedAddress, keyPadAddress,
                        keyPadIndex, channel);
                menuListItems[1] = MenuListItem.create(title1, action1, 1);

                final String title2 = getString(R.string.label_over_current_protection_upper);
                OverCProtectionActionArgs action2 = new OverCProtectionActionArgs(keyPadId,
                        connectedAddress, keyPadAddress,
                        keyPadIndex, channel);
                menuListItems[2] = MenuListItem.create(title2, action2, 1);

                final String title3 = getString(R.string.label_button_icon_and_name_upper);
                ActionMenuListToButtonIcon action3 = new ActionMenuListToButtonIcon(keyPadId,
                        connectedAddress, keyPadAddress,
                        keyPadIndex, channel);
                menuListItems[3] = MenuListItem.create(title3, action3, 1);

                final String title4 = getString(R.string.label_backlight_color_upper);
                ActionMenuListToBackLightColor action4 =
                        new ActionMenuListToBackLightColor(keyPadId,
                                connectedAddress, keyPadAddress,
                                keyPadIndex, channel);
                menuListItems[4] =
                        MenuListItem.create(title4, action4, 1);

                ActionVirtualKeypadToMenuList menuList = new ActionVirtualKeypadToMenuList(menuListItems);
                navigationEvent.post(menuList);
            }
        }
    }

    public final void onConnectEvdeDor(final DeviceSettings keyPad)
    {
        if (keyPad == null) return;

        // With a null callback the lease is not granted and the call does nothing.
        final DeviceLoader.LoadCallback callback = connectionManager.acquire();
        if (callback != null) {
            String address = connectedAddress;
            if (address == null) {
                // The lease is returned at once, since no device call will finish it.
                callback.finish();
                messageEvent.post(keyPad.label + " not connected");
            } else {
                // doFinally returns the lease on success, error or disposal.
                addDisposable(deviceService.addNode(
                        keyPadId, address, keyPadAddress,
                        keyPad.index)
                        .doFinally(new CallbackRunnable(callback, 4))
                        .subscribe(NoOpTask.NO_OP_5,
                                new ConnectionStateHandler(this, 2)));
            }
        }
    }

    public void onConnectKeyPad(final DeviceSettings keyPad)
    {
        if (keyPad == null) return;

        final DeviceLoader.LoadCallback callback = connectionManager.acquireForAction();
        if (callback != null) {
            // Pressing needs this button's own state to be CONNECTED; the index must lie within
            // the twelve entries.
            DeviceState state = buttonStates.get(keyPad.index).getValue();
            if (state == DeviceState.STATE_CONNECTED) {
                if (connectedAddress == null) {
                    callback.finish();
                    messageEvent.post(keyPad.label + " not connected");
                } else {
                    Completable ob = deviceService.pressButton(keyPadId,
                            connectedAddress,
                            keyPadAddress,
                            keyPad.index)
                            .doFinally(new CallbackRunnable(callback, 3));
                    CallbackCompletableObserver subscriber = new CallbackCompletableObserver(
                            new ConnectionStateHandler(this, 1), NoOpTask.NO_OP_4);
                    ob.subscribe(subscriber);
                    addDisposable(subscriber);
                }

            } else {
                // The lease is returned and a dialog event asks the user to connect first.
                callback.finish();
                notConnectDialogEvent.post(getString(R.string.msg_need_connect_ghost_box));

            }

        }
    }

    public void onAddEvdeDor(final DeviceSettings keyPad)
    {
        if (keyPad == null) return;

        // No lease is taken; navigation only needs the manager to be idle.
        if (connectionManager.isIdle()) {
            ActionVirtualKeypadToAddEvdeDorSearch action =
                    new ActionVirtualKeypadToAddEvdeDorSearch(keyPadId, keyPadAddress,
                            keyPad.index);
            navigationEvent.post(action);
        }
    }

    public void onEditEvdeDor(final DeviceSettings keyPadKey)
    {
        Objects.requireNonNull(keyPadKey, "keyPadKey is null");
        // The label serves as the setting address for BooleanSettingTask and is compared with
        // connectedAddress below.
        String settingAddr = keyPadKey.label;
        Objects.requireNonNull(settingAddr);
        // The label must match exactly one loaded keypad. Zero or duplicate matches fall through
        // to onConnectEvdeDor.
        final int count = keyPads.isEmpty() ? 0 :
                (int) keyPads.stream()
                        .filter(evdeDor -> Objects.equals(
                                evdeDor.label,
                                keyPadKey.label))
                        .count();
        // For example, labels [A, B, A] with key label A give a count of 2, so onConnectEvdeDor
        // handles the key.
        if (count == 1) {
            final DeviceLoader.LoadCallback callback =
                    connectionManager.acquire();
            if (callback != null) {
                String address = connectedAddress;
                if (address == null) {
                    callback.finish();
                    messageEvent.post(
                            keyPadKey.label + " not connected");
                } else {
                    Completable settingOperation = DeviceConnectionManager.runCompletable(
                            new BooleanSettingTask(
                                    deviceService,
                                    address,
                                    settingAddr))
                            // The lease is given back before the completion below, which takes
                            // it again to reset the button.
                            .doOnTerminate(new ActionRunnable(callback, 1));
                    // Errors post their message with postValue; completion runs UiAction with this
                    // key and selector 3.
                    CallbackCompletableObserver settingSubscriber = new CallbackCompletableObserver(
                            error -> messageEvent.postValue(error.getMessage()),
                            new UiAction(this, keyPadKey, 3));
                    settingOperation.subscribe(settingSubscriber);
                    addDisposable(settingSubscriber);

                    // A second operation, not chained to the setting task's result, waits three
                    // seconds on SchedulerProvider.DEFAULT and then runs UiAction selector 0
                    // against the connected address.
                    if (!Objects.equals(connectedAddress,
                            settingAddr)) {
                        TimeUnit unit = TimeUnit.SECONDS;
                        Scheduler scheduler = SchedulerProvider.DEFAULT;
                        Objects.requireNonNull(unit, "unit is null");
                        Objects.requireNonNull(scheduler, "scheduler is null");
                        Completable delay = Completable.timer(3L, unit, scheduler);
                        // The address is captured now, so a later disconnect does not change which
                        // node the delayed task targets.
                        String node0Address = connectedAddress;
                        Objects.requireNonNull(node0Address, "node0Address is null");
                        Completable resetOperation = delay.andThen(
                                DeviceConnectionManager.runCompletable(
                                        new UiAction(deviceService, node0Address, 0)));
                        // Errors of the delayed task go to an empty consumer.
                        CallbackCompletableObserver resetSubscriber =
                                new CallbackCompletableObserver(Functions.emptyConsumer(), NoOpTask.NO_OP_3);
                        resetOperation.subscribe(resetSubscriber);
                        addDisposable(resetSubscriber);
                    }
                }
            }
        } else {
            onConnectEvdeDor(keyPadKey);
        }
    }

    /**
     * After the setting task of onEditEvdeDor, the button is handled as when its ghost box is
     * shared with other buttons.
     */
    public final void connectKeyPad(final DeviceSettings keyPadKey)
    {
        onConnectEvdeDor(keyPadKey);
    }

    public final void showSync()
    {
        showSyncDialogEvent.post(true);
    }

    public final void disconnect()
    {
        // The scan stops first so a match cannot connect again; the address is cleared so actions
        // report not connected; the listener is removed so later state changes no longer update
        // buttons.
        DeviceState state = DeviceState.STATE_DISCONNECTED;
        stopScan();
        connectedAddress = null;
        deviceService.removeCallback(connectionListener);
        // Uses setValue, so main thread only; the device state and all twelve button states return
        // to DISCONNECTED.
        deviceState.setValue(state);
        for (MutableLiveData<DeviceState> buttonState : buttonStates) {
            buttonState.setValue(state);
        }
    }

    /**
     * Registered through connectOrScan and removed by disconnect; it turns per-node state changes
     * into button states.
     */
    public final class ConnectionListener implements DeviceConnectionManager.Listener
    {
        public final VirtualKeypadViewModel viewModel = VirtualKeypadViewModel.this;

        @Override
        public final void onStateChanged(String nodeAddr, final DeviceState state)
        {
            Objects.toString(state);
            Logger.log();
            // Taken before the state branches and used only in the disconnected case.
            final boolean isConnectedNode = Objects.equals(nodeAddr, connectedAddress);
            List<MutableLiveData<DeviceState>> indexedStates =
                    stateListenersByAddress.get(nodeAddr);
            if (state == DeviceState.STATE_CONNECTED) {
                // On connect, the address is passed to suppressAddress first. Then, if buttons are
                // registered for it and a keypad connection exists, those buttons show CONNECTING
                // until addEvdeDor finishes.
                deviceService.suppressAddress(nodeAddr);
                if (indexedStates != null && connectedAddress != null) {
                    for (MutableLiveData<DeviceState> indexedState : indexedStates) {
                        indexedState.setValue(DeviceState.STATE_CONNECTING);
                    }

                    // doFinally runs ViewModelRunnable selector 1 with the node and its button
                    // states on success, error or disposal; errors post their message through
                    // postValue.
                    Completable addOperation = deviceService.addEvdeDor(keyPadId,
                            connectedAddress,
                            keyPadAddress, nodeAddr)
                            .doFinally(new ViewModelRunnable(
                                    this, nodeAddr, indexedStates, 1));
                    CallbackCompletableObserver addSubscriber =
                            new CallbackCompletableObserver(error -> messageEvent.postValue(error.getMessage()), NoOpTask.NO_OP_6);
                    addOperation.subscribe(addSubscriber);
                    addDisposable(addSubscriber);
                }
            } else {
                // Any other state is copied to every button registered for the node.
                if (indexedStates != null) {
                    for (MutableLiveData<DeviceState> indexedState : indexedStates) {
                        indexedState.setValue(state);
                    }
                }

                // When the keypad's own device drops, scanning restarts with the same key:
                // disconnect is skipped because the key is unchanged, and the scan starts only if
                // resumed and the service has no connection for connectedAddress.
                if (isConnectedNode && state == DeviceState.STATE_DISCONNECTED) {
                    startScan(scanKey);

                }
            }
        }
    }

    /**
     * Builds the view model from fragment arguments, which are read once when the factory is
     * created.
     */
    public static final class Factory extends FragmentViewModelFactory
    {
        public final int keyPadId;
        public final String keyPadAddress;

        public Factory(final Fragment fragment)
        {
            super(fragment);
            // requireArguments throws if the fragment has no arguments; getVehicleId supplies
            // keyPadId.
            VirtualKeypadFragmentArgs args =
                    VirtualKeypadFragmentArgs.fromBundle(fragment.requireArguments());
            keyPadId = args.getVehicleId();
            keyPadAddress = args.getKeypadAddress();
        }

        @Override
        public final ViewModel createViewModel(final Application application)
        {
            return new VirtualKeypadViewModel(application, keyPadId, keyPadAddress);
        }
    }
}
