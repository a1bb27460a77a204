/*
 * Loads one rock light from the database by vehicle id and address and keeps the latest row in
 * eventState. Each row's brightness and speed are copied into the seek-bar fields, and its active
 * effect is exposed as mode. requestLoad navigates straight to the prism-cycle or scan screen when
 * the chosen effect is already active; otherwise it first writes the new effect through
 * DeviceConnectionManager and navigates once the write completes. Load and write errors are posted
 * as text on messageEvent, and both subscriptions are handed to addDisposable.
 */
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
import model.RockLightMode;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import app.model.ActionRockLightToRockLightPrismCycle;
import app.model.ActionRockLightToRockLightScan;
import app.model.RockLightLightFragmentArgs;
import app.viewmodel.FragmentViewModelFactory;

import java.util.Objects;

public class RockLightLightViewModel extends BaseAndroidViewModel {
    /**
     * Shared instance from DeviceConnectionManager.getInstance; in this class only requestLoad
     * uses it, to write a new effect.
     */
    public final DeviceConnectionManager repository;
    public final int mediaId;
    public final String folderName;
    public final ObservableValue<String> messageEvent;
    public final MutableLiveData<Integer> countLiveData = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> indexLiveData = new MutableLiveData<>(0);
    public final MutableLiveData<RockLight> eventState = new MutableLiveData<>();
    // The names the binding uses: the light, its id and address, and the two seek bars, which
    // start from the loaded light's brightness and speed.
    public final MutableLiveData<RockLight> lightData = eventState;
    public final int lightId;
    public final String lightName;
    public final MutableLiveData<Integer> brightness = new MutableLiveData<>();
    public final MutableLiveData<Integer> speed = new MutableLiveData<>();
    /**
     * Built during field initialisation; eventState is declared above this line, so it is already
     * assigned when the map is created over it.
     */
    private final LiveData<RockLightMode> mode = getMappedState();

    public final LiveData<RockLightMode> getMode() {
        return mode;
    }


    /**
     * Maps each light to its secondaryEffect when that is non-null and to its base effect
     * otherwise, so a set secondaryEffect always wins. Each call returns a new LiveData, which is
     * why the result is stored once in mode and read through getMode.
     */
    public final LiveData<RockLightMode> getMappedState() {
        return Transformations.map(eventState, light -> light.secondaryEffect != null ? light.secondaryEffect : light.effect);
    }


    public RockLightLightViewModel(@NonNull Application application, int mediaId, String folderName) {
        super(application);
        // The application must be a MainApplication; any other Application type throws
        // ClassCastException here.
        final var database = ((MainApplication)application).getDatabase();
        repository = DeviceConnectionManager.getInstance(application);
        this.mediaId = mediaId;
        this.folderName = folderName;
        this.lightId = mediaId;
        this.lightName = folderName;
        // observeForever needs no lifecycle owner, so brightness and speed follow every light the
        // database emits whether or not a view is observing. A null value leaves the last numbers
        // in place.
        eventState.observeForever(light -> {
            if (light != null) {
                brightness.setValue(light.brightness);
                speed.setValue(light.speed);
            }
        });

        this.messageEvent = LiveEventFactory.create(String.valueOf(getClass()) + "mMessageEvent");

        // The DAO result is a Flowable, so it can emit more than once. observeOn moves each
        // emission to the main thread, because the subscriber calls LiveData.setValue, which is
        // only allowed there.
        final Flowable source = database
                .getCarMakerDao()
                .findByMediaAndFolder(mediaId, folderName)
                .observeOn(AndroidSchedulers.mainThread());
        // Each emitted row replaces eventState, which in turn drives mode, brightness and speed.
        // An error ends the stream, and only its message text is posted on messageEvent.
        final Disposable disposable = source.subscribe(
                light -> eventState.setValue((RockLight) light),
                e -> messageEvent.setValue(((Throwable) e).getMessage())
        );

        addDisposable(disposable);
    }

    /**
     * Chooses the next screen from the mode: prism and prism cycle both lead to the prism-cycle
     * action, scan leads to the scan action, and any other mode sends nothing.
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

    /**
     * Precondition: eventState must already hold a light, otherwise requireNonNull throws
     * NullPointerException before any write or navigation.
     */
    public final void requestLoad(RockLightMode nextState) {
        final var state = Objects.requireNonNull(eventState.getValue());
        // The active effect is picked the same way as in getMappedState.
        final var currentState = state.secondaryEffect != null
                ? state.secondaryEffect
                : state.effect;

        // Choosing the effect that is already active only navigates and skips the write; for
        // example, current prism cycle with next prism cycle goes straight to sendEvent. A mixed
        // pair such as current prism and next prism cycle still writes first, even though both
        // lead to the same screen.
        if ((nextState.isPrism() && currentState.isPrism()) ||
            (nextState.isPrismCycle() && currentState.isPrismCycle()) ||
            (nextState.isScan() && currentState.isScan())) {
            sendEvent(nextState);
            return;
        }

        // Navigation waits for the write's Completable to finish. On failure only the error
        // message is posted and no navigation event is sent.
        final Completable completable = repository.setEffect(mediaId, folderName, nextState);
        // CallbackCompletableObserver is itself a Disposable, so the same object is both
        // subscribed and handed to addDisposable.
        final CallbackCompletableObserver disposable = new CallbackCompletableObserver(
                e -> messageEvent.setValue(e.getMessage()),
                () -> sendEvent(nextState)
        );
        completable.subscribe(disposable);

        addDisposable(disposable);
    }

    /**
     * Reads the vehicle id and light address from the fragment's navigation arguments when
     * constructed. requireArguments throws IllegalStateException if the fragment has no arguments;
     * createViewModel then passes the two stored values on.
     */
    public static final class ArgsFactory extends FragmentViewModelFactory {
        public final int mediaId;
        public final String folderName;

        public ArgsFactory(@NonNull Fragment fragment) {
            super(fragment);

            RockLightLightFragmentArgs args = RockLightLightFragmentArgs.fromBundle(fragment.requireArguments());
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
