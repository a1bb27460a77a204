/*
 * Sets up the over-current protection step screen. It gives the min and max value texts click
 * handlers, and binds the message event, the enabled and triggered flags, and the shared
 * KeypadConnectState event to observers tied to the view lifecycle.
 */
package com.zennolia.projectx.ui.ghost_box.add_step;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.base.BindingFragment;
import app.databinding.FragmentOverCProtectionBinding;
import app.dialog.ClickDispatcher;
import app.evdedor.step.OverCProtectionObserver;
import app.ui.devices.FragmentObserver;
import app.ui.observers.LiveDataObserver;

import events.LiveEventFactory;

import java.util.Objects;

public class OverCProtectionFragment extends BindingFragment<OverCProtectionViewModel, FragmentOverCProtectionBinding> {

    public static final int INITIAL_STATE = 0;
    public AlertDialog appBar;

    @Override
    public final boolean isLoginScreen() {
        // enabled is the same LiveData the view model exposes as loading; requireNonNull throws if
        // it holds null.
        return Objects.requireNonNull(getViewModel().enabled.getValue());
    }

    @Override
    public final Integer getRequestCode() {
        return 6;
    }

    @Override
    public final ViewModelProvider.Factory createViewModelFactory() {
        return new OverCProtectionViewModel.Factory(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getBinding().minValueText.setOnClickListener(new ClickDispatcher(this, 6));
        getBinding().maxValueText.setOnClickListener(new app.evdedor.ui.ClickDispatcher(this, 4));

        getViewModel().messageEvent.observeEvent(getViewLifecycleOwner(), new OverCProtectionObserver(this, 0));
        getViewModel().enabled.observe(getViewLifecycleOwner(), new FragmentObserver(this, 3));
        getViewModel().isTriggered.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 5));

        LiveEventFactory.get("KeypadConnectState").observeEvent(getViewLifecycleOwner(), new OverCProtectionObserver(this, 1));
    }
}
