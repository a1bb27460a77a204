/*
 * Declares a lifecycle-aware value holder with five abstract methods; the defaults post, send,
 * emit and postEvent all forward to postValue, setEvent forwards to setValue and observeEvent to
 * observe, so an implementation only supplies the five.
 */
package livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/**
 * 值变更的可监听接口
 */
public interface ObservableValue<T> {

    void setValue(T value);

    void postValue(T value);

    void observe(final LifecycleOwner owner, final Observer<T> observer);


    void clear();

    void removeObserver(final Observer<T> observer);

    default void post(T value) {
        postValue(value);
    }

    default void post() {
        // Posts null as the new value, so observers receive null.
        postValue(null);
    }

    default void send(T value) {
        postValue(value);
    }

    default void emit(T value) {
        postValue(value);
    }

    default void postEvent(T value) {
        postValue(value);
    }

    default void setEvent(T value) {
        setValue(value);
    }

    default void observeEvent(final LifecycleOwner owner, final Observer<T> observer) {
        observe(owner, observer);
    }
}
