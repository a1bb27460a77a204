package com.zennolia.projectx.ui.rock_light;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import actions.ClickDispatcher;
import app.base.BindingFragment;
import clicks.ClickListenerAdapter;
import app.databinding.FragmentRockLightLightBinding;
import app.ui.devices.FragmentObserver;
import listeners.FragmentClickListener;
import views.ViewClickAdapter;

public class RockLightLightFragment extends BindingFragment<RockLightLightViewModel, FragmentRockLightLightBinding> {

    @NonNull
    @Override
    public final ViewModelProvider.Factory createViewModelFactory() {
        // The factory reads the navigation arguments. This hands mediaId and folderName to the
        // view model, which has no no-argument constructor.
        return new RockLightLightViewModel.ArgsFactory(this);
    }


    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Messages go to FragmentObserver with index 14.
        getViewModel().messageEvent.observe(y(), new FragmentObserver(this, 14));

        getBinding().dividerOne.setOnClickListener(new ClickDispatcher(this, 15));
        getBinding().dividerFour.setOnClickListener(new FragmentClickListener(this, 11));
        // dividerFive and dividerSix also receive the root view; the other two dividers get only
        // the fragment.
        getBinding().dividerFive.setOnClickListener(new ViewClickAdapter(this, view, 3));
        getBinding().dividerSix.setOnClickListener(new ClickListenerAdapter(this, view, 3));

    }

    @Override
    public final void K(@Nullable Bundle savedInstanceState) {
        super.K(savedInstanceState);
    }

}
