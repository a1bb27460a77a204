package loader;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * Lets a screen run one device operation at a time. acquire hands out the one lease (or null while
 * another is out); finishing the lease frees the loader again. The state (idle, busy, loading
 * with the loading dialog) is published on liveData.
 */
public class DeviceLoader {

    /** IDLE: nothing running; BUSY: an operation without dialog; LOADING: one with the dialog. */
    public enum ConnectionState {
        IDLE, BUSY, LOADING
    }

    public interface Callback {
        void onDone();
    }

    /** Told when a lease of a loading operation ends. */
    public interface DialogListener {
        void onDialogResult(LoadCallback callback);
    }

    /** Told when a lease of a silent operation ends. */
    public interface DeviceLoaderListener {
        void handleResult(LoadCallback callback);
    }

    /** One lease. Every name below ends it; only the first call counts. */
    public static final class LoadCallback implements Callback {
        public final DeviceLoader loader;
        public final boolean showDialog;
        private boolean finished;

        LoadCallback(DeviceLoader loader, boolean showDialog) {
            this.loader = loader;
            this.showDialog = showDialog;
        }

        public void finish() {
            synchronized (loader) {
                if (finished) {
                    return;
                }
                finished = true;
            }
            if (showDialog) {
                notifyLoad(loader, this);
            } else {
                load(loader, this);
            }
        }

        public void onComplete() {
            finish();
        }

        public void onLoaded() {
            finish();
        }

        @Override
        public void onDone() {
            finish();
        }
    }

    public final MutableLiveData<ConnectionState> liveData = new MutableLiveData<>(ConnectionState.IDLE);
    public final MutableLiveData<ConnectionState> loading = liveData;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LoadCallback current;

    /** Ends a loading lease: the loader becomes idle if that lease is the current one. */
    public static void notifyLoad(DeviceLoader loader, LoadCallback callback) {
        loader.release(callback);
    }

    /** Ends a silent lease. */
    public static void load(DeviceLoader loader, LoadCallback callback) {
        loader.release(callback);
    }

    private void release(LoadCallback callback) {
        synchronized (this) {
            if (current != callback) {
                return;
            }
            current = null;
        }
        publish(ConnectionState.IDLE);
    }

    private LoadCallback take(boolean showDialog) {
        LoadCallback lease;
        synchronized (this) {
            if (current != null) {
                return null;
            }
            lease = new LoadCallback(this, showDialog);
            current = lease;
        }
        publish(showDialog ? ConnectionState.LOADING : ConnectionState.BUSY);
        return lease;
    }

    private void publish(ConnectionState state) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(state);
        } else {
            mainHandler.post(() -> liveData.setValue(state));
        }
    }

    public synchronized boolean isIdle() {
        return current == null;
    }

    public boolean isAvailable() {
        return isIdle();
    }

    /** The lease of an operation that shows the loading dialog, or null while one is out. */
    public LoadCallback acquire() {
        return take(true);
    }

    public LoadCallback tryBeginLoad() {
        return take(true);
    }

    public LoadCallback beginLoad() {
        return take(true);
    }

    public LoadCallback get() {
        return take(true);
    }

    /** The lease of an operation without the dialog, or null while one is out. */
    public LoadCallback acquireForAction() {
        return take(false);
    }

    public LoadCallback createCallback() {
        return take(false);
    }
}
