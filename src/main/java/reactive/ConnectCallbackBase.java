package reactive;

import app.connection.ConnectionHandle;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * The source of an observable GATT or connection flow: it reports through the handle it is given.
 */
public interface ConnectCallbackBase extends ObservableOnSubscribe<Object> {
    void subscribe(ConnectionHandle handle) throws Exception;

    @Override
    default void subscribe(ObservableEmitter<Object> emitter) throws Exception {
        subscribe(new ConnectionHandle(emitter));
    }
}
