/*
 * Scan screen. Its view model is built from the fragment's arguments, two buttons pass their
 * clicks to dispatcher objects, and message events are observed for the view's lifetime.
 */
package com.zennolia.projectx.ui.rock_light;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.evdedor.ui.ClickDispatcher;
import app.evdedor.ui.SwitchObserver;
import app.base.BindingFragment;
import app.databinding.RockLightScanBinding;

public class RockLightScanFragment extends BindingFragment<RockLightScanViewModel, RockLightScanBinding> {
    public static final int DEFAULT_TAB = 0;

    @NonNull
    @Override
    public final ViewModelProvider.Factory createViewModelFactory() {
        // Replaces the default factory so that the view model's three-argument constructor
        // receives the id and address.
        return new RockLightScanViewModel.ArgsFactory(this);
    }


    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().button1.setOnClickListener(new app.dialog.ClickDispatcher(this, 16));
        getBinding().button2.setOnClickListener(new ClickDispatcher(this, 17));

        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new SwitchObserver(this, 17));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
