/*
 * Light control screen for one rock light. ArgsFactory builds the view model from navigation
 * arguments, and message events are observed while the view lives. Four dividers get click
 * handlers: two go to dispatcher objects and two show a short snackbar.
 */
package com.zennolia.projectx.ui.rock_light;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.evdedor.ui.ClickDispatcher;
import app.base.BindingFragment;
import com.google.android.material.snackbar.Snackbar;
import com.zennolia.projectx.ih.R;
import app.databinding.FragmentRockLightLightBinding;
import app.ui.devices.FragmentObserver;

public class RockLightLightFragment extends BindingFragment<RockLightLightViewModel, FragmentRockLightLightBinding> {

    @NonNull
    @Override
    public final ViewModelProvider.Factory createViewModelFactory() {
        return new RockLightLightViewModel.ArgsFactory(this);
    }


    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new FragmentObserver(this, 14));

        getBinding().dividerOne.setOnClickListener(new ClickDispatcher(this, 15));
        getBinding().dividerFour.setOnClickListener(new app.ui.actions2.ClickDispatcher(this, 11));
        // Both snackbars are anchored to the root view passed into onViewCreated and use the same
        // string resource.
        getBinding().dividerFive.setOnClickListener(v -> Snackbar.make(view, R.string.msg_to_be_implemented, Snackbar.LENGTH_SHORT).show());
        getBinding().dividerSix.setOnClickListener(v -> Snackbar.make(view, R.string.msg_to_be_implemented, Snackbar.LENGTH_SHORT).show());

    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
