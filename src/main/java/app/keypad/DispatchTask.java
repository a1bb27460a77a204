/*
 * One Runnable carries four untyped slots whose meaning depends on kind. Kind 0 scans for a device
 * with autoConnect on. Kind 1 updates a device group's child addresses, kind 2 applies statuses to
 * a stored record, and kind 3 saves a device status. Any other kind restarts a BLE scan. The
 * caller must put the types that each case casts to in the slots, or run() throws
 * ClassCastException.
 */
package app.keypad;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import cascade.ble.CascadeDevice;
import app.database.DeviceDao;
import devices.DeviceGroup;
import app.callbacks.CallbackDispatcher;
import app.callbacks.CallbackDispatcher2;
import app.host.DisplayValueMapper;
import app.ledcontrol.DeviceState2;
import app.ledcontrol.DeviceStatus;
import logging.Logger;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import ble.BleScanner;
import schedulers.SchedulerProvider;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class DispatchTask
  implements Runnable
{
  // Selects which of the captured operations run() performs.
  public final int kind;
  
  /**
   * Each case of run() casts the four slots to its own types.
   */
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
    case 0: 
      {
        DeviceConnectionManager.GatewayCallback callback = (DeviceConnectionManager.GatewayCallback) this.first;
        Context context = (Context) this.second;
        String address = (String) this.third;
        byte[] data = (byte[]) this.fourth;
        // Kind 0 always passes autoConnect as true.
        callback.outer.scanForDevice(context, address, data, true);
        return;
      }
    case 1: 
      {
        CascadeDevice device = (CascadeDevice) this.first;
        CascadeDevice.Callback callback = (CascadeDevice.Callback) this.second;
        String fromAddress = (String) this.third;
        String[] childAddresses = (String[]) this.fourth;
        byte[] defaultAddress = CascadeDevice.defaultAddress;
        // Kinds 1 to 3 require the callback to be the DeviceConnectionManager itself.
        DeviceConnectionManager manager = (DeviceConnectionManager) callback;
        device.getMacAddress();
        Arrays.toString(childAddresses);
        Logger.info();
        // Groups are keyed by the device's MAC address; with no group for it, the child list is
        // dropped.
        DeviceGroup group = manager.groups.get(device.getMacAddress());
        if (group != null)
        {
          Objects.requireNonNull(fromAddress, "fromAddress is null");
          Objects.requireNonNull(childAddresses, "childAddressArr is null");
          // The member update runs on the group's own scheduler. The members that left are then
          // announced on the main thread.
          Single<List<String>> single = Single.fromCallable(() -> group.updateChildren(fromAddress, childAddresses)).subscribeOn(group.scheduler);
          Scheduler mainThread = AndroidSchedulers.mainThread();
          DisplayValueMapper errorSink = DisplayValueMapper.ERROR_SINK_TWO;
          // Success and failure are both handled by the doOn steps, so the subscribe consumer is
          // empty; errors go to ERROR_SINK_TWO.
          single.observeOn(mainThread).doOnSuccess(group::notifyMembers).doOnError(errorSink::accept).subscribe((members, error) -> { });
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
        // Statuses for an address in suppressedAddresses are ignored entirely.
        if (!manager.suppressedAddresses.contains(address))
        {
          // firstElement takes only the first emission of the query; if it emits nothing, mapper
          // and updater never run.
          Maybe rockLights = manager.database.getCarMakerDao().queryDevicesByName(address).subscribeOn(SchedulerProvider.IO).firstElement();
          CallbackDispatcher mapper = new CallbackDispatcher(statuses, 16);
          DeviceDao dao = manager.database.getCarMakerDao();
          CallbackDispatcher2 updater = new CallbackDispatcher2(dao, 20);
          // The found record is passed through mapper, and the updater then supplies the
          // Completable that is subscribed.
          rockLights.map(mapper).flatMapCompletable(updater).subscribe();
        }
        return;
      }
    case 3: 
      {
        CascadeDevice device = (CascadeDevice) this.first;
        CascadeDevice.Callback callback = (CascadeDevice.Callback) this.second;
        String address = (String) this.third;
        DeviceState2 state = (DeviceState2) this.fourth;
        byte[] defaultAddress = CascadeDevice.defaultAddress;
        ((DeviceConnectionManager) callback).saveDeviceStatus(device, address, state);
        return;
      }
    default: 
      {
        BluetoothLeScanner scanner = (BluetoothLeScanner) this.first;
        BleScanner.ResultHandler resultHandler = (BleScanner.ResultHandler) this.second;
        List filters = (List) this.third;
        ScanSettings settings = (ScanSettings) this.fourth;
        // The scan is stopped with the same callback before it starts again, because Android
        // reports an already-started failure if a callback is started while still registered.
        scanner.stopScan(resultHandler.callback);
        scanner.startScan(filters, settings, resultHandler.callback);
        return;
      }
    }
  }
}
