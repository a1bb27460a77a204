/*
 * Watches one rock light by vehicle id and address and publishes its active effect on
 * stateLiveData, taking the secondary effect over the base one when set. Emissions are moved to
 * the main thread before updateState calls setValue. Errors go to a MultiCallbackAdapter instead
 * of messageEvent, and ArgsFactory reads the id and address from the fragment's navigation
 * arguments.
 */
package com.zennolia.projectx.ui.rock_light;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennolia.projectx.MainApplication;
import com.wp.core.lifecycle.BaseAndroidViewModel;

import app.keypad.DeviceConnectionManager;
import events.LiveEventFactory;
import livedata.ObservableValue;
import model.RockLightMode;
import app.device.RockLight;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import rocklight.RockLightScanArgs;
import ui.headlight.support.MultiCallbackAdapter;
import app.viewmodel.FragmentViewModelFactory;

public class RockLightScanViewModel extends BaseAndroidViewModel {
    public final DeviceConnectionManager repository;
    public final int mediaId;
    public final String folderName;
    public final ObservableValue<String> messageEvent;
    public final MutableLiveData<RockLightMode> stateLiveData = new MutableLiveData<>();
    public RockLightMode currentState;

    public RockLightScanViewModel(@NonNull Application application, int mediaId, String folderName) {
        super(application);
        // Casting to MainApplication means any other Application type throws ClassCastException
        // before the query is set up.
        final var database = ((MainApplication)application).getDatabase();
        repository = DeviceConnectionManager.getInstance(application);
        this.mediaId = mediaId;
        this.folderName = folderName;
        this.messageEvent = LiveEventFactory.create(String.valueOf(getClass()) + "mMessageEvent");

        // The Flowable can emit repeatedly, and observeOn keeps every emission on the main thread
        // that setValue needs.
        final Flowable source = database
                .getCarMakerDao()
                .findByMediaAndFolder(mediaId, folderName)
                .observeOn(AndroidSchedulers.mainThread());
        // A row whose secondaryEffect is non-null publishes that value; otherwise it publishes
        // effect. Errors are passed to the callback adapter.
        final Disposable disposable = source.subscribe(
                light -> updateState(((RockLight) light).secondaryEffect != null ? ((RockLight) light).secondaryEffect : ((RockLight) light).effect),
                new MultiCallbackAdapter(this, 7)
        );

        addDisposable(disposable);
    }

    /**
     * Main-thread only, because setValue throws from any other thread.
     */
    public final void updateState(RockLightMode model) {
        stateLiveData.setValue(model);
    }

    public static final class ArgsFactory extends FragmentViewModelFactory {
        public final int mediaId;
        public final String folderName;

        /**
         * Reads the vehicle id and light address at construction, so requireArguments throws
         * IllegalStateException if the fragment has no arguments.
         */
        public ArgsFactory(@NonNull Fragment fragment) {
            super(fragment);

            RockLightScanArgs args = RockLightScanArgs.fromBundle(fragment.requireArguments());
            mediaId = args.getVehicleId();
            folderName = args.getRockLightAddress();
        }

        @NonNull
        @Override
        public final ViewModel createViewModel(@NonNull Application application) {
            return new RockLightScanViewModel(
                    application,
                    mediaId,
                    folderName
            );
        }
    }
}
