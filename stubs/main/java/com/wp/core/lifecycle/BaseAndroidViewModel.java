/*
 * Stand-in for com.wp.core.lifecycle.BaseAndroidViewModel, the base view model of an in-house
 * library that no registry serves. Written from the app's callers: disposables cleared with the
 * view model, string lookup, a message event and a navigation event that BindingFragment follows.
 */
package com.wp.core.lifecycle;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.navigation.NavDirections;

import app.viewmodel.ViewModelProvider2;
import events.LiveEventFactory;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import livedata.ObservableValue;

/**
 * Sets its own lifecycle to RESUMED when built and to DESTROYED in onCleared, after the
 * disposables are cleared. addSubscription feeds the same disposables, and navigate posts to the
 * navigation event that provide returns.
 */
public class BaseAndroidViewModel extends AndroidViewModel implements ViewModelProvider2, LifecycleOwner {

    private final LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(this);

    public final CompositeDisposable disposables = new CompositeDisposable();

    public final ObservableValue<String> messageEvent =
            LiveEventFactory.<String>create(getClass() + "mMessageEvent");

    public final ObservableValue<NavDirections> navigationEvent =
            LiveEventFactory.<NavDirections>create(getClass() + "mNavigationEvent");

    public BaseAndroidViewModel(@NonNull Application application) {
        super(application);
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public final void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public final void addSubscription(Disposable disposable) {
        addDisposable(disposable);
    }

    public final String getString(int resId) {
        return getApplication().getString(resId);
    }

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
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        super.onCleared();
    }
}
