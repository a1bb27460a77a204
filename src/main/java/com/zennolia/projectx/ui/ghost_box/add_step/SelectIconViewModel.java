/*
 * Holds the state of the icon picker and writes the chosen icon to a keypad channel. The
 * constructor splits the icon enum into two lists, one without and one with a backlight, reads the
 * device type from the database, and reads the channel unless flag is set. selectIcon and
 * setLightBarEnabled both rebuild the two lists so that one icon at most is marked. save chains
 * three device writes and guards itself with busy, which is set when the chain is subscribed.
 */
package com.zennolia.projectx.ui.ghost_box.add_step;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.model.EvdeDorChannel;
import com.zennolia.projectx.model.EvdeDorIcon;
import com.wp.core.lifecycle.BaseAndroidViewModel;

import events.LiveEventFactory;

import livedata.ObservableValue;

import evdedor.SelectIconArgs;
import app.evdedor.step.ViewModelAction;
import app.device.DeviceInfo;
import app.device.DeviceSettings;
import io.reactivex.Completable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.CallbackCompletableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.keypad.DeviceConnectionManager;
import app.keypad.IconUpdateTask;

import app.evdedor.ui.RunnableWrapper;

import app.viewmodel.FragmentViewModelFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Flowable;
import io.reactivex.Single;

public class SelectIconViewModel extends BaseAndroidViewModel {
    public final AppDatabase database;
    /**
     * save checks this before starting; the chain sets it TRUE when subscribed.
     */
    public final MutableLiveData<Boolean> busy = new MutableLiveData<>(Boolean.FALSE);
    /**
     * Replaced in the constructor by the argument, and again by the database value when flag is
     * false.
     */
    public final MutableLiveData<EvdeDorChannel> channel = new MutableLiveData<>(EvdeDorChannel.GHOST_BOX_CHANNEL_1);
    public final int channelSlot;
    public final int deviceId;
    /**
     * Set on the main thread once the keypad lookup emits; null until then.
     */
    public DeviceType deviceType;
    public final MutableLiveData<Boolean> flag = new MutableLiveData<>(Boolean.FALSE);
    public final String keyPadAddress;
    public final MutableLiveData<Boolean> lightBarEnabled = new MutableLiveData<>(Boolean.TRUE);
    public final String node0Address;
    /**
     * Keyed by the class's string form plus "mMessageEvent", so every instance of this class
     * shares one event channel.
     */
    public final ObservableValue<String> messageEvent;
    public final MutableLiveData<List<IconListAdapter.IconItem>> primaryIcons;
    public final DeviceConnectionManager repository;
    public final MutableLiveData<List<IconListAdapter.IconItem>> secondaryIcons;
    public final MutableLiveData<EvdeDorIcon> selectedIcon;
    /**
     * An empty string here means no text is sent; see save.
     */
    public final MutableLiveData<String> searchText = new MutableLiveData<>("");
    // The same values under the names the binding uses.
    public final MutableLiveData<String> search = searchText;
    public final MutableLiveData<Boolean> isLightBarEnabled = lightBarEnabled;

    /**
     * Reads the navigation arguments once from the fragment; requireArguments throws if the
     * fragment has none.
     */
    public static final class ViewModelFactory extends FragmentViewModelFactory {
        public final EvdeDorChannel channel;
        public final int channelSlot;
        public final int deviceId;
        public final boolean flag;
        public final int iconIndex;
        public final String keyPadAddress;
        public final String node0Address;

        public ViewModelFactory(Fragment fragment) {
            super(fragment);
            SelectIconArgs args = SelectIconArgs.fromBundle(fragment.requireArguments());
            this.deviceId = args.deviceId();
            this.node0Address = args.node0Address();
            this.keyPadAddress = args.keyPadAddress();
            this.channelSlot = args.channelSlot();
            this.flag = args.flag();
            this.iconIndex = args.iconIndex();
            this.channel = args.channel();
        }

        @Override
        public final ViewModel createViewModel(Application application) {
            return new SelectIconViewModel(application, this.deviceId, this.node0Address, this.keyPadAddress, this.channelSlot, this.flag, this.channel);
        }
    }

    public SelectIconViewModel(Application application, int deviceId, String node0Address, String keyPadAddress, int channelSlot, boolean flag, EvdeDorChannel evdeDorChannel) {
        super(application);
        this.database = ((MainApplication) application).getDatabase();
        this.repository = DeviceConnectionManager.getInstance(application);
        this.deviceId = deviceId;
        this.node0Address = node0Address;
        this.keyPadAddress = keyPadAddress;
        this.channelSlot = channelSlot;
        this.flag.setValue(flag);
        this.channel.setValue(evdeDorChannel);
        EvdeDorIcon[] values = EvdeDorIcon.values();
        // Index 3 starts selected, matching the item built with 3 == index in the loop below.
        this.selectedIcon = new MutableLiveData<>(values[3]);
        ArrayList arrayList = new ArrayList(values.length);
        ArrayList arrayList2 = new ArrayList(values.length);
        // The last four icons are not offered for selection
        for (int index = 0; index < values.length - 4; index++) {
            // Each offered icon goes into exactly one list: without a backlight into primaryIcons,
            // with one into secondaryIcons. With ten enum values, indexes 0 to 5 are split and 6
            // to 9 are left out.
            if (!values[index].hasBacklight) {
                arrayList.add(new IconListAdapter.IconItem(values[index], 3 == index));
            } else {
                arrayList2.add(new IconListAdapter.IconItem(values[index], 3 == index));
            }
        }
        this.primaryIcons = new MutableLiveData<>(arrayList);
        this.secondaryIcons = new MutableLiveData<>(arrayList2);
        this.messageEvent = LiveEventFactory.get(getClass() + "mMessageEvent");
        // When flag is false, the stored channel settings replace the channel argument.
        // firstOrError takes the first emission, and if the source completes empty the error's
        // message is posted instead.
        if (!flag) {
            Flowable channelSource = this.database.getCarMakerDao().findByChannel(deviceId, keyPadAddress, channelSlot).subscribeOn(io.reactivex.schedulers.Schedulers.io());
            Single channelObserved = channelSource.firstOrError().observeOn(AndroidSchedulers.mainThread());
            // Channel 1 and 2 together are ALL, as on the keypad screen.
            Consumer<DeviceSettings> onChannelLoaded = key -> channel.setValue(key.isChannel1() && key.isChannel2() ? EvdeDorChannel.GHOST_BOX_CHANNEL_ALL
                    : key.isChannel1() ? EvdeDorChannel.GHOST_BOX_CHANNEL_1 : EvdeDorChannel.GHOST_BOX_CHANNEL_2);
            Consumer<Throwable> onChannelError = error -> messageEvent.postValue(error.getMessage());
            io.reactivex.internal.observers.ConsumerSingleObserver channelObserver = new io.reactivex.internal.observers.ConsumerSingleObserver<>(onChannelLoaded, onChannelError);
            channelObserved.subscribe(channelObserver);
            addDisposable(channelObserver);
        }
        Flowable keypadSource = this.database.getCarMakerDao().findByKeypad(deviceId, keyPadAddress).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        Single keypadObserved = keypadSource.firstOrError().observeOn(AndroidSchedulers.mainThread());
        // Errors from this lookup do not touch the screen state, so deviceType may stay null.
        Consumer<DeviceInfo> onKeypadLoaded = keypad -> deviceType = keypad.type;
        Consumer<Throwable> errorHandler = Functions.ERROR_CONSUMER;
        // Keypad lookup errors go to the shared error handler, not to a view model callback.
        io.reactivex.internal.observers.ConsumerSingleObserver keypadObserver = new io.reactivex.internal.observers.ConsumerSingleObserver<>(onKeypadLoaded, errorHandler);
        keypadObserved.subscribe(keypadObserver);
        addDisposable(keypadObserver);
    }

    /**
     * Does nothing while busy is true, so a second tap cannot start a second write. The runnable
     * goes to the completion observer, and failures post their message.
     */
    public final void save(Runnable runnable) {
        Boolean value = this.busy.getValue();
        Objects.requireNonNull(value);
        boolean booleanValue = value.booleanValue();
        // doOnSubscribe runs during the subscribe call on this thread, so busy is already TRUE
        // when a second tap reaches this check.
        if (!booleanValue) {
            EvdeDorIcon value2 = this.selectedIcon.getValue();
            Objects.requireNonNull(value2);
            EvdeDorIcon evdeDorIcon = value2;
            String value3 = this.searchText.getValue();
            Objects.requireNonNull(value3);
            EvdeDorChannel value4 = this.channel.getValue();
            Objects.requireNonNull(value4);
            EvdeDorChannel evdeDorChannel = value4;
            // The text is sent as null when empty: "" becomes null and "Hall" stays "Hall".
            final String str = value3.isEmpty() ? null : value3;
            Boolean value5 = this.lightBarEnabled.getValue();
            Objects.requireNonNull(value5);
            final boolean booleanValue2 = value5.booleanValue();
            // noBacklight comes from the chosen icon, and lightBarOff is the inverse of the light
            // bar switch; both are passed to the channel write and the icon task.
            boolean noBacklight = !evdeDorIcon.hasBacklight;
            boolean lightBarOff = !booleanValue2;

            // The two channel flags come from the selected channel: CHANNEL_1 gives true, false;
            // CHANNEL_2 gives false, true; ALL gives true, true, matching how the constructor maps
            // stored settings back to a channel.
            Completable channelSettings = repository.writeChannelSettings(deviceId, this.node0Address, this.keyPadAddress, lightBarOff, this.channelSlot,
                    evdeDorChannel != EvdeDorChannel.GHOST_BOX_CHANNEL_2,
                    evdeDorChannel != EvdeDorChannel.GHOST_BOX_CHANNEL_1,
                    false,
                    noBacklight,
                    1,
                    10,
                    noBacklight,
                    1);
            DeviceConnectionManager deviceConnectionManager = this.repository;
            int taskDeviceId = this.deviceId;
            String str2 = this.node0Address;
            String taskKeyPadAddress = this.keyPadAddress;
            int taskChannelSlot = this.channelSlot;
            Objects.requireNonNull(deviceConnectionManager);
            Objects.requireNonNull(str2, "node0Address is null");
            Objects.requireNonNull(taskKeyPadAddress, "keyPadAddress is null");

            // andThen subscribes each write only after the one before completes, so the order is
            // channel settings, then the icon, then the light bar settings, and a failure skips
            // the remaining writes. When the light bar is off, Completable.complete() ends the
            // chain at once.
            Completable chained = channelSettings
                    .andThen(DeviceConnectionManager.fromTask(new IconUpdateTask(deviceConnectionManager, lightBarOff, taskDeviceId, taskKeyPadAddress, taskChannelSlot, evdeDorIcon, str, str2)))
                    .andThen(booleanValue2 ? this.repository.writeLightBarSettings(this.deviceId, this.node0Address, this.keyPadAddress, this.channelSlot) : Completable.complete());

            Consumer<Object> onSubscribe = disposable -> busy.setValue(Boolean.TRUE);
            // doFinally runs ViewModelAction after completion, error or disposal alike.
            final Completable withResult = chained.doOnSubscribe(onSubscribe).doFinally(new ViewModelAction(this, 1));
            RunnableWrapper onComplete = new RunnableWrapper(runnable, 3);
            Consumer<Throwable> onFailure = error -> messageEvent.postValue(error.getMessage());
            // RxJava's CallbackCompletableObserver takes the error consumer first and the
            // completion action second.
            final CallbackCompletableObserver observer = new CallbackCompletableObserver(onFailure, onComplete);
            withResult.subscribe(observer);
            addDisposable(observer);
        }
    }

    /**
     * Builds fresh copies of both lists with new immutable items, marked selected only where the
     * icon matches the chosen one, so LiveData gets new values and DiffUtil sees changed contents.
     * Example: picking a backlit icon marks one item in secondaryIcons and none in primaryIcons.
     */
    public final void selectIcon(IconListAdapter.IconItem iconItem) {
        Objects.requireNonNull(iconItem, "item is null");
        List<IconListAdapter.IconItem> value = this.primaryIcons.getValue();
        Objects.requireNonNull(value);
        ArrayList arrayList = new ArrayList(value);
        List<IconListAdapter.IconItem> value2 = this.secondaryIcons.getValue();
        Objects.requireNonNull(value2);
        ArrayList arrayList2 = new ArrayList(value2);
        for (int i = 0; i < arrayList.size(); i++) {
            arrayList.set(i, new IconListAdapter.IconItem(((IconListAdapter.IconItem) arrayList.get(i)).icon, ((IconListAdapter.IconItem) arrayList.get(i)).icon == iconItem.icon));
        }
        for (int i2 = 0; i2 < arrayList2.size(); i2++) {
            arrayList2.set(i2, new IconListAdapter.IconItem(((IconListAdapter.IconItem) arrayList2.get(i2)).icon, ((IconListAdapter.IconItem) arrayList2.get(i2)).icon == iconItem.icon));
        }
        this.primaryIcons.setValue(arrayList);
        this.secondaryIcons.setValue(arrayList2);
        this.selectedIcon.setValue(iconItem.icon);
    }

    /**
     * Acts only on a real change, and a null value counts as false. Turning the light bar on
     * selects ICON_LIGHT_BAR and turning it off selects ICON_IGNITION, replacing any earlier pick;
     * the lists are rebuilt the same way as in selectIcon.
     */
    public final void setLightBarEnabled(boolean z) {
        if (Boolean.TRUE.equals(this.lightBarEnabled.getValue()) != z) {
            this.lightBarEnabled.setValue(z);
            EvdeDorIcon evdeDorIcon = z ? EvdeDorIcon.ICON_LIGHT_BAR : EvdeDorIcon.ICON_IGNITION;
            List<IconListAdapter.IconItem> value = this.primaryIcons.getValue();
            Objects.requireNonNull(value);
            ArrayList arrayList = new ArrayList(value);
            List<IconListAdapter.IconItem> value2 = this.secondaryIcons.getValue();
            Objects.requireNonNull(value2);
            ArrayList arrayList2 = new ArrayList(value2);
            for (int i = 0; i < arrayList.size(); i++) {
                arrayList.set(i, new IconListAdapter.IconItem(((IconListAdapter.IconItem) arrayList.get(i)).icon, ((IconListAdapter.IconItem) arrayList.get(i)).icon == evdeDorIcon));
            }
            for (int i2 = 0; i2 < arrayList2.size(); i2++) {
                arrayList2.set(i2, new IconListAdapter.IconItem(((IconListAdapter.IconItem) arrayList2.get(i2)).icon, ((IconListAdapter.IconItem) arrayList2.get(i2)).icon == evdeDorIcon));
            }
            this.primaryIcons.setValue(arrayList);
            this.secondaryIcons.setValue(arrayList2);
            this.selectedIcon.setValue(evdeDorIcon);
        }
    }
}
