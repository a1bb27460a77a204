package events;

import livedata.LiveDataConfig;
import livedata.LiveValue;
import livedata.ObservableValue;

/**
 * Entry to the app's event bus: get(key) gives the event shared under that key, create(key) a
 * new event of its own.
 */
public final class LiveEventFactory {

    private LiveEventFactory() {
    }

    public static <T> ObservableValue<T> get(String key) {
        return LiveDataConfig.Holder.INSTANCE.with(key);
    }

    public static <T> ObservableValue<T> create(String key) {
        return new LiveValue<>();
    }
}
