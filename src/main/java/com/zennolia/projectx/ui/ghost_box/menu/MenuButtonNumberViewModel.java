/*
 * Holds the state of the button-number screen and loads one stored preset from the database as
 * soon as it is built. The constructor takes the shared DeviceConnectionManager and opens an event
 * stream keyed by the class name. It then starts an RxJava query whose result or error reaches two
 * dispatcher callbacks on the main thread. The nested Factory takes the two lookup keys from the
 * fragment's navigation arguments and passes them to the constructor, so this view model works
 * only under a fragment that carries those arguments.
 */
package com.zennolia.projectx.ui.ghost_box.menu;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.host.MenuButtonNumberFragmentArgs;
import app.keypad.DeviceConnectionManager;
import app.viewmodel.FragmentViewModelFactory;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.model.KeyPadLayoutType;
import com.wp.core.lifecycle.BaseAndroidViewModel;

import app.callbacks.CallbackDispatcher;
import app.callbacks.CallbackDispatcher2;

import events.LiveEventFactory;

import livedata.ObservableValue;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Flowable;
import io.reactivex.Single;

public class MenuButtonNumberViewModel extends BaseAndroidViewModel {

    public final DeviceConnectionManager repository;
    public final int buttonNumber;
    public final String presetKey;
    public final ObservableValue<String> messageEvent;
    /**
     * Starts at LAYOUT_8_BUTTONS and keeps that value until something else sets it.
     */
    public final MutableLiveData<KeyPadLayoutType> layoutType = new MutableLiveData<>(KeyPadLayoutType.LAYOUT_8_BUTTONS);
    public final MutableLiveData<Boolean> enabled = new MutableLiveData<>(Boolean.FALSE);

    // The same values under the names the click listeners use.
    public final MutableLiveData<Boolean> loading = enabled;
    public final DeviceConnectionManager connectionManager;
    public final ObservableValue<String> errorMessage;

    public MenuButtonNumberViewModel(Application application, int buttonNumber, String presetKey) {
        super(application);
        // The cast assumes the process Application is MainApplication; any other class throws
        // ClassCastException here.
        AppDatabase database = ((MainApplication) application).getDatabase();
        repository = DeviceConnectionManager.getInstance(application);
        this.buttonNumber = buttonNumber;
        this.presetKey = presetKey;
        // The key is getClass() text plus a suffix, for example "class
        // com.zennolia.projectx.ui.ghost_box.menu.MenuButtonNumberViewModelmMessageEvent".
        // Every instance of this class builds the same key.
        this.messageEvent = LiveEventFactory.get(getClass() + "mMessageEvent");
        connectionManager = repository;
        errorMessage = messageEvent;

        // Query the stored preset and keep the subscription so it is disposed with the view model.
        Flowable query = database.getCarMakerDao().findPreset(buttonNumber, presetKey).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        // firstOrError takes the first emitted preset and cancels the Flowable; if the Flowable
        // completes empty, a NoSuchElementException goes to the error callback. observeOn then
        // delivers either outcome on the main thread, where LiveData.setValue may be called.
        Single observed = query.firstOrError().observeOn(AndroidSchedulers.mainThread());
        CallbackDispatcher successCallback = new CallbackDispatcher(this, 26);
        CallbackDispatcher2 errorCallback = new CallbackDispatcher2(this, 28);
        // The observer calls exactly one of the two callbacks, once, and is itself the Disposable
        // passed to addDisposable.
        io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(successCallback, errorCallback);
        observed.subscribe(observer);
        addDisposable(observer);
    }

    public static final class Factory extends FragmentViewModelFactory {
        public final int vehicleId;
        public final String keypadAddress;

        public Factory(Fragment fragment) {
            super(fragment);
            // This runs when the factory is built: requireArguments throws IllegalStateException
            // if the fragment has no arguments bundle yet.
            MenuButtonNumberFragmentArgs from = MenuButtonNumberFragmentArgs.fromBundle(fragment.requireArguments());
            vehicleId = from.getVehicleId();
            keypadAddress = from.getKeypadAddress();
        }

        @NonNull
        @Override
        public ViewModel createViewModel(@NonNull Application application) {
            // vehicleId is passed as buttonNumber and keypadAddress as presetKey, so these two
            // navigation arguments are the keys given to findPreset.
            return new MenuButtonNumberViewModel(application, vehicleId, keypadAddress);
        }
    }
}
