/*
 * Drives the keypad picker for one vehicle. The constructor subscribes to the database to learn
 * which addresses are already saved for this vehicle. startScanning then sorts each batch of BLE
 * results into the two lists the screen shows, leaving out non-keypads and keypads already saved.
 * A tap goes out on resultEvent unless a save is running, and the fragment answers with select or
 * confirmShareCode. Both stop the scan and write the keypad on an IO thread while loading is true,
 * and onCleared stops any scan still running.
 */
package com.zennolia.projectx.ui.home;

import android.app.Application;
import android.bluetooth.le.ScanResult;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.navigation.NavDirections;

import com.wp.core.lifecycle.BaseAndroidViewModel;
import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ble.model.DeviceType2;
import app.database.DeviceWriteTask;
import app.device.DeviceInfo;
import app.home.SelectKeypadFragmentArgs;
import app.home.SelectKeypadSubscriber;
import app.keypad.DeviceConnectionManager;
import app.ledcontrol.BeaconInfo;
import app.ui.actions.ActionRunnable;
import app.viewmodel.FragmentViewModelFactory;
import ble.BleScanner;
import cascade.ble.BaseLightDevice;
import cascade.ble.CascadeDevice;
import events.LiveEventFactory;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import livedata.ObservableValue;

/**
 * Scans for keypads and adds the tapped one to the vehicle: a fresh keypad gets a new password
 * (see ShareCodeObserver), a shared one is joined with its owner's share code.
 */
public class SelectKeypadViewModel extends BaseAndroidViewModel {

    public final AppDatabase database;
    public final int vehicleId;
    public final BleScanner bluetoothScanner;
    public final DeviceConnectionManager connectionManager;
    /**
     * Holds only the callback registered by the latest startScanning, and is null while no scan
     * runs, which stopScanning relies on.
     */
    public BleScanner.ResultHandler scanCallback;

    /** Keypads that can be added: fresh ones and ones whose owner shares them. */
    public final MutableLiveData<List<BroadcastListAdapter.BroadcastItem>> myDevices = new MutableLiveData<>(Collections.emptyList());
    /** Keypads in use by another phone that does not share them. */
    public final MutableLiveData<List<BroadcastListAdapter.BroadcastItem>> otherDevices = new MutableLiveData<>(Collections.emptyList());
    /**
     * create ignores its key and returns a fresh LiveValue, so this event is not shared with any
     * other view model; database and save errors are posted here.
     */
    public final ObservableValue<String> messageEvent = LiveEventFactory.create(getClass() + "mMessageEvent");
    /** The tapped keypad, for the fragment to ask for a share code or claim it. */
    public final ObservableValue<BroadcastListAdapter.BroadcastItem> resultEvent = LiveEventFactory.create(getClass() + "mResultEvent");
    /** Asks the fragment for the occupied notice. */
    public final ObservableValue<Void> stateEvent = LiveEventFactory.create(getClass() + "mStateEvent");
    /**
     * busy and progress are the same object as loading, so all three read true from the moment
     * save starts until its write ends, whether it succeeds or fails.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> busy = loading;
    public final MutableLiveData<Boolean> progress = loading;
    /**
     * The base class's navigationEvent, exposed under this name as the same object.
     */
    public final ObservableValue<NavDirections> navigation = navigationEvent;
    /** Stored keypads (any vehicle) by address: their password. */
    public final Map<String, Object> keypadValues = new HashMap<>();
    /** Keypads already saved for this vehicle, by address. */
    public final Map<String, Boolean> selectedKeys = new HashMap<>();
    // The select-then-confirm flow of the keypad list binding: the chosen keypad, the keypads
    // already saved (by address), the event a confirmed new keypad goes out on, and the devices
    // shown after a refresh.
    public final MutableLiveData<BroadcastListAdapter.BroadcastItem> selectedDevice = new MutableLiveData<>();
    /**
     * deviceMap and deviceSelectedEvent alias selectedKeys and resultEvent, so the binding sees
     * the same data as the scan filter and selectItem.
     */
    public final Map<String, Boolean> deviceMap = selectedKeys;
    public final ObservableValue<BroadcastListAdapter.BroadcastItem> deviceSelectedEvent = resultEvent;
    /**
     * What refreshDevices puts in both lists before scanning again; it starts as an empty list.
     */
    public List<BroadcastListAdapter.BroadcastItem> foundDevices = Collections.emptyList();

    public SelectKeypadViewModel(Application application, int vehicleId, DeviceType deviceType) {
        super(application);
        this.database = ((MainApplication) application).getDatabase();
        this.vehicleId = vehicleId;
        this.bluetoothScanner = BleScanner.getInstance(application);
        this.connectionManager = DeviceConnectionManager.getInstance(application);
        // Keeps selectedKeys in step with the rows saved for this vehicle and device type; each
        // emission clears and refills it, so a keypad removed from the database passes the scan
        // filter again.
        addDisposable(database.getCarMakerDao().queryDeviceList(vehicleId, deviceType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(devices -> {
                    selectedKeys.clear();
                    // The query's items arrive untyped; each is read as a DeviceInfo and only its
                    // address is kept.
                    for (Object device : (List<?>) devices) {
                        selectedKeys.put(((DeviceInfo) device).address, Boolean.TRUE);
                    }
                }, error -> messageEvent.post(((Throwable) error).getMessage())));
        // The stored keypads of every vehicle go to two SelectKeypadSubscriber instances, the
        // first receiving each emitted list and the second any error.
        addDisposable(database.getCarMakerDao().queryAllDeviceTypes(DeviceType.KEYPAD_WITH_GHOST_BOX)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SelectKeypadSubscriber(this, 0), new SelectKeypadSubscriber(this, 1)));
    }

    public final void startScanning() {
        // Asks for Bluetooth to be turned on but does not wait for it; a startScan that returns
        // false posts msg_open_bluetooth below.
        if (!bluetoothScanner.isBluetoothEnabled()) {
            bluetoothScanner.enableBluetooth();
        }
        // Stops any running scan first so repeated calls never leave two callbacks registered with
        // the scanner.
        stopScanning();
        scanCallback = new BleScanner.ResultHandler() {
            @Override
            public final void onResults(List<ScanResult> results) {
                // Each batch replaces both lists entirely rather than adding to them.
                List<BroadcastListAdapter.BroadcastItem> mine = new ArrayList<>();
                List<BroadcastListAdapter.BroadcastItem> others = new ArrayList<>();
                for (ScanResult result : results) {
                    BeaconInfo beaconInfo = BeaconInfo.parse(result.getScanRecord());
                    // Skips results whose advertisement does not parse, that are not keypads, that
                    // do not map to a CascadeDevice, or whose address is already saved for this
                    // vehicle.
                    if (beaconInfo == null || beaconInfo.deviceType != DeviceType2.TYPE_KEY_PAD
                            || !(BaseLightDevice.fromScanResult(result) instanceof CascadeDevice)
                            || selectedKeys.containsKey(beaconInfo.deviceMac)) {
                        continue;
                    }
                    BroadcastListAdapter.BroadcastItem item = new BroadcastListAdapter.BroadcastItem(beaconInfo, false);
                    // A keypad whose broadcast has data but is not active is held by another phone
                    // that does not share it, so it goes to otherDevices; a fresh keypad or an
                    // active shared one goes to myDevices.
                    if (item.hasData && !item.active) {
                        others.add(item);
                    } else {
                        mine.add(item);
                    }
                }
                // Sorting by title keeps rows in a fixed order across batches; titles arriving as
                // B, A show as A, B.
                Comparator<BroadcastListAdapter.BroadcastItem> byTitle = (a, b) -> a.title.compareTo(b.title);
                Collections.sort(mine, byTitle);
                Collections.sort(others, byTitle);
                myDevices.setValue(mine);
                otherDevices.setValue(others);
            }
        };
        // startScan reports failure by returning false; the message then asks the user to turn
        // Bluetooth on.
        if (!bluetoothScanner.startScan(scanCallback)) {
            messageEvent.setValue(getString(R.string.msg_open_bluetooth));
        }
    }

    /** Shows the devices in foundDevices and scans again. */
    public final void refreshDevices() {
        // Both lists get the same foundDevices until the new scan's first batch replaces them.
        myDevices.setValue(foundDevices);
        otherDevices.setValue(foundDevices);
        startScanning();
    }

    /**
     * Does nothing when no scan is running; clearing scanCallback lets startScanning and onCleared
     * call this unconditionally.
     */
    public final void stopScanning() {
        if (scanCallback != null) {
            bluetoothScanner.stopScan(scanCallback);
            scanCallback = null;
        }
    }

    /** A keypad was tapped in either list. */
    public final void selectItem(BroadcastListAdapter.BroadcastItem item) {
        // Taps are ignored while a save runs, so a second tap cannot start another write before
        // the first ends; a null value counts as not loading.
        if (Boolean.TRUE.equals(loading.getValue())) {
            return;
        }
        // The fragment decides from the item whether to ask for a share code, then calling
        // confirmShareCode, or to claim the keypad, then calling select.
        resultEvent.setValue(item);
    }

    /** A fresh keypad took {@code password}: this phone owns it. */
    public final void select(BroadcastListAdapter.BroadcastItem item, byte[] password) {
        save(item, true, password);
    }

    /** The owner's share code matched: the keypad is added as a shared one. */
    public final void confirmShareCode(BroadcastListAdapter.BroadcastItem item, byte[] password) {
        save(item, false, password);
    }

    private void save(BroadcastListAdapter.BroadcastItem item, boolean isOwner, byte[] password) {
        // Scanning stops first so no further batches replace the lists during the write.
        stopScanning();
        // The keypad is stored under this vehicle with the ghost-box keypad type and that type's
        // label, whatever deviceType the factory passed.
        DeviceInfo device = new state.KeypadState(vehicleId, item.broadcast.deviceMac, DeviceType.KEYPAD_WITH_GHOST_BOX,
                DeviceType.KEYPAD_WITH_GHOST_BOX.getLabel(getApplication()));
        // isOwner is true from select and false from confirmShareCode; the task receives the
        // password alongside it.
        DeviceWriteTask task = new DeviceWriteTask(database.getCarMakerDao(), new DeviceInfo[]{device}, isOwner, password);
        loading.setValue(true);
        // The write runs on an IO thread; doFinally clears loading on the main thread after
        // success or error, and only success runs ActionRunnable with this view model.
        Disposable disposable = Completable.fromAction(task::run)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> loading.setValue(false))
                .subscribe(() -> new ActionRunnable(this, 7).run(),
                        error -> messageEvent.post(error.getMessage()));
        addDisposable(disposable);
    }

    @Override
    public void onCleared() {
        // Stops the scan so the scanner keeps no callback into this view model once it is cleared.
        stopScanning();
        super.onCleared();
    }

    public static final class ViewModelFactory extends FragmentViewModelFactory {
        public final int vehicleId;
        public final DeviceType deviceType;

        public ViewModelFactory(Fragment fragment) {
            super(fragment);
            // requireArguments throws if the fragment has no arguments; fromBundle supplies the
            // vehicle id and device type later passed to the view model's constructor.
            SelectKeypadFragmentArgs args = SelectKeypadFragmentArgs.fromBundle(fragment.requireArguments());
            this.vehicleId = args.getVehicleId();
            this.deviceType = args.getDeviceType();
        }

        @Override
        public final ViewModel createViewModel(Application app) {
            return new SelectKeypadViewModel(app, vehicleId, deviceType);
        }
    }
}
