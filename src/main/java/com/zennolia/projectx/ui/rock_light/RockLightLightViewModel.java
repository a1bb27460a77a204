package com.zennolia.projectx.ui.rock_light;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.zennolia.projectx.MainApplication;
import com.wp.core.lifecycle.BaseAndroidViewModel;

import app.keypad.DeviceConnectionManager;
import app.device.RockLight;
import events.LiveEventFactory;
import livedata.ObservableValue;
import app.callbacks.ColorMappers;
import mode.RockLightMode;
import nb.d_2;
import results.ActionResultCallback;
import app.model.ActionRockLightToRockLightPrismCycle;
import app.model.ActionRockLightToRockLightScan;
import app.model.RockLightLightColorMapper;
import app.model.RockLightLightErrorCallback;
import app.model.RockLightLightFragmentArgs;
import app.viewmodel.FragmentViewModelFactory;
import ya.g_2;

import java.util.Objects;

/**
 * Light screen for one rock light, identified by mediaId and folderName. It loads the stored light
 * from the database and writes mode changes to the device.
 */
public class RockLightLightViewModel extends BaseAndroidViewModel {
    public final DeviceConnectionManager repository;
    public final int mediaId;
    public final String folderName;
    public final ObservableValue<String> messageEvent;
    public final MutableLiveData<Integer> countLiveData = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> indexLiveData = new MutableLiveData<>(0);
    public final MutableLiveData<RockLight> eventState = new MutableLiveData<>();


    /**
     * Transformations.map builds a new LiveData on every call. Callers should keep one result
     * rather than observing repeated calls.
     */
    public final LiveData<RockLightMode> getMappedState() {
        return Transformations.map(eventState, ColorMappers.TO_MODE);
    }


    public RockLightLightViewModel(@NonNull Application application, int mediaId, String folderName) {
        super(application);
        // The cast throws ClassCastException unless the application is a MainApplication.
        final var database = ((MainApplication)application).getDatabase();
        repository = DeviceConnectionManager.getInstance(application);
        this.mediaId = mediaId;
        this.folderName = folderName;

        // The key joins the class with the event name, so it differs for each view model type.
        this.messageEvent = LiveEventFactory.create(String.valueOf(getClass()) + "mMessageEvent");

        final g_2 source = database
                .getCarMakerDao()
                .findByMediaAndFolder(mediaId, folderName)
                .c(xa.b_2.a());
        final d_2 disposable = new d_2<>(
                new RockLightLightColorMapper(this, 1),
                new RockLightLightErrorCallback(this, 0)
        );
        source.d(disposable);

        // Handed to the base view model once subscribed, which holds it from here on.
        addDisposable(disposable);
    }

    /**
     * Prism and prism cycle both open the prism-cycle screen and scan opens the scan screen. Any
     * other mode sends nothing.
     */
    public final void sendEvent(RockLightMode state) {
        Object action = null;
        if (state.isPrism() || state.isPrismCycle()) {
            action = new ActionRockLightToRockLightPrismCycle(mediaId, folderName);
        } else if (state.isScan()) {
            action = new ActionRockLightToRockLightScan(mediaId, folderName);
        }

        if (action != null) {
            // Navigation goes through the base view model's event channel
            ((ObservableValue) navigationEvent).setValue(action);
        }
    }

    public final void requestLoad(RockLightMode nextState) {
        // Throws NullPointerException if no light has come from the database yet. When
        // secondaryEffect is set it takes precedence over effect.
        final var state = Objects.requireNonNull(eventState.getValue());
        final var currentState = state.secondaryEffect != null
                ? state.secondaryEffect
                : state.effect;

        // If the chosen mode is in the family already active, the screen only navigates. The
        // device is written only when the family changes.
        if ((nextState.isPrism() && currentState.isPrism()) ||
            (nextState.isPrismCycle() && currentState.isPrismCycle()) ||
            (nextState.isScan() && currentState.isScan())) {
            sendEvent(nextState);
            return;
        }

        final ya.a_2 completable = repository.setEffect(mediaId, folderName, nextState);
        final eb.b_2 disposable = new eb.b_2(
                new RockLightLightColorMapper(this, 0),
                new ActionResultCallback(this, nextState, 2)
        );
        completable.a(disposable);

        addDisposable(disposable);
    }

    public static final class ArgsFactory extends FragmentViewModelFactory {
        public final int mediaId;
        public final String folderName;

        public ArgsFactory(@NonNull Fragment fragment) {
            super(fragment);

            // getVehicleId supplies mediaId and getRockLightAddress supplies folderName.
            RockLightLightFragmentArgs args = RockLightLightFragmentArgs.fromBundle(fragment.f0());
            mediaId = args.getVehicleId();
            folderName = args.getRockLightAddress();
        }

        @NonNull
        @Override
        public final ViewModel createViewModel(@NonNull Application application) {
            return new RockLightLightViewModel(
                    application,
                    mediaId,
                    folderName
            );
        }
    }
}
