package com.zennolia.projectx.ui.rock_light;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import actions.ClickDispatcher;
import app.evdedor.ui.SwitchObserver;
import app.base.BindingFragment;
import common.ClickForwarder;
import app.databinding.RockLightScanBinding;

/**
 * Scan screen for one rock light. Arguments reach the view model through ArgsFactory.
 */
public class RockLightScanFragment extends BindingFragment<RockLightScanViewModel, RockLightScanBinding> {

    @NonNull
    @Override
    public final ViewModelProvider.Factory createViewModelFactory() {
        return new RockLightScanViewModel.ArgsFactory(this);
    }


    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().button1.setOnClickListener(new ClickForwarder(this, 16));
        getBinding().button2.setOnClickListener(new ClickDispatcher(this, 17));

        // Messages go to SwitchObserver with index 17.
        getViewModel().messageEvent.observe(y(), new SwitchObserver(this, 17));
    }

    @Override
    public final void K(@Nullable Bundle savedInstanceState) {
        super.K(savedInstanceState);
    }
}
