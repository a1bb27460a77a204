package com.zennolia.projectx.ui.ghost_box.menu;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.o_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.host.MenuEngineOffTimeoutFragmentArgs;
import app.keypad.DeviceConnectionManager;
import app.viewmodel.FragmentViewModelFactory;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.wp.core.lifecycle.BaseAndroidViewModel;

import callbacks.IndexedCallback;

import events.LiveEventFactory;

import handlers.IndexedHandler;

import livedata.ObservableValue;

import xa.b_2;

import ya.g_2;
import ya.j_2;

/**
 * timeoutValue starts at 3 and enabled at FALSE, so observers see these values at once, before the
 * preset query answers.
 */
public class MenuEngineOffTimeoutViewModel extends BaseAndroidViewModel {

    public final DeviceConnectionManager repository;
    public final int buttonNumber;
    public final String presetKey;
    public final ObservableValue<String> messageEvent;
    public final MutableLiveData<Integer> timeoutValue = new MutableLiveData<>(3);
    public final MutableLiveData<Boolean> enabled = new MutableLiveData<>(Boolean.FALSE);

    public MenuEngineOffTimeoutViewModel(Application application, int buttonNumber, String presetKey) {
        super(application);
        // Casts to MainApplication, so any other Application class throws ClassCastException here.
        AppDatabase database = ((MainApplication) application).getDatabase();
        repository = DeviceConnectionManager.getInstance(application);
        this.buttonNumber = buttonNumber;
        this.presetKey = presetKey;
        // The key is built from getClass(), e.g. "class
        // com.zennolia.projectx.ui.ghost_box.menu.MenuEngineOffTimeoutViewModelmMessageEvent".
        // Every instance of this class gets that same key.
        this.messageEvent = LiveEventFactory.get(getClass() + "mMessageEvent");

        // Query the stored preset and keep the subscription so it is disposed with the view model.
        g_2 query = database.getCarMakerDao().findPreset(buttonNumber, presetKey).c(sb.a_2.c);
        j_2 observed = new gb.c_2<>(query).b(b_2.a());
        IndexedCallback successCallback = new IndexedCallback(this, 29);
        IndexedHandler errorCallback = new IndexedHandler(this, 22);
        hb.b_2 observer = new hb.b_2<>(successCallback, errorCallback);
        observed.a(observer);
        addDisposable(observer);
    }

    /**
     * The arguments are copied into final fields once. createViewModel passes vehicleId as
     * buttonNumber and keypadAddress as presetKey, in that order.
     */
    public static final class Factory extends FragmentViewModelFactory {
        public final int vehicleId;
        public final String keypadAddress;

        public Factory(o_2 fragment) {
            super(fragment);
            MenuEngineOffTimeoutFragmentArgs from = MenuEngineOffTimeoutFragmentArgs.fromBundle(fragment.f0());
            vehicleId = from.getVehicleId();
            keypadAddress = from.getKeypadAddress();
        }

        @NonNull
        @Override
        public ViewModel createViewModel(@NonNull Application application) {
            return new MenuEngineOffTimeoutViewModel(application, vehicleId, keypadAddress);
        }
    }
}
