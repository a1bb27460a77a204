/*
 * Holds the state behind the backlight-color step screen and fills it once from the local
 * database. The constructor stores the identifiers, seeds the enabled flag and channel, and
 * subscribes one-shot queries. It always loads the step list for the device and address, and also
 * loads this key's saved step when isNew is false. Queries run on the io scheduler and deliver on
 * the main thread. The Factory builds the view model from the fragment's navigation arguments.
 */
package com.zennolia.projectx.ui.ghost_box.add_step;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.callbacks.CallbackDispatcher2;
import app.evdedor.step.BackLightColorConsumer;
import app.evdedor.step.BackLightColorFragmentArgs;
import app.keypad.DeviceConnectionManager;
import app.viewmodel.FragmentViewModelFactory;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.model.EvdeDorChannel;
import com.wp.core.lifecycle.BaseAndroidViewModel;

import functions.RxFunctions;

import events.LiveEventFactory;


import io.reactivex.internal.observers.ConsumerSingleObserver;

import livedata.ObservableValue;

import schedulers.SchedulerProvider;

import mainthread.MainThreadScheduler;

import io.reactivex.Single;
import io.reactivex.Flowable;

public class BackLightColorViewModel extends BaseAndroidViewModel {
    /**
     * Field initializers run after super(application) and before this body, so the LiveData fields
     * already exist here. The setValue calls mean the constructor must run on the main thread.
     */
    public BackLightColorViewModel(Application application, int deviceId, String keypadAddress, String nodeAddress, int deviceKeyIndex, boolean isNew, EvdeDorChannel channel) {
        super(application);
        AppDatabase database = ((MainApplication) application).getDatabase();
        this.repository = DeviceConnectionManager.getInstance(application);

        // Identifiers are stored before any query is subscribed, so results delivered later on the
        // main thread can read them.
        this.groupId = deviceId;
        // The Factory passes the node-0 address second and the keypad address third. So name and
        // deviceName hold the former, and key and deviceKey hold the latter.
        this.name = keypadAddress;
        this.key = nodeAddress;
        this.deviceName = keypadAddress;
        this.deviceKey = nodeAddress;
        this.mode = deviceKeyIndex;

        isEnabled.setValue(isNew);
        selectedChannel.setValue(channel);
        // Class.toString() gives the key "class
        // com.zennolia.projectx.ui.ghost_box.add_step.BackLightColorViewModelmMessageEvent",
        // one per view model class.
        messageEvent = LiveEventFactory.get(getClass() + "mMessageEvent");

        if (!isNew) {

            //isNew -> false: 從database取出當前step setting
            Flowable stepQuery = database.getCarMakerDao().getStep(deviceId, nodeAddress, deviceKeyIndex)
                    .subscribeOn(SchedulerProvider.io);
            // firstOrError takes only the first emission; if the query completes without one, the
            // error callback runs.
            Single stepSource = stepQuery.firstOrError().observeOn(MainThreadScheduler.get());
            ConsumerSingleObserver stepSubscriber = new ConsumerSingleObserver<>(new CallbackDispatcher2(this, 24), new BackLightColorConsumer(this, 1));
            stepSource.subscribe(stepSubscriber);
            addDisposable(stepSubscriber);
        }

        //通常初始化刷新畫面使用資料庫狀態
        Flowable stepsQuery = database.getCarMakerDao().getSteps(deviceId, nodeAddress)
                .subscribeOn(SchedulerProvider.io);
        // This query runs whether or not a saved step exists. Its failures go to the shared
        // ON_ERROR handler instead of a screen-specific one.
        Single stepsSource = stepsQuery.firstOrError().observeOn(MainThreadScheduler.get());
        ConsumerSingleObserver stepsSubscriber = new ConsumerSingleObserver<>(new BackLightColorConsumer(this, 0), RxFunctions.ON_ERROR);
        stepsSource.subscribe(stepsSubscriber);
        addDisposable(stepsSubscriber);
    }

    public final MutableLiveData<Boolean> isPowerOn = new MutableLiveData<>(false);
    /**
     * Holds -1 until an index is set; getColorForIndex accepts 0 to 48.
     */
    public final MutableLiveData<Integer> selectedColorIndex = new MutableLiveData<>(-1);
    public final MutableLiveData<EvdeDorChannel> selectedChannel = new MutableLiveData<>(EvdeDorChannel.GHOST_BOX_CHANNEL_1);
    public final MutableLiveData<Boolean> isEnabled = new MutableLiveData<>(false);
    public final ObservableValue<String> messageEvent;
    public final DeviceConnectionManager repository;

    public final int groupId;
    public final String name;
    public final String key;
    public final int mode;
    // The two addresses under the names the save listener uses.
    public final String deviceName;
    public final String deviceKey;

    public static final class Factory extends FragmentViewModelFactory {
        public final int groupId;
        public final String name;
        public final String key;
        public final int mode;
        public final boolean enabled;
        public final EvdeDorChannel channel;

        public Factory(Fragment fragment) {
            super(fragment);
            // requireArguments throws if the fragment carries no arguments, so the screen must be
            // opened with them.
            BackLightColorFragmentArgs args = BackLightColorFragmentArgs.fromBundle(fragment.requireArguments());
            groupId = args.getVehicleId();
            name = args.getNode0Address();
            key = args.getKeypadAddress();
            mode = args.getKeypadKeyIndex();
            // isInitStep becomes isNew, so true skips loading the saved step.
            enabled = args.getIsInitStep();
            channel = args.getEvdeDorChannel();
        }

        @Override
        public final ViewModel createViewModel(Application application) {
            return new BackLightColorViewModel(application, groupId, name, key, mode, enabled, channel);
        }
    }
}
