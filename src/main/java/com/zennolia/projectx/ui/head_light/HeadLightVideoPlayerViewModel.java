/*
 * Holds no state of its own and only passes the Application to BaseAndroidViewModel.
 */
package com.zennolia.projectx.ui.head_light;

import android.app.Application;

import androidx.annotation.NonNull;

import com.wp.core.lifecycle.BaseAndroidViewModel;

public class HeadLightVideoPlayerViewModel extends BaseAndroidViewModel {

    public HeadLightVideoPlayerViewModel(@NonNull Application application) {
        super(application);
    }
}
