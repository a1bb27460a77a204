package livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/**
 * 值变更的可监听接口
 */
public interface ObservableValue<T> {

    void setValue(T value);

    void postValue(T value);

    /**
     * Each observer is registered together with the LifecycleOwner that scopes it.
     */
    void observe(final LifecycleOwner owner, final Observer<T> observer);


    void clear();
}
