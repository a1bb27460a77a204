/*
 * Runs the keypad dimmer screen. It wires a cancel button and a confirm button to listeners, and
 * observes the view model's event stream and enabled flag. It also observes the
 * "KeypadConnectState" event. The view model comes from MenuDimmerForKeypadViewModel.Factory,
 * which is built from this fragment's navigation arguments. isLoginScreen reads the same enabled
 * flag that one of the observers watches.
 */
package com.zennolia.projectx.ui.ghost_box.menu;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.base.BindingFragment;
import app.databinding.FragmentMenuDimmerForKeypadBinding;
import app.host.MenuDimmerForKeypadObserver;
import app.ui.observers.LiveDataObserver;

import events.LiveEventFactory;

import java.util.Objects;

public class MenuDimmerForKeypadFragment extends BindingFragment<MenuDimmerForKeypadViewModel, FragmentMenuDimmerForKeypadBinding> {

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
        return new MenuDimmerForKeypadViewModel.Factory(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The message observer is registered before the buttons are wired, and the enabled
        // observer after them; the order only affects registration, since nothing is delivered
        // until the view's lifecycle is started.
        getViewModel2().messageEvent.observe(getViewLifecycleOwner(), new MenuDimmerForKeypadObserver(this, 0));

        getBinding2().buttonCancel.setOnClickListener(new app.evdedor.ui.ClickDispatcher(this, 6));
        getBinding2().buttonConfirm.setOnClickListener(new app.ui.actions2.ClickDispatcher(this, 4));

        getViewModel2().enabled.observe(getViewLifecycleOwner(), new MenuDimmerForKeypadObserver(this, 1));

        // The stream is looked up by a fixed string instead of a class-derived key, and the
        // engine-off and low-voltage fragments in this package use the same string.
        LiveEventFactory.<String>get("KeypadConnectState").observe(getViewLifecycleOwner(), new LiveDataObserver(this, 7));
    }

    @Override
    public boolean isLoginScreen() {
        // Objects.requireNonNull throws NullPointerException if enabled holds null. Because
        // enabled starts as FALSE, the result is false until something sets it to true.
        return Objects.requireNonNull(getViewModel2().enabled.getValue());
    }
}
