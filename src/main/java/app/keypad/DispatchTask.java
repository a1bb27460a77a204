package app.keypad;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import cascade.ble.CascadeDevice;
import app.database.DeviceDao;
import devices.DeviceGroup;
import devices.DeviceGroupAction;
import filters.ChildFilter;
import app.host.DisplayValueMapper;
import ledcontrol.DeviceStateInfo;
import app.ledcontrol.DeviceStatus;
import logging.Logger;
import mappers.DaoCompletableMapper;
import mappers.MediaSessionCallbackMapper;
import maybe.ObservableFromSingle;
import observable.ObservableFlatMap;
import observable.ObservableFlatMapCompletable;
import reactive.Maybe;
import reactive.Scheduler;
import reactive.Single;
import rxandroid.AndroidSchedulers;
import scanning.BleScanner;
import schedulers.SchedulerProvider;
import single.SingleDoOnError;
import single.SingleDoOnSuccess;
import single.SingleFromCallable;
import single.SingleObserveOn;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Runs one of several captured operations. What first to fourth hold depends on kind. A mismatch
 * fails with ClassCastException when run() executes, not at construction.
 */
public final class DispatchTask
  implements Runnable
{
  // Selects which of the captured operations run() performs.
  public final int kind;
  
  public final Object first;
  
  public final Object second;
  
  public final Object third;
  
  public final Object fourth;
  
  public DispatchTask(Object first, Object second, Object third, Object fourth, int kind)
  {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }
  
  @Override
  public final void run()
  {
    switch (this.kind)
    {
    // Retries the scan for address with autoConnect forced to true.
    case 0: 
      {
        DeviceConnectionManager.GatewayCallback callback = (DeviceConnectionManager.GatewayCallback) this.first;
        Context context = (Context) this.second;
        String address = (String) this.third;
        byte[] data = (byte[]) this.fourth;
        callback.outer.scanForDevice(context, address, data, true);
        return;
      }
    // For kinds 1 to 3, second must be a DeviceConnectionManager, or the cast below fails.
    case 1: 
      {
        CascadeDevice device = (CascadeDevice) this.first;
        CascadeDevice.Callback callback = (CascadeDevice.Callback) this.second;
        String fromAddress = (String) this.third;
        String[] childAddresses = (String[]) this.fourth;
        byte[] defaultAddress = CascadeDevice.defaultAddress;
        DeviceConnectionManager manager = (DeviceConnectionManager) callback;
        device.getMacAddress();
        Arrays.toString(childAddresses);
        Logger.info();
        DeviceGroup group = manager.groups.get(device.getMacAddress());
        // Does nothing when no group is registered under the device's MAC address.
        if (group != null)
        {
          // These checks run only when a group exists, and they fail with the given messages.
          Objects.requireNonNull(fromAddress, "fromAddress is null");
          Objects.requireNonNull(childAddresses, "childAddressArr is null");
          ChildFilter filter = new ChildFilter(group, fromAddress, childAddresses, 8);
          // The filter runs on the group's own scheduler. The DeviceGroupAction and the error sink
          // then run on the main thread.
          Single single = new SingleFromCallable<>(filter).subscribeOn(group.scheduler);
          Scheduler mainThread = AndroidSchedulers.mainThread();
          SingleObserveOn observeOn = new SingleObserveOn<>(single, mainThread);
          DeviceGroupAction action = new DeviceGroupAction(group, 1);
          SingleDoOnSuccess onSuccess = new SingleDoOnSuccess<>(observeOn, action);
          DisplayValueMapper errorSink = DisplayValueMapper.ERROR_SINK_TWO;
          new SingleDoOnError<>(onSuccess, errorSink).subscribe();
        }
        return;
      }
    case 2: 
      {
        CascadeDevice device = (CascadeDevice) this.first;
        CascadeDevice.Callback callback = (CascadeDevice.Callback) this.second;
        String address = (String) this.third;
        DeviceStatus[] statuses = (DeviceStatus[]) this.fourth;
        byte[] defaultAddress = CascadeDevice.defaultAddress;
        DeviceConnectionManager manager = (DeviceConnectionManager) callback;
        device.getMacAddress();
        Arrays.toString(statuses);
        Logger.info();
        // Statuses for suppressed addresses are dropped without touching the database.
        if (!manager.suppressedAddresses.contains(address))
        {
          // The stored rows for address are queried on IO, combined with statuses by the mapper,
          // and each result is written back through the dao.
          Maybe rockLights = manager.database.deviceDao().queryRockLights(address).subscribeOn(SchedulerProvider.IO);
          ObservableFromSingle observable = new ObservableFromSingle<>(rockLights);
          MediaSessionCallbackMapper mapper = new MediaSessionCallbackMapper(statuses, 16);
          ObservableFlatMap flatMap = new ObservableFlatMap<>(observable, mapper);
          DeviceDao dao = manager.database.deviceDao();
          DaoCompletableMapper updater = new DaoCompletableMapper(dao, 20);
          new ObservableFlatMapCompletable<>(flatMap, updater).subscribe();
        }
        return;
      }
    case 3: 
      {
        CascadeDevice device = (CascadeDevice) this.first;
        CascadeDevice.Callback callback = (CascadeDevice.Callback) this.second;
        String address = (String) this.third;
        DeviceStateInfo state = (DeviceStateInfo) this.fourth;
        byte[] defaultAddress = CascadeDevice.defaultAddress;
        ((DeviceConnectionManager) callback).saveDeviceStatus(device, address, state);
        return;
      }
    // Any kind other than 0 to 3 restarts scanning. Stopping first keeps the same handler from
    // being started twice, which Android rejects.
    default: 
      {
        BluetoothLeScanner scanner = (BluetoothLeScanner) this.first;
        BleScanner.ResultHandler resultHandler = (BleScanner.ResultHandler) this.second;
        List filters = (List) this.third;
        ScanSettings settings = (ScanSettings) this.fourth;
        scanner.stopScan(resultHandler);
        scanner.startScan(filters, settings, resultHandler);
        return;
      }
    }
  }
}
