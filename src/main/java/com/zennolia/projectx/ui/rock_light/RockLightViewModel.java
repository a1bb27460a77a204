/*
 * Holds the state of the rock light screen for one vehicle and one device address. The constructor
 * connects to the device through the shared connection manager with a DeviceStateListener and
 * streams the matching DeviceInfo row from the database into deviceInfo. When the listener sees a
 * connected state it runs a group query task; other states are written to deviceState, and a
 * disconnect triggers a fresh connect. Long presses on group buttons either toggle selection in
 * multi-edit mode or send a GroupTask. Each Rx subscription in the class is passed to
 * addDisposable, and onCleared detaches the listener before the base class clears.
 */
package com.zennolia.projectx.ui.rock_light;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.keypad.DeviceConnectionManager;
import bluetooth.GroupTask;
import bluetooth.GroupsQueryTask;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.CallbackCompletableObserver;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.widget.RockLightGroupButton;
import com.wp.core.lifecycle.BaseAndroidViewModel;

import app.device.DeviceInfo;
import events.LiveEventFactory;
import livedata.ObservableValue;
import loader.DeviceLoader;
import logging.Logger;
import app.ui.observers.LiveDataObserver;
import app.model.RockLightFragmentArgs;
import app.host.ActionDispatcher;
import app.evdedor.ui.ViewModelRunnable;
import app.viewmodel.FragmentViewModelFactory;

import java.util.Objects;

public class RockLightViewModel extends BaseAndroidViewModel {

    public final MutableLiveData<Boolean> menuOpen = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> busy = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> linked = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> syncing = new MutableLiveData<>(false);
    /**
     * Starts as an array of six entries, all false.
     */
    public final MutableLiveData<boolean[]> groupStates = new MutableLiveData<>(new boolean[6]);
    public final MutableLiveData<Boolean> enabled = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> selected = new MutableLiveData<>(false);
    public final MutableLiveData<DeviceInfo> deviceInfo = new MutableLiveData<>();
    public final MutableLiveData<DeviceState> deviceState = new MutableLiveData<>(DeviceState.STATE_DISCONNECTED);
    public final MutableLiveData<Boolean> visible = new MutableLiveData<>(true);

    public final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>(-1);


    public final int groupId;
    public final String address;

    public final DeviceConnectionManager deviceManager;

    public final ObservableValue<String> messageEvent;

    public final ObservableValue<Boolean> transBackEvent;
    public final DeviceLoader requestTracker = new DeviceLoader();
    public final DeviceStateListener deviceListener = new DeviceStateListener();
    public RockLightGroupButton.ItemListener groupListener = new RockLightGroupButton.ItemListener() {

        @Override
        public void onItemClick() {
            menuOpen.setValue(true);
        }

        @Override
        public void onItemLongClick(RockLightGroupButton groupButton) {
            // In multi-edit mode a long press only flips the button's selected state and sends
            // nothing to the device.
            if (groupButton.editMultiMode) {
                groupButton.setSelected(! groupButton.isSelected());
            } else {
                int groupIndex = groupButton.getGroupIndex();
                // When no address was passed in, this throws a NullPointerException carrying this
                // message before any task is built.
                Objects.requireNonNull(address, "rockLightAddress is null");
                // The task carries the stored groupId and the pressed button's index; results are
                // moved to the main thread so the error handler runs there.
                Completable selectGroup = DeviceConnectionManager
                        .createCompletable(new GroupTask(deviceManager, address, groupId, groupIndex, 2))
                        .observeOn(AndroidSchedulers.mainThread());
                // The first argument receives errors and the completion action does nothing.
                CallbackCompletableObserver selectObserver = new CallbackCompletableObserver(new ActionDispatcher(RockLightViewModel.this, 13), () -> { });
                selectGroup.subscribe(selectObserver);
                // Handed to addDisposable like each other subscription in this class.
                addDisposable(selectObserver);
            }
        }
    };

    public RockLightViewModel(Application application, int vehicleId, String rockLightAddress) {
        super(application);
        new MutableLiveData<>("DEVICE NAME");

        AppDatabase database = ((MainApplication) application).getDatabase();

        deviceManager = DeviceConnectionManager.getInstance(application);

        //set arguments
        groupId = vehicleId;
        address = rockLightAddress;

        //initialize events
        messageEvent = LiveEventFactory.create(getClass() + "mMessageEvent");
        transBackEvent = LiveEventFactory.create(getClass() + "mRockTransBackEvent");

        // Connection results arrive through deviceListener; the same listener is removed in
        // onCleared.
        deviceManager.connect(application, rockLightAddress, deviceListener, null);

        Flowable deviceInfoSource = database.getCarMakerDao()
                .getByVehicle(vehicleId, rockLightAddress)
                .observeOn(AndroidSchedulers.mainThread());
        // Each emitted row replaces deviceInfo on the main thread; a stream error is passed to
        // messageEvent as its message text.
        Disposable deviceInfoSubscriber = deviceInfoSource.subscribe(info -> deviceInfo.setValue((DeviceInfo) info),
                e -> messageEvent.setValue(((Throwable) e).getMessage()));
        addDisposable(deviceInfoSubscriber);
        // observeForever is not bound to a lifecycle owner, so this observer stays registered
        // regardless of any view.
        visible.observeForever(new LiveDataObserver(this, 23));
    }

    /**
     * Clears the three connection flags and fires transBackEvent with true, leaving menuOpen
     * unchanged.
     */
    public final void resetConnectionState() {
        busy.setValue(false);
        linked.setValue(false);
        syncing.setValue(false);
        transBackEvent.setValue(true);
    }

    /**
     * Same steps as resetConnectionState, and it also closes the menu by setting menuOpen to
     * false.
     */
    public final void resetAllStates() {
        busy.setValue(false);
        linked.setValue(false);
        syncing.setValue(false);
        transBackEvent.setValue(true);
        menuOpen.setValue(false);
    }


    @Override
    public final void onCleared() {
        deviceManager.removeListener(deviceListener);
        super.onCleared();
    }

    public static final class RockLightViewModelFactory extends FragmentViewModelFactory {

        public final int vehicleId;
        public final String rockLightAddress;

        public RockLightViewModelFactory(androidx.fragment.app.Fragment fragment) {
            super(fragment);

            // requireArguments throws IllegalStateException when the fragment has no arguments
            // bundle; both values are read once here and reused by createViewModel.
            RockLightFragmentArgs args = RockLightFragmentArgs.fromBundle(fragment.requireArguments());
            vehicleId = args.getVehicleId();
            rockLightAddress = args.getRockLightAddress();
        }

        @Override
        public final ViewModel createViewModel(Application application) {
            return new RockLightViewModel(application, vehicleId, rockLightAddress);
        }
    }

    public final class DeviceStateListener implements DeviceConnectionManager.Listener {
        public final RockLightViewModel viewModel = RockLightViewModel.this;

        @Override
        public final void onStateChanged(String deviceAddress, DeviceState state) {
            Objects.toString(state);
            Logger.i();

            if (state == DeviceState.STATE_CONNECTED) {
                // On connect, the address is first passed to suppressAddress, then the group list
                // is queried from the device.
                deviceManager.suppressAddress(deviceAddress);

                DeviceLoader.LoadCallback loadCallback = requestTracker.createCallback();

                Objects.requireNonNull(address, "rockLightAddress is null");
                // The query uses the stored address and groupId; when it completes, a
                // ViewModelRunnable receives the connected address and the loader callback.
                Completable loadGroups = DeviceConnectionManager
                        .createCompletable(new GroupsQueryTask(deviceManager, address, groupId))
                        .doOnComplete(new ViewModelRunnable(this, deviceAddress, loadCallback, 3));
                // This chain has no observeOn, so an error can arrive on a background thread;
                // postValue is used because it may be called from any thread.
                CallbackCompletableObserver loadObserver = new CallbackCompletableObserver(e -> messageEvent.postValue(e.getMessage()), () -> { });
                loadGroups.subscribe(loadObserver);
                addDisposable(loadObserver);
            } else {
                // reconnect after the device dropped the connection
                if (state == DeviceState.STATE_DISCONNECTED) {
                    // Reconnects with the same listener, so the next state change comes back
                    // through this method.
                    deviceManager.connect(
                            getApplication(),
                            deviceAddress,
                            deviceListener,
                            null);
                }

                // Any state other than connected, including disconnected, is published to
                // deviceState.
                deviceState.setValue(state);
            }
        }
    }
}
