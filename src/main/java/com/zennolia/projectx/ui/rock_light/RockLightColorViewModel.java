/*
 * Keeps the color picker's state for one rock light: its selected index, a message event and the
 * color the light currently shows. The constructor subscribes to the light's database row,
 * delivered on the main thread, and stores the color from each emission in subscription. Errors go
 * to an ActionDispatcher, and the subscription is handed to addDisposable. The factory supplies
 * the light id and address from the fragment's navigation arguments.
 */
package com.zennolia.projectx.ui.rock_light;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.rocklight.ColorMode;
import app.host.ActionDispatcher;
import app.keypad.DeviceConnectionManager;
import app.model.RockLightColorFragmentArgs;
import app.viewmodel.FragmentViewModelFactory;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.wp.core.lifecycle.BaseAndroidViewModel;

import events.LiveEventFactory;

import livedata.ObservableValue;

import app.device.RockLight;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class RockLightColorViewModel extends BaseAndroidViewModel {

    /**
     * Starts at -1, outside the 0 to 48 range the color wheel produces.
     */
    public final MutableLiveData<Integer> colorIndex = new MutableLiveData<>(-1);

    public final DeviceConnectionManager repository;
    public final int rockLightId;
    public final String rockLightAddress;
    public final ObservableValue<String> messageEvent;
    public ColorMode subscription;

    public RockLightColorViewModel(Application application, int rockLightId, String rockLightAddress) {
        super(application);
        AppDatabase appDatabase = ((MainApplication) application).getDatabase();
        repository = DeviceConnectionManager.getInstance(application);
        this.rockLightId = rockLightId;
        this.rockLightAddress = rockLightAddress;
        // The name is the class's toString plus a fixed suffix, so it is the same for every
        // instance of this view model.
        this.messageEvent = LiveEventFactory.create(getClass() + "mMessageEvent");
        Flowable source = appDatabase.getCarMakerDao()
                .getRockLight(rockLightId, rockLightAddress)
                .observeOn(AndroidSchedulers.mainThread());
        // The colour the light shows now, as the colour write reads it back: its own while a
        // secondary effect runs, else its selected LED's. Cancel writes it back.
        Disposable observer = source.subscribe(light -> subscription = ((RockLight) light).secondaryEffect != null
                ? ((RockLight) light).color : ((RockLight) light).selectedLed().color, new ActionDispatcher(this, 9));


        addDisposable(observer);
    }

    public static final class RockLightColorViewModelFactory extends FragmentViewModelFactory {

        public final int rockLightId;
        public final String rockLightAddress;

        public RockLightColorViewModelFactory(androidx.fragment.app.Fragment owner) {
            super(owner);
            RockLightColorFragmentArgs args = RockLightColorFragmentArgs.fromBundle(owner.requireArguments());
            // The light id comes from the arguments' vehicle id; requireArguments throws if the
            // fragment has no arguments.
            this.rockLightId = args.getVehicleId();
            this.rockLightAddress = args.getRockLightAddress();
        }

        @Override
        public final ViewModel createViewModel(Application application) {
            // Uses the ids read when the factory was built, not when the model is created.
            return new RockLightColorViewModel(application, rockLightId, rockLightAddress);
        }
    }
}
