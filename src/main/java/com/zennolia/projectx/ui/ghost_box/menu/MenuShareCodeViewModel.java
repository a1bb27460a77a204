/*
 * The constructor subscribes to the codes the database DAO returns for one vehicle id and keypad
 * address. Those codes are delivered on the main thread, and the subscriber is handed to
 * addDisposable. Message and save events are created under keys built from the class name. The
 * nested factory takes the constructor arguments out of the fragment's navigation bundle.
 */
package com.zennolia.projectx.ui.ghost_box.menu;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.callbacks.CallbackDispatcher;
import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.wp.core.lifecycle.BaseAndroidViewModel;
import events.LiveEventFactory;
import app.host.ActionDispatcher;
import app.host.MenuShareCodeArgs;
import app.keypad.DeviceConnectionManager;
import livedata.ObservableValue;
import state.KeypadState;
import io.reactivex.Flowable;
import schedulers.UiSchedulers;
import subscribers.CallbackPair;
import app.viewmodel.FragmentViewModelFactory;

import java.util.ArrayList;

/**
 * Loads the codes stored for one vehicle and keypad address. Exposes message, save, loading and
 * the allow-others choice to the share-code screen.
 */
public class MenuShareCodeViewModel extends BaseAndroidViewModel {
    @NonNull
    public final DeviceConnectionManager shareRepository;
    public final AppDatabase appDatabase;
    public final String keypadAddress;
    @NonNull
    public final ObservableValue<String> messageEvent;
    @NonNull
    public final ObservableValue<Boolean> saveEvent;
    @NonNull
    public final MutableLiveData<Boolean> allowOthers = new MutableLiveData<>(false);
    @NonNull
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    @NonNull
    public ArrayList shareItems = new ArrayList<>();
    public KeypadState codeDataSource;

    public MenuShareCodeViewModel(@NonNull Application application, int vehicleId, @NonNull String shareAddress) {
        super(application);
        // The cast requires the running Application to be a MainApplication; any other class fails
        // here with a ClassCastException.
        appDatabase = ((MainApplication) application).getDatabase();
        shareRepository = DeviceConnectionManager.getInstance(application);
        keypadAddress = shareAddress;
        // The key joins the class with a suffix, so the message and save events get different
        // keys.
        messageEvent = LiveEventFactory.<String>create(this.getClass() + "mMessageEvent");
        saveEvent = LiveEventFactory.<Boolean>create(this.getClass() + "mSaveEvent");
        final Flowable codes = appDatabase.getCarMakerDao().findCodes(vehicleId, shareAddress)
                .observeOn(UiSchedulers.mainThread());
        final CallbackPair observer = new CallbackPair<>(new CallbackDispatcher(this, 29), new ActionDispatcher(this, 2));
        codes.subscribe(observer);
        // Handing the subscriber to addDisposable lets the base view model hold the subscription
        // together with its own.
        addDisposable(observer);
    }

    public static final class ViewModelFactory extends FragmentViewModelFactory {
        public final int deviceId;
        @NonNull
        public final String deviceName;

        public ViewModelFactory(Fragment fragment) {
            super(fragment);
            // requireArguments throws an IllegalStateException if the fragment has no arguments
            // bundle.
            final MenuShareCodeArgs args = MenuShareCodeArgs.fromBundle(fragment.requireArguments());
            // deviceName carries the keypad address, which the view model stores as keypadAddress.
            this.deviceId = args.getVehicleId();
            this.deviceName = args.getKeypadAddress();
        }

        @NonNull
        @Override
        public final ViewModel createViewModel(@NonNull Application application) {
            // Each call builds a new view model from the stored arguments; the provider decides
            // when to call it.
            return new MenuShareCodeViewModel(application, deviceId, deviceName);
        }
    }
}
