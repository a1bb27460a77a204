/*
 * Holds the state behind the edit-function step screen. The constructor stores identifiers and
 * seeds the lock flag, channel and icon flags from the arguments. It then registers one observer
 * on the auto-start, icon and default flags, so a change to any of them reaches the same handler.
 * When isLocked is false, it loads this key's saved step once, on the io scheduler with results on
 * the main thread. The Factory reads the navigation arguments and passes them in.
 */
package com.zennolia.projectx.ui.ghost_box.add_step;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.callbacks.CallbackDispatcher;
import app.callbacks.CallbackDispatcher2;
import app.evdedor.step.EditFunctionFragmentArgs;
import app.evdedor.ui.SwitchObserver;
import app.keypad.DeviceConnectionManager;
import app.viewmodel.FragmentViewModelFactory;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.model.EvdeDorChannel;
import com.zennolia.projectx.model.EvdeDorIcon;
import com.wp.core.lifecycle.BaseAndroidViewModel;

import events.LiveEventFactory;


import io.reactivex.internal.observers.ConsumerSingleObserver;

import livedata.ObservableValue;

import schedulers.SchedulerProvider;

import mainthread.MainThreadScheduler;

import io.reactivex.Single;
import io.reactivex.Flowable;

public class EditFunctionViewModel extends BaseAndroidViewModel {

    public final MutableLiveData<Boolean> autoStart = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> hasIcon = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> iconEnabled = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isDefault = new MutableLiveData<>(false);
    public final MutableLiveData<Integer> selectedOption = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> maxValue = new MutableLiveData<>(9);
    public final MutableLiveData<Integer> currentValue = new MutableLiveData<>(0);
    public final MutableLiveData<Boolean> isVisible = new MutableLiveData<>(false);
    // The busy flag under the name the finishing action uses.
    public final MutableLiveData<Boolean> loading = isVisible;
    public final MutableLiveData<Boolean> isLocked = new MutableLiveData<>(false);
    public final MutableLiveData<EvdeDorChannel> selectedChannel = new MutableLiveData<>(EvdeDorChannel.GHOST_BOX_CHANNEL_1);

    public final ObservableValue<String> messageEvent;

    public final DeviceConnectionManager repository;

    public final int groupId;
    public final String name;
    public final String key;
    public final int mode;

    /**
     * The isLocked parameter shadows the field of the same name, so this.isLocked is needed to
     * reach the LiveData.
     */
    public EditFunctionViewModel(Application application, int deviceId, String keypadAddress, String nodeAddress, int deviceKeyIndex, boolean isLocked, EvdeDorChannel channel, EvdeDorIcon icon) {
        super(application);
        final AppDatabase database = ((MainApplication) application).getDatabase();

        this.repository = DeviceConnectionManager.getInstance(application);

        this.groupId = deviceId;
        this.name = keypadAddress;
        this.key = nodeAddress;
        this.mode = deviceKeyIndex;

        this.isLocked.setValue(isLocked);
        selectedChannel.setValue(channel);
        // icon must be non-null. With a backlight, hasIcon and isDefault turn true. Without one,
        // both stay false and iconEnabled becomes false.
        iconEnabled.setValue(icon.hasBacklight);
        if (icon.hasBacklight) {
            hasIcon.setValue(true);
            isDefault.setValue(true);
        }

        messageEvent = LiveEventFactory.get(getClass() + "mMessageEvent");

        // One observer serves all three flags. It is added after the values above are set, but
        // LiveData hands each new observer the current value once its owner is active.
        final SwitchObserver observer = new SwitchObserver(this, 5);
        autoStart.observe(this, observer);
        hasIcon.observe(this, observer);
        isDefault.observe(this, observer);

        // This tests the boolean parameter, not the LiveData. An empty query result reaches
        // onError through firstOrError.
        if (!isLocked) {

            //isLocked -> false: 從database取出當前step setting
            Flowable stepQuery = database.getCarMakerDao().getStep(deviceId, nodeAddress, deviceKeyIndex)
                    .subscribeOn(SchedulerProvider.io);
            Single stepSource = stepQuery.firstOrError().observeOn(MainThreadScheduler.get());
            CallbackDispatcher onSuccess = new CallbackDispatcher(this, 22);
            CallbackDispatcher2 onError = new CallbackDispatcher2(this, 25);
            ConsumerSingleObserver stepSubscriber = new ConsumerSingleObserver<>(onSuccess, onError);
            stepSource.subscribe(stepSubscriber);
            addDisposable(stepSubscriber);
        }
    }

    public static final class Factory extends FragmentViewModelFactory {
        public final int groupId;
        public final String name;
        public final String key;
        public final int mode;
        public final boolean isLocked;
        public final int sameDeviceKeyIndex;
        public final EvdeDorChannel channel;
        public final EvdeDorIcon icon;

        public Factory(Fragment fragment) {
            super(fragment);
            EditFunctionFragmentArgs args = EditFunctionFragmentArgs.fromBundle(fragment.requireArguments());
            groupId = args.getVehicleId();
            name = args.getNode0Address();
            key = args.getKeypadAddress();
            mode = args.getKeypadKeyIndex();
            // isInitStep arrives here as isLocked.
            isLocked = args.getIsInitStep();
            sameDeviceKeyIndex = args.getSameDeviceKeyIndex();
            channel = args.getEvdeDorChannel();
            icon = args.getEvdeDorIcon();
        }

        @Override
        public final ViewModel createViewModel(Application application) {
            return new EditFunctionViewModel(application, groupId, name, key, mode, isLocked, channel, icon);
        }
    }
}
