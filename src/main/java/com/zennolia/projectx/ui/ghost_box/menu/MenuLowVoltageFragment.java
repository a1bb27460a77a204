/*
 * Runs the low-voltage screen. It wires a decrease button and an increase button to listeners, and
 * observes the view model's event stream, its enabled flag and the "KeypadConnectState" event. The
 * view model comes from MenuLowVoltageViewModel.Factory, built from this fragment's navigation
 * arguments. isLoginScreen returns the current enabled flag.
 */
package com.zennolia.projectx.ui.ghost_box.menu;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.base.BindingFragment;
import app.evdedor.ui.SwitchObserver;
import app.databinding.MenuLowVoltageBinding;
import app.ui.devices.FragmentObserver;
import app.ui.observers.LiveDataObserver;

import events.LiveEventFactory;

import java.util.Objects;

public class MenuLowVoltageFragment extends BindingFragment<MenuLowVoltageViewModel, MenuLowVoltageBinding> {

    public final static int DEFAULT_VALUE = 0;

    public AlertDialog dialog;
    @NonNull

    @Override
    public Integer getRequestCode() {
        return 6;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory createViewModelFactory() {
        return new MenuLowVoltageViewModel.Factory(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getBinding2().decreaseButton.setOnClickListener(new app.evdedor.ui.ClickDispatcher(this, 7));
        getBinding2().increaseButton.setOnClickListener(new app.ui.actions2.ClickDispatcher(this, 6));
        // The three observers are tied to the view lifecycle, so none of them outlives the binding
        // they may touch.
        getViewModel2().messageEvent.observe(getViewLifecycleOwner(), new FragmentObserver(this, 6));
        getViewModel2().enabled.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 9));
        // This is the same fixed key that the dimmer and engine-off fragments observe.
        LiveEventFactory.<String>get("KeypadConnectState").observe(getViewLifecycleOwner(), new SwitchObserver(this, 7));
    }

    @Override
    public boolean isLoginScreen() {
        // Throws NullPointerException if enabled holds null; enabled starts as FALSE, so the
        // result is false until it is set to true.
        return Objects.requireNonNull(getViewModel2().enabled.getValue());
    }

}
