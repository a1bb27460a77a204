/*
 * Backs the engine-off timeout screen. It holds a selected timeout index and an enabled flag, and
 * loads the stored preset once at construction. The query runs on the io scheduler, keeps only its
 * first result, and delivers on the main thread. There, success goes to a dispatcher, and an
 * error's message is pushed onto the class-keyed message stream. Unlike its sibling view models,
 * it keeps no connectionManager, nodeId or node0Address alias. The Factory maps navigation
 * arguments onto the two lookup keys.
 */
package com.zennolia.projectx.ui.ghost_box.menu;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.host.MenuEngineOffTimeoutFragmentArgs;
import app.keypad.DeviceConnectionManager;
import app.viewmodel.FragmentViewModelFactory;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.wp.core.lifecycle.BaseAndroidViewModel;

import app.callbacks.CallbackDispatcher2;

import events.LiveEventFactory;


import livedata.ObservableValue;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Flowable;
import io.reactivex.Single;

public class MenuEngineOffTimeoutViewModel extends BaseAndroidViewModel {

    public final DeviceConnectionManager repository;
    public final int buttonNumber;
    public final String presetKey;
    public final ObservableValue<String> messageEvent;
    /**
     * Starts at 3 and stays there until the success callback or a listener sets it.
     */
    public final MutableLiveData<Integer> timeoutValue = new MutableLiveData<>(3);
    public final MutableLiveData<Boolean> enabled = new MutableLiveData<>(Boolean.FALSE);

    // The same values under the names the listeners use.
    public final MutableLiveData<Integer> selectedTimeoutIndex = timeoutValue;
    public final ObservableValue<String> errorMessage;

    public MenuEngineOffTimeoutViewModel(Application application, int buttonNumber, String presetKey) {
        super(application);
        // Throws ClassCastException if the Application is not a MainApplication.
        AppDatabase database = ((MainApplication) application).getDatabase();
        repository = DeviceConnectionManager.getInstance(application);
        this.buttonNumber = buttonNumber;
        this.presetKey = presetKey;
        // The key is built from getClass(), e.g. "class
        // com.zennolia.projectx.ui.ghost_box.menu.MenuEngineOffTimeoutViewModelmMessageEvent".
        // Every instance of this class gets that same key.
        this.messageEvent = LiveEventFactory.get(getClass() + "mMessageEvent");
        errorMessage = messageEvent;

        // Query the stored preset and keep the subscription so it is disposed with the view model.
        Flowable query = database.getCarMakerDao().findPreset(buttonNumber, presetKey).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        // firstOrError keeps one preset and turns an empty result into a NoSuchElementException;
        // observeOn runs both callbacks on the main thread.
        Single observed = query.firstOrError().observeOn(AndroidSchedulers.mainThread());
        CallbackDispatcher2 successCallback = new CallbackDispatcher2(this, 29);
        // Throwable.getMessage() returns null for exceptions created without a message, so
        // observers of messageEvent have to accept a null string.
        io.reactivex.functions.Consumer<Throwable> errorCallback = error -> messageEvent.postValue(error.getMessage());
        io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(successCallback, errorCallback);
        observed.subscribe(observer);
        addDisposable(observer);
    }

    public static final class Factory extends FragmentViewModelFactory {
        public final int vehicleId;
        public final String keypadAddress;

        public Factory(Fragment fragment) {
            super(fragment);
            MenuEngineOffTimeoutFragmentArgs from = MenuEngineOffTimeoutFragmentArgs.fromBundle(fragment.requireArguments());
            vehicleId = from.getVehicleId();
            keypadAddress = from.getKeypadAddress();
        }

        @NonNull
        @Override
        public ViewModel createViewModel(@NonNull Application application) {
            // vehicleId is passed as buttonNumber and keypadAddress as presetKey.
            return new MenuEngineOffTimeoutViewModel(application, vehicleId, keypadAddress);
        }
    }
}
