/*
 * Shows the rock light setting menu through its binding and view model, reports request code 6,
 * and leaves onCreate and onViewCreated to the base BindingFragment.
 */
package com.zennolia.projectx.ui.rock_light.menu;

import android.os.Bundle;
import android.view.View;

import app.base.BindingFragment;
import app.databinding.FragmentRockLightSettingMenuBinding;

public class RockLightSettingMenuFragment extends BindingFragment<RockLightSettingMenuViewModel, FragmentRockLightSettingMenuBinding> {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Integer getRequestCode() {
        return 6;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
