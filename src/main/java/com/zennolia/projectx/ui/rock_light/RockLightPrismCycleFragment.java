/*
 * Prism-cycle screen. The view model is built with the vehicle id and light address from this
 * fragment's arguments, two buttons hand their clicks to dispatcher objects, and message events
 * are observed while the view lives.
 */
package com.zennolia.projectx.ui.rock_light;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.evdedor.ui.ClickDispatcher;
import app.base.BindingFragment;
import app.databinding.FragmentRockLightPrismCycleBinding;
import app.ui.devices.FragmentObserver;

public class RockLightPrismCycleFragment extends BindingFragment<RockLightPrismCycleViewModel, FragmentRockLightPrismCycleBinding> {

    @NonNull
    @Override
    public final ViewModelProvider.Factory createViewModelFactory() {
        // Replaces the default factory so that the view model's three-argument constructor is
        // used.
        return new RockLightPrismCycleViewModel.ArgsFactory(this);
    }


    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().prismButtonOne.setOnClickListener(new ClickDispatcher(this, 16));
        getBinding().prismButtonTwo.setOnClickListener(new app.ui.actions2.ClickDispatcher(this, 13));

        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new FragmentObserver(this, 16));


    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
