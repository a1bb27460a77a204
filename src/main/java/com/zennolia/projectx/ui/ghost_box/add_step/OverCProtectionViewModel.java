/*
 * Holds the state behind the over-current protection step screen, with a warning threshold of 19
 * and a maximum of 39 by default. The constructor stores identifiers, seeds the triggered flag and
 * channel, and picks at most one stored step to load. It loads this key's own step when isNew is
 * false, or the step at sameDeviceKeyIndex when isNew is true and that index isn't -1.
 * loadSettings runs the query off the main thread and delivers on it.
 */
package com.zennolia.projectx.ui.ghost_box.add_step;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.callbacks.CallbackDispatcher;
import app.callbacks.CallbackDispatcher2;
import app.evdedor.step.OverCProtectionFragmentArgs;
import app.keypad.DeviceConnectionManager;
import app.viewmodel.FragmentViewModelFactory;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.model.EvdeDorChannel;
import com.wp.core.lifecycle.BaseAndroidViewModel;

import events.LiveEventFactory;


import io.reactivex.internal.observers.ConsumerSingleObserver;

import livedata.ObservableValue;

import schedulers.SchedulerProvider;

import mainthread.MainThreadScheduler;

import io.reactivex.Single;
import io.reactivex.Flowable;

public class OverCProtectionViewModel extends BaseAndroidViewModel {
    public OverCProtectionViewModel(Application application, int deviceId, String keypadAddress, String nodeAddress, int deviceKeyIndex, boolean isNew, int sameDeviceKeyIndex, EvdeDorChannel channel) {
        super(application);
        database = ((MainApplication) application).getDatabase();
        this.repository = DeviceConnectionManager.getInstance(application);

        this.groupId = deviceId;
        this.name = keypadAddress;
        this.key = nodeAddress;
        this.mode = deviceKeyIndex;
        // isNew is kept in isTriggered, which the fragment observes.
        this.isTriggered.setValue(isNew);
        selectedChannel.setValue(channel);
        messageEvent = LiveEventFactory.get(getClass() + "mMessageEvent");

        if (!isNew) {
            loadSettings(deviceKeyIndex);
        } else {
            // -1 means there is no other key index to load from, so a new step keeps the defaults
            // 19 and 39.
            if (sameDeviceKeyIndex != -1) {
                loadSettings(sameDeviceKeyIndex);
            }
        }
    }

    public final MutableLiveData<Integer> warningThreshold = new MutableLiveData<>(19);
    public final MutableLiveData<Integer> maxLevel = new MutableLiveData<>(39);
    public final MutableLiveData<Boolean> enabled = new MutableLiveData<>(false);
    // The busy flag under the name the finishing action uses.
    public final MutableLiveData<Boolean> loading = enabled;
    public final MutableLiveData<EvdeDorChannel> selectedChannel = new MutableLiveData<>(EvdeDorChannel.GHOST_BOX_CHANNEL_1);
    public final MutableLiveData<Boolean> isTriggered = new MutableLiveData<>(false);

    public final ObservableValue<String> messageEvent;

    public final AppDatabase database;
    public final DeviceConnectionManager repository;

    public final int groupId;
    public final String name;
    public final String key;
    public final int mode;

    /**
     * Reads groupId and key from the fields, but the key index comes from the parameter, which
     * shadows the mode field. The constructor sets both fields before calling this.
     */
    public final void loadSettings(int mode) {
        Flowable stepQuery = database.getCarMakerDao().getStep(groupId, key, mode)
                .subscribeOn(SchedulerProvider.io);
        // Only the first emission is used; an empty result goes to onError through firstOrError.
        Single stepSource = stepQuery.firstOrError().observeOn(MainThreadScheduler.get());
        CallbackDispatcher onSuccess = new CallbackDispatcher(this, 24);
        CallbackDispatcher2 onError = new CallbackDispatcher2(this, 27);
        ConsumerSingleObserver stepSubscriber = new ConsumerSingleObserver<>(onSuccess, onError);
        stepSource.subscribe(stepSubscriber);
        addDisposable(stepSubscriber);
    }
    public static final class Factory extends FragmentViewModelFactory {
        public final int groupId;
        public final String name;
        public final String key;
        public final int mode;
        public final boolean triggered;
        public final int savedMode;
        public final EvdeDorChannel channel;

        public Factory(Fragment fragment) {
            super(fragment);
            OverCProtectionFragmentArgs args = OverCProtectionFragmentArgs.fromBundle(fragment.requireArguments());
            groupId = args.getVehicleId();
            name = args.getNode0Address();
            key = args.getKeypadAddress();
            mode = args.getKeypadKeyIndex();
            // isInitStep becomes isNew in the constructor.
            triggered = args.isInitStep();
            savedMode = args.getSameDeviceKeyIndex();
            channel = args.getEvdeDorChannel();
        }

        @Override
        public final ViewModel createViewModel(Application application) {
            return new OverCProtectionViewModel(application, groupId, name, key, mode, triggered, savedMode, channel);
        }
    }
}
