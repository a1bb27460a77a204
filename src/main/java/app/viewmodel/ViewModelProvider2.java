package app.viewmodel;

import androidx.navigation.u_2;

import livedata.ObservableValue;

/**
 * Exposes an observable value for callers to watch instead of a single snapshot.
 */
public interface ViewModelProvider2 {
    ObservableValue<u_2> provide();
}
