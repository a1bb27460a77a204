/*
 * Bare view model for the rock light setting menu; its constructor only passes the application to
 * the base class.
 */
package com.zennolia.projectx.ui.rock_light.menu;

import android.app.Application;

import com.wp.core.lifecycle.BaseAndroidViewModel;

public class RockLightSettingMenuViewModel extends BaseAndroidViewModel {

    public RockLightSettingMenuViewModel(Application application) {
        super(application);
    }
}
