package com.zennolia.projectx.ui.ghost_box.menu;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.b_2;
import androidx.lifecycle.ViewModelProvider;

import actions.ActionClickDispatcher;
import app.base.BindingFragment;
import app.evdedor.ui.SwitchObserver;
import controls.ViewClickDispatcher;
import app.databinding.MenuLowVoltageBinding;
import app.ui.devices.FragmentObserver;
import app.ui.observers.LiveDataObserver;

import events.LiveEventFactory;

import java.util.Objects;

/**
 * Low-voltage menu screen. Its view model comes from MenuLowVoltageViewModel.Factory, built from
 * this fragment's navigation arguments.
 */
public class MenuLowVoltageFragment extends BindingFragment<MenuLowVoltageViewModel, MenuLowVoltageBinding> {

    public final static int DEFAULT_VALUE = 0;

    public b_2 dialog;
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

        getBinding2().decreaseButton.setOnClickListener(new ViewClickDispatcher(this, 7));
        getBinding2().increaseButton.setOnClickListener(new ActionClickDispatcher(this, 6));
        getViewModel2().messageEvent.observe(y(), new FragmentObserver(this, 6));
        getViewModel2().enabled.observe(y(), new LiveDataObserver(this, 9));
        // Same "KeypadConnectState" literal as the dimmer and engine-off menus. A mismatch in any
        // copy silently stops delivery to that screen.
        LiveEventFactory.<String>get("KeypadConnectState").observe(y(), new SwitchObserver(this, 7));
    }

    /**
     * requireNonNull throws NullPointerException if enabled is ever null. With the initial FALSE
     * this returns false.
     */
    @Override
    public boolean isLoginScreen() {
        return Objects.requireNonNull(getViewModel2().enabled.getValue());
    }

}
