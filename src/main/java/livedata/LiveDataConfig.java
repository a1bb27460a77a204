package livedata;

import java.util.HashMap;
import java.util.Map;

/**
 * The shared event bus: source holds one LiveValue per key, options how observers are kept.
 */
public final class LiveDataConfig {

    public static final class Holder {
        public static final LiveDataConfig INSTANCE = new LiveDataConfig();
    }

    public static final class Options {
        /**
         * When set, an observer receives events from CREATED on; when cleared, only while its
         * owner is at least STARTED.
         */
        public volatile boolean enabled = true;
    }

    public final Map<String, LiveValue<?>> source = new HashMap<>();
    public final Options options = new Options();

    @SuppressWarnings("unchecked")
    public synchronized <T> LiveValue<T> with(String key) {
        LiveValue<?> value = source.get(key);
        if (value == null) {
            value = new LiveValue<T>();
            source.put(key, value);
        }
        return (LiveValue<T>) value;
    }
}
