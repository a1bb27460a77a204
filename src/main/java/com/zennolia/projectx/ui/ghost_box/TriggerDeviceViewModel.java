/*
 * Connects to one ghost box, tracks its connection and sends glow or off effects so the user can
 * spot it. It also keeps a name the user enters for each ghost box address in SharedPreferences.
 * The view model is its own connection listener: it connects in the constructor, reconnects after
 * each disconnect and sets connected once a connection is reported. setGlow sends a SetEffectTask
 * job and saveDeviceName stores deviceName under the ghost box address. onCleared removes the
 * listener.
 */
package com.zennolia.projectx.ui.ghost_box;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;


import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.model.DeviceState;
import com.wp.core.lifecycle.BaseAndroidViewModel;


import protocol.ChannelMode;


import app.evdedor.ui.NoOpRunnable;
import app.evdedor.ui.TriggerDeviceFragmentArgs;

import app.callbacks.CallbackDispatcher;
import app.callbacks.ValueFormatter;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.subscribers.LambdaSubscriber;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.Objects;

import app.keypad.DeviceConnectionManager;
import keypad.SetEffectTask;



import app.viewmodel.FragmentViewModelFactory;

/**
 * Connects to the selected ghost box and lets it glow so the user can identify it.
 */
public class TriggerDeviceViewModel extends BaseAndroidViewModel implements DeviceConnectionManager.Listener {
    /**
     * Receives every state the manager reports.
     */
    public final MutableLiveData<DeviceState> deviceState = new MutableLiveData<>();
    /**
     * Only ever set to TRUE here: it stays null until the first connect and is not cleared on
     * disconnect.
     */
    public final MutableLiveData<Boolean> connected = new MutableLiveData<>();
    public final MutableLiveData<String> deviceName = new MutableLiveData<>("");
    /**
     * While false, setGlow targets evdeDorAddress rather than nodeAddress.
     */
    public boolean useNodeAddress = false;
    public final DeviceConnectionManager connectionManager;
    public final int boxId;
    public final String nodeAddress;
    public final int nodeId;
    public final String evdeDorAddress;
    /**
     * Preference file "DeviceStagingName" opened in mode 0, with ghost box addresses as keys.
     */
    public final SharedPreferences preferences;

    /**
     * The factory's evdeDorAddress holds the keypad address and lands here in nodeAddress. Its
     * nodeAddress holds the ghost box address and lands in evdeDorAddress.
     */
    public TriggerDeviceViewModel(Application application, int box, String add, int index, String evdeDorAdd) {
        super(application);

        final AppDatabase appDatabase = ((MainApplication) application).getDatabase();
        connectionManager = DeviceConnectionManager.getInstance(application);

        boxId = box;
        nodeAddress = add;
        nodeId = index;
        evdeDorAddress = evdeDorAdd;
        // A null ghost box address fails construction here, before any connect call.
        Objects.requireNonNull(evdeDorAdd, "evdeDorAddress cannot be null");
        connectionManager.connect(getApplication(), evdeDorAdd, this, null);

        preferences = getApplication().getSharedPreferences("DeviceStagingName", 0);
        // Shows the saved name, or an empty string when this address has none yet.
        deviceName.setValue(preferences.getString(evdeDorAdd, ""));

        // nodeAddress holds the keypad address here, so this is the keypad row query.
        Flowable source = appDatabase.getCarMakerDao().observeKeypad(box, add).observeOn(AndroidSchedulers.mainThread());
        // Emissions go to CallbackDispatcher code 21. RequestMax asks the source for an unbounded
        // number of rows.
        CallbackDispatcher dispatcher = new CallbackDispatcher(this, 21);
        LambdaSubscriber subscriber = new LambdaSubscriber<>(dispatcher, Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
        try {
            source.subscribe(subscriber);
        } catch (NullPointerException e) {
            // A NullPointerException passes through unchanged. Any other failure is reported to
            // RxJavaPlugins and then rethrown wrapped in a NullPointerException.
            throw e;
        } catch (Throwable e) {
            io.reactivex.plugins.RxJavaPlugins.onError(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
        addDisposable(subscriber);
    }

    public final void setGlow(boolean glow) {
        // true picks GLOW and false picks OFF.
        final ChannelMode inputMode = (glow) ? ChannelMode.GLOW : ChannelMode.OFF;

        final String address;
        if (useNodeAddress) {
            address = nodeAddress;
        } else {
            address = evdeDorAddress;
        }

        // Both addresses must be non-null before the task is built.
        Objects.requireNonNull(address, "node0Address is null");
        Objects.requireNonNull(evdeDorAddress, "evdeDorAddress is null");
        // The first argument runs on completion and the second takes errors. The returned
        // Disposable goes to addDisposable.
        addDisposable(DeviceConnectionManager.createJob(new SetEffectTask(connectionManager, inputMode, address, evdeDorAddress))
                .subscribe(NoOpRunnable.NO_OP_0, ValueFormatter.ALTERNATE));
    }

    @Override
    public final void onConnectStateChanged(String address, DeviceState state) {
        // setValue is only allowed on the main thread, so this callback must arrive there.
        deviceState.setValue(state);
        if (state == DeviceState.STATE_DISCONNECTED) {
            // Reconnects to the address it was given, so every disconnect leads to a new attempt
            // while the listener is in place.
            connectionManager.connect(getApplication(), address, this, null);
        } else if (state == DeviceState.STATE_CONNECTED) {
            connected.setValue(Boolean.TRUE);
        }
    }

    /**
     * Saves the entered name for this ghost box.
     */
    /**
     * The connection status label shown under the ghost box.
     */
    public final String getStatusText(int resId) {
        return getString(resId);
    }

    public final void saveDeviceName() {
        // Throws only if deviceName was set to null, since it starts as an empty string.
        String name = Objects.requireNonNull(deviceName.getValue(), "DeviceName is null");
        // apply writes the preference in the background, without waiting for the disk.
        preferences.edit().putString(evdeDorAddress, name).apply();
    }

    @Override
    public final void onCleared() {
        // Removes itself as listener before the base class clears.
        connectionManager.removeListener(this);
        super.onCleared();
    }

    public static final class TriggerDeviceViewModelFactory extends FragmentViewModelFactory {
        public final int boxId;
        public final String evdeDorAddress;
        public final int nodeId;
        public final String nodeAddress;

        public TriggerDeviceViewModelFactory(Fragment fragment) {
            super(fragment);

            // getKeypadAddress goes to the view model's nodeAddress and getEvdeDorAddress goes to
            // its evdeDorAddress, as the constructor's parameters swap them.
            TriggerDeviceFragmentArgs args = TriggerDeviceFragmentArgs.fromBundle(fragment.requireArguments());
            boxId = args.getVehicleId();
            evdeDorAddress = args.getKeypadAddress();
            nodeId = args.getKeypadKeyIndex();
            nodeAddress = args.getEvdeDorAddress();
        }

        @Override
        public final ViewModel createViewModel(Application application) {
            return new TriggerDeviceViewModel(application, boxId, evdeDorAddress, nodeId, nodeAddress);
        }
    }
}
