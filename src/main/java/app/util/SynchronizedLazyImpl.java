/*
 * Computes a value on the first getValue() call and caches it. A read of the volatile _value
 * serves later calls without locking. Only while _value still holds the UninitializedValue
 * sentinel does a thread lock, re-check, and run the producer. Serialization writes an
 * InitializedLazy holding the value instead of this object.
 */
package app.util;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import checks.Checks;
import functions.Producer;
import sentinel.UninitializedValue;

public final class SynchronizedLazyImpl<T> implements Lazy<T>, Serializable {
    public volatile Object _value;
    public Producer<? extends T> initializer;
    public final Object lock;

    public SynchronizedLazyImpl(@NotNull Producer initializer) {
        this.initializer = initializer;
        this._value = UninitializedValue.INSTANCE;
        // The lock is this instance itself, so outside code that synchronizes on the object
        // contends with initialization.
        this.lock = this;
    }

    @Override
    public T getValue() {
        final Object value = this._value;
        if (value != UninitializedValue.INSTANCE) {
            return (T)value;
        } else {
            Object result;
            synchronized (this.lock) {
                final Object current = this._value;
                // Another thread may have finished initializing while this one waited for the
                // lock. This re-check prevents running the producer twice.
                if (current != UninitializedValue.INSTANCE) {
                    result = current;
                } else {
                    final Producer<? extends T> producer = this.initializer;
                    Checks.checkNotNull(producer);
                    // If the producer throws, _value keeps the sentinel and initializer is kept,
                    // so the next call retries.
                    final Object created = producer.invoke();
                    this._value = created;
                    this.initializer = null;
                    result = created;
                }

            }

            return (T)result;
        }
    }

    @NotNull
    public String toString() {
        return this._value != UninitializedValue.INSTANCE ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }

    @NotNull
    private final Object writeReplace() {
        return new InitializedLazy<>(this.getValue());
    }
}
