/*
 * Holds no state of its own and only passes the Application to the base view model.
 */
package com.zennolia.projectx.ui.rock_light;

import android.app.Application;

import androidx.annotation.NonNull;

import com.wp.core.lifecycle.BaseAndroidViewModel;

public class RockLightVideoPlayerViewModel extends BaseAndroidViewModel {

    public RockLightVideoPlayerViewModel(@NonNull Application application) {
        super(application);
    }
}
