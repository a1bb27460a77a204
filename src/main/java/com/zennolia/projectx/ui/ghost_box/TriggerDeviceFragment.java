/*
 * Screen for identifying a ghost box, backed by TriggerDeviceViewModel. It wires a click on
 * textTwo and observes the connected flag on the view lifecycle. isLoginScreen switches the glow
 * off each time it is queried.
 */
package com.zennolia.projectx.ui.ghost_box;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.base.BindingFragment;

import app.databinding.FragmentTriggerDeviceBinding;

import app.evdedor.ui.SwitchObserver;

public class TriggerDeviceFragment extends BindingFragment<TriggerDeviceViewModel, FragmentTriggerDeviceBinding> {
    public static final int DEFAULT_VALUE;
    public static final int DEFAULT_CHANNEL = 0;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding2().textTwo.setOnClickListener(new app.evdedor.ui.ClickDispatcher(this, 1));
        getViewModel2().connected.observe(getViewLifecycleOwner(), new SwitchObserver(this, 2));
    }

    @Override
    public final ViewModelProvider.Factory createViewModelFactory() {
        return new TriggerDeviceViewModel.TriggerDeviceViewModelFactory(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Integer getRequestCode() {
        // The same fixed code 6 that SelectChannelFragment returns.
        return 6;
    }

    /**
     * Turns the glow off when leaving the screen.
     */
    @Override
    public final boolean isLoginScreen() {
        // Sends the off effect on every call and always answers false.
        getViewModel2().setGlow(false);
        return false;
    }
}
