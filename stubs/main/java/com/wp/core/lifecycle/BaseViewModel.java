/*
 * Stand-in for com.wp.core.lifecycle.BaseViewModel, the plain (no Application) base view model of
 * an in-house library that no registry serves: disposables cleared with the view model and the
 * navigation event that BindingFragment follows.
 */
package com.wp.core.lifecycle;

import androidx.lifecycle.ViewModel;
import androidx.navigation.NavDirections;

import app.viewmodel.ViewModelProvider2;
import events.LiveEventFactory;
import io.reactivex.disposables.CompositeDisposable;
import livedata.ObservableValue;

public class BaseViewModel extends ViewModel implements ViewModelProvider2 {

    public final CompositeDisposable disposables = new CompositeDisposable();

    public final ObservableValue<NavDirections> navigationEvent =
            LiveEventFactory.<NavDirections>create(getClass() + "mNavigationEvent");

    public final void navigate(NavDirections directions) {
        navigationEvent.postValue(directions);
    }

    @Override
    public ObservableValue<NavDirections> provide() {
        return navigationEvent;
    }

    @Override
    public void onCleared() {
        disposables.clear();
        super.onCleared();
    }
}
