/*
 * Scans for nearby BLE beacons of the kind being added and publishes them as sorted BroadcastItem
 * rows through devicesLiveData. The constructor subscribes to the stored devices for deviceId and
 * deviceType, delivered on the main thread. startScanning picks the beacon type from deviceType
 * and asks for Bluetooth to be enabled if it is off. It then registers a callback that, on each
 * batch, filters results, marks rows connected from knownAddresses and trims that set to the
 * addresses still being seen. If the scan cannot start, messageEvent receives a prompt to turn
 * Bluetooth on.
 */
package com.zennolia.projectx.ui.home;

import android.app.Application;
import android.bluetooth.le.ScanResult;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ledcontrol.BeaconInfo;

import ble.BleScanner;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceType;
import com.wp.core.lifecycle.BaseAndroidViewModel;

import cascade.ble.BaseLightDevice;
import cascade.ble.CascadeDevice;

import events.LiveEventFactory;

import app.home.SelectDeviceFragmentArgs;
import app.home.SelectDeviceSubscriber;

import livedata.ObservableValue;

import app.ble.model.DeviceType2;


import app.viewmodel.FragmentViewModelFactory;

import io.reactivex.Flowable;
import subscribers.CallbackPair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class SelectDeviceViewModel extends BaseAndroidViewModel {
    public final AppDatabase database;
    public final int deviceId;

    public final DeviceType deviceType;
    public final ObservableValue<String> messageEvent;
    public final BleScanner bluetoothScanner;
    public final MutableLiveData<List<BroadcastAdapter.BroadcastItem>> devicesLiveData;
    /**
     * Set by startScanning and kept so the scan can later be stopped with it; each startScanning
     * call replaces it.
     */
    public BleScanner.ResultHandler scanCallback;
    /**
     * Addresses left out of every scan batch.
     */
    public final HashSet<String> blockedAddresses = new HashSet<>();
    /**
     * Addresses shown as connected; each batch removes the ones no longer seen.
     */
    public final HashSet<String> knownAddresses = new HashSet<>();

    public SelectDeviceViewModel(Application app, int deviceId, DeviceType deviceType) {
        super(app);
        this.database = ((MainApplication) app).getDatabase();
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.bluetoothScanner = BleScanner.getInstance(app);
        // Starts as an empty list, so the first value observers get is an empty list rather than
        // null.
        this.devicesLiveData = new MutableLiveData<>(Collections.emptyList());
        this.messageEvent = LiveEventFactory.create(getClass() + "mMessageEvent");
        Flowable devices = database.getCarMakerDao()
                .getDevices(deviceId, deviceType)
                .observeOn(AndroidSchedulers.mainThread());
        CallbackPair observer = new CallbackPair<>(new SelectDeviceSubscriber(this, 0), new SelectDeviceSubscriber(this, 1));
        devices.subscribe(observer);
        addDisposable(observer);
    }

    public final void startScanning() {
        DeviceType2 expectedType;
        // Only ordinals 1 and 4 have a beacon type to look for; any other device type returns
        // before Bluetooth or the scanner is touched.
        switch (deviceType.ordinal()) {
            case 1:
                expectedType = DeviceType2.TYPE_ROCK_LIGHT;
                break;
            case 4:
                expectedType = DeviceType2.TYPE_KEY_PAD;
                break;
            default:
                return;
        }

        if (!bluetoothScanner.isBluetoothEnabled()) {
            bluetoothScanner.enableBluetooth();
        }
        scanCallback = new BleScanner.ResultHandler() {
            static final int ZERO = 0;

            @Override
            public final void onResults(List<ScanResult> results) {
                List<BroadcastAdapter.BroadcastItem> broadcasts = new ArrayList<>();
                // A working copy: each address matched in this batch is removed from it, so what
                // remains afterwards are the known addresses not seen this time.
                Set<String> knownAddressesCopy = new HashSet<>(knownAddresses);

                for (ScanResult result : results) {
                    BeaconInfo beaconInfo = BeaconInfo.parse(result.getScanRecord());
                    // A result counts only if its scan record parses, its beacon type matches and
                    // the scan result yields a CascadeDevice.
                    if (beaconInfo != null && beaconInfo.deviceType == expectedType
                            && BaseLightDevice.fromScanResult(result) instanceof CascadeDevice) {
                        String address = beaconInfo.deviceMac;
                        if (blockedAddresses.contains(address)) {
                            continue;
                        }

                        BroadcastAdapter.BroadcastItem result2;
                        // remove returns true only the first time an address appears in a batch,
                        // so a repeated address gets one connected row and then unconnected ones.
                        if (knownAddressesCopy.remove(address)) {
                            result2 = new BroadcastAdapter.BroadcastItem(beaconInfo, true);
                        } else {
                            result2 = new BroadcastAdapter.BroadcastItem(beaconInfo, false);
                        }

                        broadcasts.add(result2);
                    }
                }

                // With knownAddresses {A, B} and a batch holding A and C, the rows are A connected
                // and C not connected; the copy is left with {B}, so knownAddresses becomes {A}.
                knownAddresses.removeAll(knownAddressesCopy);
                // Keeps the rows in label order whatever order the results arrive in.
                Collections.sort(broadcasts, (a, b) -> a.displayName.compareTo(b.displayName));
                devicesLiveData.setValue(broadcasts);
            }

        };

        TimeUnit unit = TimeUnit.SECONDS;
        // When startScan returns false, the open-Bluetooth message is shown; scanCallback stays
        // set even then.
        if (!bluetoothScanner.startScan(scanCallback)) {
            messageEvent.setValue(getString(R.string.msg_open_bluetooth));
        }
    }


    public static final class ViewModelFactory extends FragmentViewModelFactory {
        public final int vehicleId;
        public final DeviceType deviceType;

        public ViewModelFactory(Fragment fragment) {
            super(fragment);
            SelectDeviceFragmentArgs args =
                    SelectDeviceFragmentArgs.fromBundle(fragment.requireArguments());
            // The vehicle id becomes the view model's deviceId argument.
            this.vehicleId = args.getVehicleId();
            this.deviceType = args.getDeviceType();
        }

        @Override
        public final ViewModel createViewModel(Application app) {
            return new SelectDeviceViewModel(app, vehicleId, deviceType);
        }
    }
}
