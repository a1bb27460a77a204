/*
 * Holds the two playback flags for the full-screen screen: it starts playing and not paused, and
 * the fragment sets both when its play control is tapped.
 */
package com.zennolia.projectx.ui.rock_light;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.wp.core.lifecycle.BaseAndroidViewModel;

public class RockLightFullScreenViewModel extends BaseAndroidViewModel {

    public final MutableLiveData<Boolean> isPlaying = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isPaused = new MutableLiveData<>(false);

    public RockLightFullScreenViewModel(@NonNull Application application) {
        super(application);
    }
}
