package app.inject;

import app.components.NativeComponent;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A wrapper on top of a {@link NativeComponent} returning a set of the delegates' {@code T} values.
 *
 * @param <T> the component-set type
 */
public final class ProviderSet<T> implements NativeComponent {

    // volatile fields due to double-locking

    /** Dependencies to fulfill when this was constructed; gets cleared after use. */
    public volatile Set<NativeComponent<T>> providers;

    /** The returned set of T type; initially null. */
    public volatile Set<T> resolved = null;

    /**
     * {@inheritDoc}
     *
     * @return The set of {@code T} values computed by the delegates
     */
    @Override
    public Object get() {
        // Once resolved is non-null, callers skip the lock entirely.
        if (resolved == null) {
            synchronized (this) {
                if (resolved == null) {
                    // New set to allow adding from multiple threads
                    Set<T> set = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    synchronized (this) {
                        // Each provider is called once. Values that are equal collapse into one
                        // element, and a null value would throw, because the set is backed by a
                        // ConcurrentHashMap.
                        for (NativeComponent<T> p : providers)
                            set.add(p.get());
                        resolved = set;
                        providers = null; // done
                    }
                }
            }
        }
        // Callers get a read-only view, while the same backing set is kept across calls.
        return Collections.unmodifiableSet(resolved);
    }

    /**
     * Construct the set wrapper.
     *
     * @param providers the collection of providers to invoke
     */
    public ProviderSet(Collection<NativeComponent<T>> providers) {
        // New set to allow adding from multiple threads
        this.providers = Collections.newSetFromMap(new ConcurrentHashMap<>());
        // Duplicate providers are dropped here, so each distinct provider runs only once; a null
        // collection or element throws.
        this.providers.addAll(providers);
    }

}
