package notifications;

import android.bluetooth.BluetoothGattDescriptor;

import com.zennolia.projectx.model.DeviceState;

import io.reactivex.Observable;
import io.reactivex.Observer;
import reactive.ConnectCallbackBase;

/**
 * An Observable over one ConnectCallbackBase: each subscription runs the callback with a fresh
 * handle.
 */
public final class NotifyOperation<T> extends Observable<T> {
    public final ConnectCallbackBase source;

    public NotifyOperation(ConnectCallbackBase source) {
        this.source = source;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        ((Observable<T>) (Observable<?>) Observable.create(source)).subscribe(observer);
    }

    /**
     * What a flow's source may report: items (a state or a descriptor), the end, or an error.
     */
    public interface DeviceEventHandler {
        void handleState(DeviceState state);

        void onReady();

        void onDescriptor(BluetoothGattDescriptor descriptor);

        void onComplete();

        void onError(Throwable error);
    }
}
