/*
 * Tracks the connection of one keypad and its ghost box channels, and exposes them to the screen
 * as LiveData and one-shot events. The constructor watches the keypad row in the database and
 * starts a verify job from the stored mode plus one. updatePayload stores each new payload and,
 * while pendingWrite is set, passes connectionListener to connectOrScan. Connection changes then
 * come back through DeviceConnectionListener: a connected keypad starts a key-state check, a
 * connected channel address starts addEvdeDor, and any other state is copied to the channel
 * LiveData and broadcast. resetStates removes the listener and sets every state back to
 * disconnected, and onCleared calls it.
 */
package com.zennolia.projectx.ui.ghost_box;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.model.DeviceState;
import com.wp.core.lifecycle.BaseAndroidViewModel;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.CallbackCompletableObserver;

import app.device.DeviceSettings;
import app.device.KeypadConfig;

import events.LiveEventFactory;

import app.evdedor.ui.CallbackRunnable;
import app.evdedor.ui.DeviceConnectRunnable;
import app.evdedor.ui.EvdeDorErrorHandler;
import app.evdedor.ui.EvdeDorFragmentArgs;
import app.evdedor.ui.NoOpRunnable;
import app.evdedor.ui.NoOpTask;
import app.evdedor.ui.OwnerErrorHandler;
import app.evdedor.ui.ResultHandler;
import app.evdedor.ui.SwitchObserver;

import app.callbacks.CallbackDispatcher2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.keypad.DeviceConnectionManager;
import app.keypad.PropertyTask;
import app.keypad.UiAction;
import app.keypad.VerifyKeyStateTask;

import livedata.ObservableValue;

import loader.DeviceLoader;

import logging.Logger;

import app.ui.observers.LiveDataObserver;




import state.KeypadState;

import subscribers.CallbackPair;

import app.viewmodel.FragmentViewModelFactory;

/**
 * Holds the connection state of the keypad and of its ghost box channels.
 */
public class EvdeDorViewModel extends BaseAndroidViewModel {
    /**
     * Set back to false on every keypad state other than connected.
     */
    public final MutableLiveData<Boolean> busy = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> keypadBusy = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<KeypadState> pendingCommand = new MutableLiveData<>();
    public final MutableLiveData<DeviceState> evdeDorState = new MutableLiveData<>(DeviceState.STATE_DISCONNECTED);
    /**
     * Arrays.asList gives a fixed-size list of four channel states: entries can be set but not
     * added or removed, and resetStates walks all four.
     */
    public final List<MutableLiveData<DeviceState>> channelStates = Arrays.asList(
            new MutableLiveData<>(DeviceState.STATE_DISCONNECTED),
            new MutableLiveData<>(DeviceState.STATE_DISCONNECTED),
            new MutableLiveData<>(DeviceState.STATE_DISCONNECTED),
            new MutableLiveData<>(DeviceState.STATE_DISCONNECTED)
    );

    public final MutableLiveData<Boolean> connectEnabled = new MutableLiveData<>(Boolean.TRUE);
    public final MutableLiveData<Boolean> keypadEnabled = new MutableLiveData<>(Boolean.TRUE);
    public final ArrayList subscriptions = new ArrayList<>();
    /**
     * Gives out the load callbacks: tryBeginLoad in onDeleteCheck, which may return none, and
     * beginLoad when the keypad connects.
     */
    public final DeviceLoader stateHolder = new DeviceLoader();

    /**
     * Maps a peer address to the channel states it drives; the listener ignores a connected
     * non-keypad address that has no entry here.
     */
    public final HashMap<String, List<MutableLiveData<DeviceState>>> channelStatesByAddress = new HashMap<>();
    public final DeviceConnectionListener connectionListener = new DeviceConnectionListener();

    /**
     * Stays -1 until the verify job has read the keypad row, then holds the saved mode.
     */
    public int nodeIndex = -1;
    /**
     * The last non-null payload given to updatePayload; it is replayed when the keypad
     * disconnects.
     */
    public byte[] lastPayload = null;
    /**
     * updatePayload connects only while this is true.
     */
    public boolean pendingWrite = false;

    public final AppDatabase mDatabase;
    public final DeviceConnectionManager mConnectionManager;
    public final int boxId;
    public final String mEvdeDorAddress;
    /**
     * The same LiveData object as stateHolder.liveData, so a change made through either name is
     * seen through both.
     */
    public final MutableLiveData liveState;
    /**
     * showSyncDialogEvent carries TRUE from showSyncDialog and FALSE when the key-state check
     * reports a mismatch.
     */
    public final ObservableValue<String> messageEvent;
    public final ObservableValue<String> notConnectDialogEvent;
    public final ObservableValue<Boolean> showSyncDialogEvent;
    public final ObservableValue<DeviceSettings> deleteCheckEvent;
    /**
     * Fires with every keypad state other than connected.
     */
    public final ObservableValue<DeviceState> connectStateEvent;

    // The same values under the names the screen's observers and listeners use.
    public final AppDatabase database;
    public final DeviceConnectionManager connectionManager;
    public final int deviceIndex;
    public final int keypadId;
    public final String deviceAddress;
    public final String evdeDorAddress;
    public final String node0Address;
    /**
     * These two are the same objects as stateHolder and channelStates, not copies.
     */
    public final DeviceLoader deviceLoader = stateHolder;
    public final List<MutableLiveData<DeviceState>> evdeDorStates = channelStates;

    public EvdeDorViewModel(Application application, int vehicleId, String address) {
        super(application);

        // The cast needs the Application to be MainApplication; any other class throws
        // ClassCastException here.
        MainApplication mainApplication = (MainApplication) application;
        mDatabase = mainApplication.getDatabase();
        mConnectionManager = DeviceConnectionManager.getInstance(application);

        boxId = vehicleId;
        mEvdeDorAddress = address;
        liveState = stateHolder.liveData;
        database = mDatabase;
        connectionManager = mConnectionManager;
        // The chained assignment gives both fields vehicleId.
        deviceIndex = keypadId = vehicleId;
        deviceAddress = evdeDorAddress = node0Address = address;

        // Each event key is the class string plus the field name, for example "class
        // com.zennolia.projectx.ui.ghost_box.EvdeDorViewModel" + "mMessageEvent". This
        // keeps it apart from the same-named event in SelectChannelViewModel.
        messageEvent = LiveEventFactory.get(String.valueOf(getClass()) + "mMessageEvent");
        notConnectDialogEvent = LiveEventFactory.get(String.valueOf(getClass()) + "mNotConnectDialogEvent");
        showSyncDialogEvent = LiveEventFactory.get(String.valueOf(getClass()) + "mShowSyncDialogEvent");
        deleteCheckEvent = LiveEventFactory.get(String.valueOf(getClass()) + "mDeleteCheckEvent");
        connectStateEvent = LiveEventFactory.get(String.valueOf(getClass()) + "mConnectStateEvent");

        // Rows arrive on the main thread, so the handlers may call setValue, which LiveData allows
        // only there.
        Flowable keypadStream = mDatabase.getCarMakerDao().observeKeypad(vehicleId, address)
                .observeOn(AndroidSchedulers.mainThread());
        // Rows go to ResultHandler and errors to EvdeDorErrorHandler, both with code 0. The
        // CallbackPair is also the disposable handed to addDisposable.
        CallbackPair keypadCallback = new CallbackPair<>(new ResultHandler(this, 0), new EvdeDorErrorHandler(this, 0));
        keypadStream.subscribe(keypadCallback);
        addDisposable(keypadCallback);

        // The view model passes itself as the lifecycle owner for this observer.
        connectEnabled.observe(this, new LiveDataObserver(this, 1));
        // The background event is app-wide and not keyed by class, so every observer of it hears
        // the same signal.
        LiveEventFactory.get("LIVE_EVENT_ENTER_BACKGROUND").observeEvent(this, new SwitchObserver(this, 0));

        /*
        Count this opening: the stored mode (open times) is saved one above its value.
         */
        io.reactivex.Single keypadRow = mDatabase.getCarMakerDao().getKeypad(vehicleId, address).firstOrError();
        // getKeypad has already been queried with this address, so a null address fails here
        // before any verify job starts. The keypad row is read without blocking the constructor,
        // and the job starts as soon as it is read.
        // nodeIndex keeps the saved mode and the new mode is one higher, so a saved 2
        // becomes 3.
        Objects.requireNonNull(address, "keyPadAddress is null");
        Completable verifyJob = keypadRow.flatMapCompletable(config -> {
            int verifyMode = (nodeIndex = ((KeypadConfig) config).mode) + 1;
            // createJob turns the PropertyTask into a Completable that runs only when subscribed.
            return DeviceConnectionManager.createJob(new PropertyTask(mConnectionManager, vehicleId, address, verifyMode));
        });
        // With RxJava's CallbackCompletableObserver the first argument takes errors, so a failed
        // verify goes to CallbackDispatcher2 code 22, and completion runs the no-op.
        CallbackCompletableObserver verifySubscriber = new CallbackCompletableObserver(new CallbackDispatcher2(this, 22), NoOpRunnable.NO_OP_0);
        verifyJob.subscribe(verifySubscriber);
        addDisposable(verifySubscriber);
    }

    public final void onDeleteCheck(DeviceSettings deleteCheck) {
        // A null check is ignored. When tryBeginLoad gives no callback, no addNode job is sent.
        if (deleteCheck != null) {
            DeviceLoader.LoadCallback callback = stateHolder.tryBeginLoad();
            if (callback != null) {
                // The keypad address is passed twice, together with the button index, and the load
                // callback runs only when the job completes.
                Completable job = mConnectionManager.addNode(boxId, mEvdeDorAddress, mEvdeDorAddress, deleteCheck.index)
                        .doOnComplete(new CallbackRunnable(callback, 1));
                // Errors go to ResultHandler code 2, and completion runs the no-op.
                CallbackCompletableObserver subscriber = new CallbackCompletableObserver(new ResultHandler(this, 2), NoOpTask.NO_OP_1);
                job.subscribe(subscriber);
                addDisposable(subscriber);
            }
        }
    }

    /**
     * Takes a new payload for the keypad and, when a write is pending, connects if not yet connected.
     */
    public final void updatePayload(byte[] payload) {
        // Arrays.equals treats two nulls as equal. With a last payload of {1,2}, a new {1,2} keeps
        // the states, while {1,3} or null resets them and removes the listener first.
        if (!Arrays.equals(lastPayload, payload)) {
            resetStates();
        }
        // A null payload may still have reset the states, but it leaves lastPayload unchanged.
        if (payload == null) {
            return;
        }
        lastPayload = payload;
        if (pendingWrite) {
            // Connects only when the manager finds no connected device for the keypad address, so
            // an existing link is not reopened.
            if (mConnectionManager.findConnectedDevice(mEvdeDorAddress, mEvdeDorAddress) == null) {
                mConnectionManager.connectOrScan(getApplication(), mEvdeDorAddress, connectionListener, payload, true);
            }
        }
    }

    public final void applyPayload(byte[] payload) {
        updatePayload(payload);
    }

    public final void showSyncDialog() {
        showSyncDialogEvent.setEvent(Boolean.TRUE);
    }

    /**
     * The listener is removed before the states are reset. Every value is set with setValue, so
     * this must run on the main thread.
     */
    public final void resetStates() {
        DeviceState initialState = DeviceState.STATE_DISCONNECTED;
        mConnectionManager.removeListener(connectionListener);
        evdeDorState.setValue(initialState);
        for (MutableLiveData<DeviceState> channelState : channelStates) {
            channelState.setValue(initialState);
        }
    }

    @Override
    public final void onCleared() {
        // Resets before the base class clears, so the listener is detached while the view model is
        // still whole.
        resetStates();
        super.onCleared();
    }

    /**
     * Reads the vehicle id and keypad address from the navigation arguments each time the fragment
     * builds the factory.
     */
    public static final class EvdeDorViewModelFactory extends FragmentViewModelFactory {
        public final int boxId;
        public final String evdeDorAddress;

        public EvdeDorViewModelFactory(Fragment fragment) {
            super(fragment);

            // The keypad address from the arguments becomes mEvdeDorAddress in the view model.
            EvdeDorFragmentArgs args = EvdeDorFragmentArgs.fromBundle(fragment.requireArguments());
            boxId = args.getVehicleId();
            evdeDorAddress = args.getKeypadAddress();
        }

        @Override
        public final ViewModel createViewModel(Application application) {
            return new EvdeDorViewModel(application, boxId, evdeDorAddress);
        }
    }

    public final class DeviceConnectionListener implements DeviceConnectionManager.Listener {
        public final EvdeDorViewModel viewModel = EvdeDorViewModel.this;

        @Override
        public final void onConnectStateChanged(String address, DeviceState state) {
            Objects.toString(state);
            Logger.debug();
            // A null address from the manager throws NullPointerException here.
            boolean isKeyPadAddress = address.equals(mEvdeDorAddress);
            List<MutableLiveData<DeviceState>> channels = channelStatesByAddress.get(address);

            if (state == DeviceState.STATE_CONNECTED) {
                if (isKeyPadAddress) {
                    // Suppresses the address while the key-state check runs. The success consumer
                    // below releases it.
                    mConnectionManager.suppressAddress(address);
                    DeviceLoader.LoadCallback loadCallback = stateHolder.beginLoad();

                    Objects.requireNonNull(mEvdeDorAddress, "node0Address is null");
                    io.reactivex.Single<Boolean> propertyResult = DeviceConnectionManager.fromCallableOnIo(
                            new VerifyKeyStateTask(mConnectionManager, mEvdeDorAddress, mEvdeDorAddress, boxId));
                    // doOnSuccess runs the UiAction with the load callback before the subscriber
                    // sees the result, so the load is finished before any sync dialog opens.
                    io.reactivex.Single<Boolean> mappedResult = propertyResult.doOnSuccess(matches -> new UiAction(this, loadCallback, 2).run());
                    // A keypad that differs from the database opens the sync dialog without its close icon.
                    io.reactivex.internal.observers.ConsumerSingleObserver<Boolean> subscriber = new io.reactivex.internal.observers.ConsumerSingleObserver<Boolean>(matches -> { mConnectionManager.unsuppressAddress(address); if (!matches) showSyncDialogEvent.setEvent(Boolean.FALSE); }, new OwnerErrorHandler(this, 0));
                    mappedResult.subscribe(subscriber);
                    EvdeDorViewModel.this.addDisposable(subscriber);
                } else if (channels != null) {
                    // The address belongs to a ghost box channel: all of its channels show
                    // connecting until addEvdeDor links it to the keypad.
                    mConnectionManager.suppressAddress(address);
                    for (MutableLiveData<DeviceState> channelState : channels) {
                        channelState.setValue(DeviceState.STATE_CONNECTING);
                    }
                    Completable job = mConnectionManager.addEvdeDor(boxId, mEvdeDorAddress, mEvdeDorAddress, address)
                            .doOnComplete(new DeviceConnectRunnable(this, address, channels));
                    // Errors go to OwnerErrorHandler code 1, and completion runs the no-op.
                    CallbackCompletableObserver subscriber = new CallbackCompletableObserver(new OwnerErrorHandler(this, 1), NoOpRunnable.NO_OP_1);
                    job.subscribe(subscriber);
                    EvdeDorViewModel.this.addDisposable(subscriber);
                }
            } else {
                /*
                Notify all channels with the new state.
                 */
                if (channels != null) {
                    // Non-connected states, for example connecting or disconnected, are copied as
                    // they are to every channel of that address.
                    for (MutableLiveData<DeviceState> channelState : channels) {
                        channelState.setValue(state);
                    }
                }

                if (isKeyPadAddress) {
                    connectStateEvent.setEvent(state);
                    int defaultValue = EvdeDorFragment.DEFAULT_VALUE;
                    // postEvent may be called from any thread; SelectChannelFragment observes this
                    // key.
                    LiveEventFactory.get("KeypadConnectState").postEvent(state);
                    busy.setValue(Boolean.FALSE);
                    if (state == DeviceState.STATE_DISCONNECTED) {
                        // Replays the stored payload. It equals lastPayload, so there is no reset,
                        // and while pendingWrite is set and nothing is connected, connectOrScan
                        // runs again. With no stored payload the call returns at once.
                        updatePayload(lastPayload);
                    }
                }
            }
        }
    }
}
