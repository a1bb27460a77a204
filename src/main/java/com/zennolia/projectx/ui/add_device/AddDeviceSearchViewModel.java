package com.zennolia.projectx.ui.add_device;

import android.app.Application;
import android.bluetooth.le.ScanResult;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import com.zennolia.projectx.db.AppDatabase;
import androidx.lifecycle.ViewModel;

import com.wp.core.lifecycle.BaseAndroidViewModel;
import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.ih.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.ble.model.DeviceType2;
import app.callbacks.CallbackDispatcher;
import app.callbacks.CallbackDispatcher2;
import app.device.DeviceSettings;
import app.ledcontrol.BeaconInfo;
import app.ui.devices.AddDeviceSearchFragmentArgs;
import app.viewmodel.FragmentViewModelFactory;
import ble.BleScanner;
import events.LiveEventFactory;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.subscribers.LambdaSubscriber;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import livedata.ObservableValue;

/**
 * Searches for ghost boxes to pair with one keypad button. Ghost boxes already paired with this
 * keypad are listed apart (savedDevices) from the others found by the scan (searchResults).
 */
public class AddDeviceSearchViewModel extends BaseAndroidViewModel {
    /** The vehicle id, keypad address and button index of the button being paired. */
    public final int deviceType;
    public final String deviceName;
    public final int deviceSlot;

    public final BleScanner scanner;
    public BleScanner.ResultHandler scanCallback;
    public final SharedPreferences stagingNames;

    public final MutableLiveData<List<DeviceAdapter.AddDeviceListItem>> searchResults = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<List<DeviceAdapter.AddDeviceListItem>> savedDevices = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<List<DeviceAdapter.AddDeviceListItem>> items = searchResults;
    /** The ghost box last tapped; the search binding shows its confirm line while it is usable. */
    public final MutableLiveData<DeviceAdapter.AddDeviceListItem> scannedDevices = new MutableLiveData<>();
    public final ObservableValue<String> noticeEvent;
    public final ObservableValue<Boolean> connectEvent;

    public final ArrayList<DeviceSettings> pairedDevices = new ArrayList<>();
    public final ArrayList<String> pairedAddresses = new ArrayList<>();
    /** Ghost box beacons found by the current scan, by address. */
    public final LinkedHashMap<String, BeaconInfo> foundBeacons = new LinkedHashMap<>();
    // The confirm button of the search binding: the last tapped box, the key it is checked
    // against (keypad address and button index under the binding's names), the database, and
    // the notice shown when nothing is selected.
    public String selectedDeviceId;
    public final String deviceModel;
    public final int deviceVersion;
    public final AppDatabase repository;
    public final Notice toast;

    public interface Notice {
        void show(String message);
    }

    public AddDeviceSearchViewModel(Application application, int vehicleId, String keypadAddress, int keypadKeyIndex) {
        super(application);
        deviceType = vehicleId;
        deviceName = keypadAddress;
        deviceSlot = keypadKeyIndex;
        deviceModel = keypadAddress;
        deviceVersion = keypadKeyIndex;
        repository = ((MainApplication) application).getDatabase();
        scanner = BleScanner.getInstance(application);
        stagingNames = application.getSharedPreferences("DeviceStagingName", 0);
        noticeEvent = LiveEventFactory.get(getClass() + "mNoticeEvent");
        toast = message -> noticeEvent.post(message);
        connectEvent = LiveEventFactory.get(getClass() + "mConnectEvent");

        LambdaSubscriber keypadSubscriber = new LambdaSubscriber<>(new CallbackDispatcher(this, 20), Functions.ERROR_CONSUMER,
                Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
        ((MainApplication) application).getDatabase().getCarMakerDao().observeKeypad(vehicleId, keypadAddress)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(keypadSubscriber);
        addDisposable(keypadSubscriber);
    }

    /** Starts a ghost box scan unless one is running; found boxes appear in searchResults. */
    public final void startScan() {
        if (scanCallback != null) {
            return;
        }
        if (!scanner.isEnabled()) {
            scanner.enable();
        }
        scanCallback = new BleScanner.ResultHandler() {
            @Override
            public void onScanResult(ScanResult scanResult) {
                BeaconInfo beacon = BeaconInfo.parse(scanResult.getScanRecord());
                if (beacon != null && beacon.deviceType == DeviceType2.TYPE_GHOST_BOX && !foundBeacons.containsKey(beacon.deviceMac)) {
                    foundBeacons.put(beacon.deviceMac, beacon);
                    refresh();
                }
            }
        };
        if (!scanner.startScan(scanCallback)) {
            scanCallback = null;
            noticeEvent.post(getString(R.string.msg_open_bluetooth));
        }
    }

    /** The search button: forgets what was found and scans again. */
    public final void startSearch() {
        stopScan();
        foundBeacons.clear();
        refresh();
        startScan();
    }

    public final void stopScan() {
        if (scanCallback != null) {
            scanner.stopScan(scanCallback);
            scanCallback = null;
        }
    }

    /** One row per found ghost box that is not paired with this keypad yet. */
    public final List<DeviceAdapter.AddDeviceListItem> buildItems(List<DeviceAdapter.AddDeviceListItem> list) {
        for (BeaconInfo beacon : foundBeacons.values()) {
            if (!pairedAddresses.contains(beacon.deviceMac)) {
                list.add(new DeviceAdapter.AddDeviceListItem(beacon, null, false, true, true,
                        stagingNames.getString(beacon.deviceMac, "")));
            }
        }
        return list;
    }

    /** Rebuilds both lists; the paired ghost boxes form the history list. */
    public final void refresh() {
        searchResults.setValue(buildItems(new ArrayList<>()));
        ArrayList<DeviceAdapter.AddDeviceListItem> saved = new ArrayList<>();
        for (String address : pairedAddresses) {
            boolean listed = false;
            for (DeviceAdapter.AddDeviceListItem item : saved) {
                listed |= address.equals(item.code);
            }
            if (!listed) {
                saved.add(new DeviceAdapter.AddDeviceListItem(new byte[6], address, false, true,
                        foundBeacons.containsKey(address), stagingNames.getString(address, "")));
            }
        }
        savedDevices.setValue(saved);
    }

    /** A tap on a ghost box: a box that cannot be used shows the occupied notice, any other opens trigger device. */
    public final void selectDevice(DeviceAdapter.AddDeviceListItem item) {
        if (item == null) {
            return;
        }
        if (!item.enabled) {
            connectEvent.post(Boolean.TRUE);
            return;
        }
        stopScan();
        selectedDeviceId = item.code;
        try {
            new CallbackDispatcher2(this, 21).accept(item.code);
        } catch (Exception e) {
            noticeEvent.post(e.getMessage());
        }
    }

    @Override
    public void onCleared() {
        stopScan();
        super.onCleared();
    }

    public static final class AddDeviceSearchViewModelFactory extends FragmentViewModelFactory {
        public final int vehicleId;
        public final String keypadAddress;
        public final int keypadKeyIndex;

        public AddDeviceSearchViewModelFactory(Fragment fragment) {
            super(fragment);
            AddDeviceSearchFragmentArgs args = AddDeviceSearchFragmentArgs.fromBundle(fragment.requireArguments());
            vehicleId = args.getVehicleId();
            keypadAddress = args.getKeypadAddress();
            keypadKeyIndex = args.getKeypadKeyIndex();
        }

        @Override
        public ViewModel createViewModel(Application application) {
            return new AddDeviceSearchViewModel(application, vehicleId, keypadAddress, keypadKeyIndex);
        }
    }
}
