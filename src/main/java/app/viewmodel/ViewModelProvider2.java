/*
 * Exposes navigation directions as an observable value.
 */
package app.viewmodel;

import androidx.navigation.NavDirections;

import livedata.ObservableValue;

public interface ViewModelProvider2 {
    ObservableValue<NavDirections> provide();
}
