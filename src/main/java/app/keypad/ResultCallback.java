/*
 * Consumer that, when accepted, closes the device connection on the calling thread and then posts
 * a DispatchTask with the stored listener, context, address and data to the Android main thread
 * through an RxJava Completable. closeConnection is called before the dispatch is scheduled.
 */
package app.keypad;

import android.content.Context;
import ble.BleScanner;
import cascade.ble.BaseLightDevice;
import cascade.ble.CascadeDevice;
import util.function.ThrowingConsumer;

public final class ResultCallback implements ThrowingConsumer {
    public final DeviceConnectionManager.GatewayCallback callback;
    public final CascadeDevice device;
    public final Context context;
    public final String address;
    public final byte[] data;

    public ResultCallback(DeviceConnectionManager.GatewayCallback cb, CascadeDevice device,
                          Context ctx, String addr, byte[] data) {
        this.callback = cb;
        this.device = device;
        this.context = ctx;
        this.address = addr;
        this.data = data;
    }

    @Override
    public void accept(Object error) throws Exception {
        // Close the device connection, then dispatch the result to the listener
        BleScanner.ResultHandler listener = this.callback;
        BaseLightDevice device = this.device;
        Context ctx = this.context;
        String addr = this.address;
        byte[] data = this.data;
        device.closeConnection();
        // subscribeOn with the main-thread scheduler makes the runnable itself, and so the
        // listener call, run on the Android main thread.
        io.reactivex.Completable.fromRunnable(
                new DispatchTask(listener, ctx, addr, data, 0))
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe();
    }
}
