/*
 * Forwards one device flow's callbacks into an RxJava emitter. State and descriptor callbacks
 * become items, onReady and onComplete both end the stream, and onError fails it.
 */
package app.connection;

import android.bluetooth.BluetoothGattDescriptor;

import com.zennolia.projectx.model.DeviceState;

import io.reactivex.ObservableEmitter;
import notifications.NotifyOperation;

/**
 * The emitter side of one observed flow: states or descriptors go out as items, readiness ends the
 * flow.
 */
public final class ConnectionHandle implements NotifyOperation.DeviceEventHandler {
    public final ObservableEmitter<Object> emitter;

    public ConnectionHandle(ObservableEmitter<Object> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void handleState(DeviceState state) {
        emitter.onNext(state);
    }

    @Override
    public void onReady() {
        // Readiness ends the stream just as onComplete does, so subscribers see completion once
        // the device is ready.
        emitter.onComplete();
    }

    @Override
    public void onDescriptor(BluetoothGattDescriptor descriptor) {
        emitter.onNext(descriptor);
    }

    @Override
    public void onComplete() {
        emitter.onComplete();
    }

    @Override
    public void onError(Throwable error) {
        emitter.onError(error);
    }
}
