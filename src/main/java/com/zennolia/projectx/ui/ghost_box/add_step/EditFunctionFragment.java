/*
 * Sets up the edit-function step screen. It hooks two value texts to click handlers, and binds the
 * message event, the visible and locked flags, and the shared KeypadConnectState event to
 * observers tied to the view lifecycle.
 */
package com.zennolia.projectx.ui.ghost_box.add_step;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.base.BindingFragment;
import app.databinding.FragmentEditFunctionBinding;
import app.dialog.ClickDispatcher;
import app.evdedor.step.EditFunctionObserver;
import app.evdedor.ui.SwitchObserver;
import app.ui.devices.FragmentObserver;

import events.LiveEventFactory;

import java.util.Objects;

public class EditFunctionFragment extends BindingFragment<EditFunctionViewModel, FragmentEditFunctionBinding> {
    public static final int INITIAL_STATE = 0;
    public AlertDialog loadingDialog;

    @Override
    public final boolean isLoginScreen() {
        // isVisible is the same LiveData the view model exposes as loading; requireNonNull throws
        // if it holds null.
        return Objects.requireNonNull(getViewModel().isVisible.getValue());
    }

    @Override
    public final Integer getRequestCode() {
        return 6;
    }

    @Override
    public final ViewModelProvider.Factory createViewModelFactory() {
        return new EditFunctionViewModel.Factory(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getViewModel().messageEvent.observeEvent(getViewLifecycleOwner(), new EditFunctionObserver(this, 0));

        getBinding().txtValue1.setOnClickListener(new app.ui.actions2.ClickDispatcher(this, 3));
        getBinding().txtValue2.setOnClickListener(new ClickDispatcher(this, 4));

        getViewModel().isVisible.observe(getViewLifecycleOwner(), new EditFunctionObserver(this, 1));
        getViewModel().isLocked.observe(getViewLifecycleOwner(), new SwitchObserver(this, 4));

        // This is the same app-wide event key the other step screens observe.
        LiveEventFactory.get("KeypadConnectState").observeEvent(getViewLifecycleOwner(), new FragmentObserver(this, 1));

    }
}
