package app.inject;

import app.components.NativeComponent;

/**
 * A lazy memoizing wrapper on top of a {@link NativeComponent}, guarded by double-check locking.
 *
 * @param <T> the component type
 */
public final class MemoizedProvider<T> implements NativeComponent<T> {

    /** Sentinel value to indicate that we need to compute the actual value. */
    public static final Object UNINITIALIZED = new Object();

    /** Cached value from `delegate`; initially an UNINITIALIZED marker but **volatile**.*/
    public volatile Object value = UNINITIALIZED;

    /** Delegate that computes the value; gets cleared after use. */
    public volatile NativeComponent<T> delegate;

    /**
     * {@inheritDoc}
     *
     * @return The value computed by the delegate
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        // Reading the volatile field once into a local lets the usual, already-computed path
        // return without taking the lock.
        Object t = value;
        if (t == UNINITIALIZED) {
            synchronized (this) {
                t = value;
                if (t == UNINITIALIZED) {
                    // Only the first caller inside the lock runs the delegate. If it throws, value
                    // stays UNINITIALIZED and the delegate is kept, so the next get() tries again.
                    t = delegate.get();
                    // The value is stored before the delegate is cleared, so later callers never
                    // reach the delegate.
                    value = t;
                    // don't forget to clear the dependency!
                    delegate = null;
                }
            }
        }
        return (T) t;
    }

    /**
     * Construct the one-shot cache.
     *
     * @param delegate the delegate provider
     */
    public MemoizedProvider(NativeComponent<T> delegate) {
        this.delegate = delegate;
    }

}
