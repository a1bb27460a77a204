package com.zennolia.projectx.ui.rock_light.menu;

import android.os.Bundle;
import android.view.View;

import app.base.BindingFragment;
import app.databinding.RockLightSettingMenuBinding;

/**
 * Both lifecycle overrides only call the base class. All view setup comes from BindingFragment.
 */
public class RockLightSettingMenuFragment extends BindingFragment<RockLightSettingMenuViewModel, RockLightSettingMenuBinding> {

    @Override
    public final void K(Bundle savedInstanceState) {
        super.K(savedInstanceState);
    }

    @Override
    public final Integer getRequestCode() {
        return 6;
    }

    @Override
    public final void Z(View view, Bundle savedInstanceState) {
        super.Z(view, savedInstanceState);
    }
}
