package com.zennolia.projectx.ui.ghost_box;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.base.BindingFragment;

import app.databinding.FragmentTriggerDeviceBinding;

import evdedor.ButtonClickListener;
import app.evdedor.ui.SwitchObserver;

public class TriggerDeviceFragment extends BindingFragment<TriggerDeviceViewModel, FragmentTriggerDeviceBinding> {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void Z(View view, Bundle savedInstanceState) {
        super.Z(view, savedInstanceState);
        getBinding2().messageText.setOnClickListener(new ButtonClickListener(this, 1));
        // The view model only ever sets connected to TRUE.
        getViewModel2().connected.observe(y(), new SwitchObserver(this, 2));
    }

    @Override
    public final ViewModelProvider.Factory createViewModelFactory() {
        return new TriggerDeviceViewModel.TriggerDeviceViewModelFactory(this);
    }

    @Override
    public final void K(Bundle savedInstanceState) {
        super.K(savedInstanceState);
    }

    @Override
    public final Integer getRequestCode() {
        return 6;
    }

    /**
     * Turns the glow off when leaving the screen.
     */
    @Override
    public final boolean isLoginScreen() {
        // Always returns false, and it turns the glow off on every call.
        getViewModel2().setGlow(false);
        return false;
    }
}
