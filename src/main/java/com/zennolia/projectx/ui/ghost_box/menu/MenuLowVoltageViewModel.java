/*
 * Backs the low-voltage screen. It holds a cutoff voltage, a second level value, a channel and an
 * enabled flag, and loads the stored preset once at construction. The constructor resolves the
 * database and the shared DeviceConnectionManager, keys an event stream by class name, and starts
 * an RxJava query. The query reads on the io scheduler and delivers on the main thread to two
 * host-side callbacks. Many fields are second names for the same objects, so a write through any
 * of them is visible under all of them. The Factory turns navigation arguments into the two lookup
 * keys.
 */
package com.zennolia.projectx.ui.ghost_box.menu;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.host.ActionDispatcher;
import app.host.MenuLowVoltageFragmentArgs;
import app.host.MenuLowVoltageViewModelConsumer;
import app.keypad.DeviceConnectionManager;
import app.viewmodel.FragmentViewModelFactory;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.model.EvdeDorChannel;
import com.wp.core.lifecycle.BaseAndroidViewModel;

import events.LiveEventFactory;

import livedata.ObservableValue;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Flowable;
import io.reactivex.Single;

public class MenuLowVoltageViewModel extends BaseAndroidViewModel {

    public final DeviceConnectionManager repository;
    public final int buttonNumber;
    public final String presetKey;
    public final ObservableValue<String> messageEvent;
    /**
     * Starts at 22; levelValue starts at 28. Both keep those values until a callback or a listener
     * changes them.
     */
    public final MutableLiveData<Integer> lowVoltageValue = new MutableLiveData<>(22);
    public final MutableLiveData<Integer> levelValue = new MutableLiveData<>(28);
    public final MutableLiveData<Boolean> enabled = new MutableLiveData<>(Boolean.FALSE);

    // The same values under the names the click listeners use.
    public final MutableLiveData<Boolean> inProgress = enabled;
    public final MutableLiveData<Boolean> loading = enabled;
    /**
     * cutoffVoltage is lowVoltageValue and delayIndex is levelValue, as the same objects rather
     * than copies.
     */
    public final MutableLiveData<Integer> cutoffVoltage = lowVoltageValue;
    public final MutableLiveData<Integer> delayIndex = levelValue;
    public final DeviceConnectionManager connectionManager;
    /**
     * nodeId and node0Address repeat buttonNumber and presetKey under other names.
     */
    public final int nodeId;
    public final String node0Address;
    public final ObservableValue<String> errorMessage;
    /**
     * Starts at GHOST_BOX_CHANNEL_1, and nothing in the constructor changes it.
     */
    public final MutableLiveData<EvdeDorChannel> channel = new MutableLiveData<>(EvdeDorChannel.GHOST_BOX_CHANNEL_1);

    public MenuLowVoltageViewModel(Application application, int buttonNumber, String presetKey) {
        super(application);
        // Throws ClassCastException unless the Application is a MainApplication.
        AppDatabase database = ((MainApplication) application).getDatabase();
        repository = DeviceConnectionManager.getInstance(application);
        this.buttonNumber = buttonNumber;
        this.presetKey = presetKey;
        // The key ends in "MenuLowVoltageViewModelmMessageEvent" after the "class
        // com.zennolia.projectx.ui.ghost_box.menu." prefix from getClass(), and it is the same for
        // every instance of this class.
        this.messageEvent = LiveEventFactory.get(getClass() + "mMessageEvent");
        connectionManager = repository;
        nodeId = buttonNumber;
        node0Address = presetKey;
        errorMessage = messageEvent;

        // Query the stored preset and keep the subscription so it is disposed with the view model.
        Flowable query = database.getCarMakerDao().findPreset(buttonNumber, presetKey).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        // firstOrError emits only the first preset, or a NoSuchElementException if there is none;
        // observeOn moves both outcomes onto the main thread.
        Single observed = query.firstOrError().observeOn(AndroidSchedulers.mainThread());
        // The success and error callbacks are host classes given this view model, so they can
        // write its LiveData fields.
        ActionDispatcher successCallback = new ActionDispatcher(this, 0);
        MenuLowVoltageViewModelConsumer errorCallback = new MenuLowVoltageViewModelConsumer(this, 0);
        io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(successCallback, errorCallback);
        observed.subscribe(observer);
        addDisposable(observer);
    }

    public static final class Factory extends FragmentViewModelFactory {
        public final int vehicleId;
        public final String keypadAddress;

        public Factory(Fragment fragment) {
            super(fragment);
            MenuLowVoltageFragmentArgs from = MenuLowVoltageFragmentArgs.fromBundle(fragment.requireArguments());
            vehicleId = from.getVehicleId();
            keypadAddress = from.getKeypadAddress();
        }

        @NonNull
        @Override
        public ViewModel createViewModel(@NonNull Application application) {
            // vehicleId is passed as buttonNumber and keypadAddress as presetKey, and these become
            // the keys of findPreset.
            return new MenuLowVoltageViewModel(application, vehicleId, keypadAddress);
        }
    }
}
