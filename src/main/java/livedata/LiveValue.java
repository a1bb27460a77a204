/*
 * Holds the latest value for one event key and fans it out to lifecycle-bound observers on the
 * main thread. setValue and postValue both end up on the main thread, bump version and offer the
 * value to each wrapper. A wrapper delivers only when its lastVersion is behind version and its
 * owner is active. Lifecycle events reach onStateChanged, which unregisters the observer on
 * DESTROYED or offers the stored value again, so an owner that becomes active gets the latest
 * value it missed.
 */
package livedata;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A lifecycle-aware event: observers get the values set after they subscribed, on the main
 * thread, while their owner is active (the latest one when it becomes active again).
 */
public class LiveValue<T> implements ObservableValue<T> {
    /**
     * Sentinel that tells "nothing set" apart from a null that was set on purpose.
     */
    private static final Object NOT_SET = new Object();
    /**
     * Created lazily and shared by every LiveValue; mainHandler() creates it under the class lock.
     */
    private static Handler mainHandler;

    private final Map<Observer<T>, ObserverWrapper> observers = new LinkedHashMap<>();
    private Object value = NOT_SET;
    /**
     * Starts at -1, so the first setValue makes it 0 and a wrapper registered before any value
     * (lastVersion -1) receives that first value.
     */
    private int version = -1;

    /**
     * A background thread without a looper gets null here, which never equals the main looper.
     */
    private static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    @Override
    public void setValue(T newValue) {
        if (!isMainThread()) {
            postValue(newValue);
            return;
        }
        version++;
        value = newValue;
        // Iterates over a copy, so an observer that removes itself or another observer inside
        // onChanged does not disturb the LinkedHashMap while it is being walked.
        for (ObserverWrapper wrapper : new ArrayList<>(observers.values())) {
            wrapper.dispatch(newValue, false, true);
        }
    }

    @Override
    public void postValue(T newValue) {
        if (isMainThread()) {
            setValue(newValue);
        } else {
            // The version bump happens only when the posted setValue runs on the main thread.
            mainHandler().post(() -> setValue(newValue));
        }
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<T> observer) {
        // A destroyed owner would never get events. An observer that is already registered keeps
        // its first registration, even when a different owner is passed.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED
                || observers.containsKey(observer)) {
            return;
        }
        // The wrapper starts at the current version, so values set earlier are skipped: at version
        // 3 the wrapper holds 3, and the next setValue makes version 4, which it receives.
        ObserverWrapper wrapper = new ObserverWrapper(owner, observer, version);
        observers.put(observer, wrapper);
        // addObserver can fire onStateChanged at once to bring the wrapper up to the owner's
        // state; since lastVersion equals version, nothing is replayed.
        owner.getLifecycle().addObserver(wrapper);
    }

    /** Like observe, but the value set last before subscribing is delivered as well. */
    public void observeSticky(LifecycleOwner owner, Observer<T> observer) {
        observe(owner, observer);
        ObserverWrapper wrapper = observers.get(observer);
        if (wrapper != null && value != NOT_SET) {
            // One below version marks the stored value as undelivered; this also resets a wrapper
            // that was already registered. The post defers the delivery until the current
            // main-thread work is done.
            wrapper.lastVersion = version - 1;
            mainHandler().post(new ValueDispatchTask(wrapper, value, true));
        }
    }

    @Override
    public void removeObserver(Observer<T> observer) {
        ObserverWrapper wrapper = observers.remove(observer);
        if (wrapper != null) {
            // Detaching from the owner's lifecycle stops further onStateChanged calls for this
            // wrapper.
            wrapper.owner.getLifecycle().removeObserver(wrapper);
        }
    }

    /** Forgets the last value; observers stay registered. */
    @Override
    public void clear() {
        // version keeps counting, so onStateChanged and observeSticky have nothing to offer again
        // until the next setValue.
        value = NOT_SET;
    }

    public final class ObserverWrapper implements LifecycleEventObserver {
        final LifecycleOwner owner;
        final Observer<T> observer;
        int lastVersion;

        ObserverWrapper(LifecycleOwner owner, Observer<T> observer, int lastVersion) {
            this.owner = owner;
            this.observer = observer;
            this.lastVersion = lastVersion;
        }

        boolean isActive() {
            // The shared option is read on each call, so toggling it changes the threshold for
            // every observer at once.
            Lifecycle.State least = LiveDataConfig.Holder.INSTANCE.options.enabled
                    ? Lifecycle.State.CREATED : Lifecycle.State.STARTED;
            return owner.getLifecycle().getCurrentState().isAtLeast(least);
        }

        /**
         * Hands newValue to the observer unless it was already delivered; skipCheck delivers
         * even to an inactive owner, mayDeliver false drops the call.
         */
        @SuppressWarnings("unchecked")
        public void dispatch(Object newValue, boolean skipCheck, boolean mayDeliver) {
            // lastVersion >= version means this version was already delivered, for example
            // lastVersion 4 with version 4.
            if (!mayDeliver || lastVersion >= version || (!skipCheck && !isActive())) {
                return;
            }
            // Recorded before onChanged, so each version reaches this observer at most once.
            lastVersion = version;
            observer.onChanged((T) newValue);
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (source.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                // Removing the observer on DESTROYED stops the map from holding an owner that is
                // gone.
                removeObserver(observer);
            } else if (value != NOT_SET) {
                // This runs on every lifecycle event, but the observer gets the value only if it
                // missed that version and is active now.
                dispatch(value, false, true);
            }
        }
    }
}
