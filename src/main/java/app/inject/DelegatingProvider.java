package app.inject;

import app.callbacks.MainThreadExecutor;
import app.components.NativeComponent;
import app.components.NativeComponents;
import app.components.NativeComponents.NativeComponentListener;
import app.handlers.NativeComponentListenerAdapter;

/**
 * A mutable delegating wrapper on top of a {@link NativeComponent} for on-the-fly initialization.
 *
 * @param <T> the feature type
 */
public final class DelegatingProvider<T> implements NativeComponent<T>, NativeComponents<T> {

    /** Shared default instance. */
    public static final MainThreadExecutor FALLBACK = MainThreadExecutor.INSTANCE;

    /** Sentinel delegate marking that the real delegate is not set yet. */
    public static final UnsetProvider UNSET = UnsetProvider.INSTANCE;

    /** Listeners waiting for the delegate. */
    public NativeComponentListener<T> listeners;

    /** The actual delegate to use under the hood, will hold the actual feature;
     *  volatile due to read-locking. */
    public volatile NativeComponent<T> delegate;

    /**
     * {@inheritDoc}
     *
     * @return The value computed by the delegate
     */
    @Override
    public T get() {
        // Reads the delegate without locking; while it is still UNSET, the call goes to UNSET
        // itself.
        return delegate.get();
    }

    /**
     * Construct the initial listener chain from listener and delegate.
     *
     * @param listener the initiating client
     * @param delegate the delegate to resolve
     */
    public DelegatingProvider(NativeComponentListener<T> listener,
                              NativeComponent<T> delegate) {
        this.listeners = listener;
        this.delegate = delegate;
    }

    /**
     * {@inheritDoc}
     *
     * Notify the listener directly or chain it into a list of listeners.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void addListener(NativeComponentListener<T> listener) {
        // Check for "real" delegate first for speed
        NativeComponent<T> current = delegate;
        // Fast path: the delegate is already set, so the listener is told at once without locking.
        if (current != UNSET) {
            listener.onNativeComponentAvailable(current);
        } // else chain the listeners
        else {
            // d stays null unless the delegate turned out to be set inside the lock. In that case
            // the listener is notified after the lock is released, so its callback never runs
            // while holding this monitor.
            NativeComponent<T> d = null;
            NativeComponent<T> latest;
            synchronized (this) {
                // Re-read under the lock, since the delegate may have been set between the first
                // read and here. Otherwise the new listener is wrapped with the existing chain, so
                // earlier listeners are kept.
                latest = delegate;
                if (latest != UNSET) // double check
                    d = latest;
                else
                    listeners = new NativeComponentListenerAdapter(listeners, listener, 10);
            }
            // $d was fetched inside the lock, notify it if it's already set
            if (d != null)
                listener.onNativeComponentAvailable(latest);
        }
    }

}
