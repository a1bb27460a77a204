/*
 * Runs the engine-off timeout screen. It wires a left button and a right button to listeners and
 * observes the view model's event stream and enabled flag. It also observes the
 * "KeypadConnectState" event. The view model comes from MenuEngineOffTimeoutViewModel.Factory,
 * which reads this fragment's navigation arguments. isLoginScreen reports the same enabled flag.
 */
package com.zennolia.projectx.ui.ghost_box.menu;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.base.BindingFragment;
import app.evdedor.ui.SwitchObserver;
import app.databinding.MenuEngineOffTimeoutFragmentBinding;
import app.ui.devices.FragmentObserver;
import app.dialog.ClickDispatcher;
import app.ui.observers.LiveDataObserver;

import events.LiveEventFactory;

import java.util.Objects;

public class MenuEngineOffTimeoutFragment extends BindingFragment<MenuEngineOffTimeoutViewModel, MenuEngineOffTimeoutFragmentBinding> {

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
        return new MenuEngineOffTimeoutViewModel.Factory(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getBinding2().buttonLeft.setOnClickListener(new app.ui.actions2.ClickDispatcher(this, 5));
        getBinding2().buttonRight.setOnClickListener(new ClickDispatcher(this, 9));

        // Every observer here uses getViewLifecycleOwner(), so they stop with the view and a
        // recreated view registers new ones instead of stacking on old ones.
        getViewModel2().messageEvent.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 8));

        getViewModel2().enabled.observe(getViewLifecycleOwner(), new SwitchObserver(this, 6));

        // The fixed "KeypadConnectState" key is the same one the dimmer and low-voltage fragments
        // observe.
        LiveEventFactory.<String>get("KeypadConnectState").observe(getViewLifecycleOwner(), new FragmentObserver(this, 5));
    }

    @Override
    public boolean isLoginScreen() {
        // This throws NullPointerException if enabled ever holds null. It returns false until
        // enabled is set to true, because enabled starts as FALSE.
        return Objects.requireNonNull(getViewModel2().enabled.getValue());
    }

}
