/*
 * Reacts to a Boolean connection result for one device connection. When it is true, it points the
 * connection's callback, listener and callback2 at the owning manager and at a new
 * KeyPadStateMapper. It then reports STATE_CONNECTED either at once or, when autoConnect is set,
 * only after a write operation on the IO scheduler completes. When it is false, it starts a new
 * scan for the address, but only if the manager still lists it.
 */
package app.keypad;

import android.content.Context;

import app.session2.ActionHandler;
import cascade.ble.CascadeDevice;
import com.zennolia.projectx.model.DeviceState;
import writes.WriteOperation;
import io.reactivex.functions.Consumer;
import io.reactivex.Completable;
import schedulers.SchedulerProvider;

public final class ConnectCallback
  implements Consumer
{
  public final DeviceConnectionManager.GatewayCallback owner;
  
  public final CascadeDevice connection;
  
  public final boolean autoConnect;
  
  public final String address;
  
  public final Context context;
  
  public final byte[] data;
  
  public ConnectCallback(DeviceConnectionManager.GatewayCallback owner, CascadeDevice connection, boolean autoConnect, String address, Context context, byte[] data)
  {
    this.owner = owner;
    this.connection = connection;
    this.autoConnect = autoConnect;
    this.address = address;
    this.context = context;
    this.data = data;
  }
  
  @Override
  public final void accept(Object value)
  {
    DeviceConnectionManager.GatewayCallback owner = this.owner;
    CascadeDevice connection = this.connection;
    boolean autoConnect = this.autoConnect;
    String address = this.address;
    Context context = this.context;
    byte[] data = this.data;
    // The cast assumes only Boolean values arrive; a null value would fail when unboxed by the if
    // below.
    Boolean connected = (Boolean) value;
    if (connected)
    {
      DeviceConnectionManager manager = owner.outer;
      connection.callback = manager;
      connection.listener = new KeyPadStateMapper(owner, autoConnect, address, connection);
      connection.callback2 = manager;
      // With autoConnect, STATE_CONNECTED is reported on the main thread only after the write
      // completes. A failure goes to ResultCallback, and the empty error handler in subscribe
      // keeps it from reaching RxJava's global error handler.
      if (autoConnect)
      {
        ActionHandler handler = new ActionHandler(connection, address, 12);
        Completable completable = new WriteOperation(handler).subscribeOn(SchedulerProvider.IO);
        ResultCallback resultCallback = new ResultCallback(owner, connection, context, address, data);
        completable.doOnError(resultCallback::accept).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(() -> manager.notifyDeviceState(address, DeviceState.STATE_CONNECTED), error -> { });
      }
      else
      {
        manager.notifyDeviceState(address, DeviceState.STATE_CONNECTED);
      }
    }
    else if (owner.outer.devices.containsKey(address))
    {
      owner.outer.scanForDevice(context, address, data, autoConnect);
    }
  }
}
