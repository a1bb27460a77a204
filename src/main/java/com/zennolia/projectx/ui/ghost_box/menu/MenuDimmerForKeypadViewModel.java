package com.zennolia.projectx.ui.ghost_box.menu;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.o_2;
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

import handlers.IndexedHandler;

import livedata.ObservableValue;

import xa.b_2;

import ya.g_2;
import ya.j_2;

/**
 * dimmerValue starts at 50 and enabled at FALSE, so observers get these values at once, before the
 * preset query answers.
 */
public class MenuDimmerForKeypadViewModel extends BaseAndroidViewModel {

    public final DeviceConnectionManager repository;
    public final int buttonNumber;
    public final String presetKey;
    public final ObservableValue<String> messageEvent;
    public final MutableLiveData<Integer> dimmerValue = new MutableLiveData<>(50);
    public final MutableLiveData<Boolean> enabled = new MutableLiveData<>(Boolean.FALSE);

    public MenuDimmerForKeypadViewModel(Application application, int buttonNumber, String presetKey) {
        super(application);
        // Casts to MainApplication, so any other Application class throws ClassCastException here.
        AppDatabase database = ((MainApplication) application).getDatabase();
        repository = DeviceConnectionManager.getInstance(application);
        this.buttonNumber = buttonNumber;
        this.presetKey = presetKey;
        // The key is getClass() text plus "mMessageEvent", so all instances of this class share
        // one key. It differs from the other menu view models because the class name differs.
        this.messageEvent = LiveEventFactory.get(getClass() + "mMessageEvent");

        // Query the stored preset and keep the subscription so it is disposed with the view model.
        g_2 query = database.getCarMakerDao().findPreset(buttonNumber, presetKey).c(sb.a_2.c);
        j_2 observed = new gb.c_2<>(query).b(b_2.a());
        IndexedHandler successCallback = new IndexedHandler(this, 21);
        CallbackDispatcher errorCallback = new CallbackDispatcher(this, 27);
        hb.b_2 observer = new hb.b_2<>(successCallback, errorCallback);
        observed.a(observer);
        addDisposable(observer);
    }

    /**
     * The arguments are copied once, when the factory is built. vehicleId is passed as
     * buttonNumber and keypadAddress as presetKey, in that order.
     */
    public static final class Factory extends FragmentViewModelFactory {
        public final int vehicleId;
        public final String keypadAddress;

        public Factory(o_2 fragment) {
            super(fragment);
            // The fields are final, so later bundle changes are not seen by view models this
            // factory creates.
            MenuDimmerForKeypadFragmentArgs from = MenuDimmerForKeypadFragmentArgs.fromBundle(fragment.f0());
            vehicleId = from.getVehicleId();
            keypadAddress = from.getKeypadAddress();
        }

        @NonNull
        @Override
        public ViewModel createViewModel(@NonNull Application application) {
            return new MenuDimmerForKeypadViewModel(application, vehicleId, keypadAddress);
        }
    }
}
