/*
 * Backs the keypad dimmer screen. It loads the stored keypad config and turns its brightness into
 * one of three dimmer levels. The constructor resolves the database and the shared
 * DeviceConnectionManager, keys an event stream by class name, and starts a one-shot RxJava query
 * on the io scheduler. On the main thread, the query's success writes dimmerValue, and its error
 * goes to a dispatcher. Several fields are second names for the same objects, so writes through
 * any name are seen under all of them. The Factory supplies the two lookup keys from navigation
 * arguments.
 */
package com.zennolia.projectx.ui.ghost_box.menu;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.host.MenuDimmerForKeypadFragmentArgs;
import app.keypad.DeviceConnectionManager;
import app.viewmodel.FragmentViewModelFactory;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.wp.core.lifecycle.BaseAndroidViewModel;

import app.callbacks.CallbackDispatcher;

import events.LiveEventFactory;

import app.device.KeypadConfig;

import livedata.ObservableValue;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Flowable;
import io.reactivex.Single;

public class MenuDimmerForKeypadViewModel extends BaseAndroidViewModel {

    public final DeviceConnectionManager repository;
    public final int buttonNumber;
    public final String presetKey;
    public final ObservableValue<String> messageEvent;
    /**
     * Holds 50 until the query succeeds; after that, the success callback stores only 0, 1 or 2.
     */
    public final MutableLiveData<Integer> dimmerValue = new MutableLiveData<>(50);
    public final MutableLiveData<Boolean> enabled = new MutableLiveData<>(Boolean.FALSE);

    // The same values under the names the click listeners use.
    public final MutableLiveData<Boolean> inProgress = enabled;
    public final MutableLiveData<Integer> dimmerLevel = dimmerValue;
    public final DeviceConnectionManager connectionManager;
    public final int nodeId;
    public final String node0Address;
    public final ObservableValue<String> errorMessage;

    public MenuDimmerForKeypadViewModel(Application application, int buttonNumber, String presetKey) {
        super(application);
        // The cast requires the Application to be MainApplication, otherwise it throws
        // ClassCastException.
        AppDatabase database = ((MainApplication) application).getDatabase();
        repository = DeviceConnectionManager.getInstance(application);
        this.buttonNumber = buttonNumber;
        this.presetKey = presetKey;
        // getClass() prints as "class
        // com.zennolia.projectx.ui.ghost_box.menu.MenuDimmerForKeypadViewModel", so the key ends
        // in "MenuDimmerForKeypadViewModelmMessageEvent" and is the same for every instance of
        // this class.
        this.messageEvent = LiveEventFactory.get(getClass() + "mMessageEvent");
        connectionManager = repository;
        // nodeId and node0Address carry the same two values as buttonNumber and presetKey under
        // other names.
        nodeId = buttonNumber;
        node0Address = presetKey;
        errorMessage = messageEvent;

        // Query the stored preset and keep the subscription so it is disposed with the view model.
        Flowable query = database.getCarMakerDao().findPreset(buttonNumber, presetKey).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        // firstOrError takes only the first preset, and an empty result becomes a
        // NoSuchElementException; observeOn lets the callbacks set LiveData on the main thread.
        Single observed = query.firstOrError().observeOn(AndroidSchedulers.mainThread());
        // The stored brightness shows as the level that writes it: 25 low, 123 mid, 255 high.
        io.reactivex.functions.Consumer<KeypadConfig> successCallback = config -> dimmerValue.setValue(config.brightness <= 25 ? 0 : config.brightness <= 123 ? 1 : 2);
        // On error, including an empty query, dimmerValue is not written and stays at 50.
        CallbackDispatcher errorCallback = new CallbackDispatcher(this, 27);
        io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(successCallback, errorCallback);
        observed.subscribe(observer);
        addDisposable(observer);
    }

    public static final class Factory extends FragmentViewModelFactory {
        public final int vehicleId;
        public final String keypadAddress;

        public Factory(Fragment fragment) {
            super(fragment);
            MenuDimmerForKeypadFragmentArgs from = MenuDimmerForKeypadFragmentArgs.fromBundle(fragment.requireArguments());
            vehicleId = from.getVehicleId();
            keypadAddress = from.getKeypadAddress();
        }

        @NonNull
        @Override
        public ViewModel createViewModel(@NonNull Application application) {
            // vehicleId is passed as buttonNumber and keypadAddress as presetKey, and these become
            // the keys of the preset lookup.
            return new MenuDimmerForKeypadViewModel(application, vehicleId, keypadAddress);
        }
    }
}
