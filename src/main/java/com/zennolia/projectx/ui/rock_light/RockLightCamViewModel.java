/*
 * Holds the camera screen's time, status and live flag as LiveData with initial values. The alias
 * fields refer to the same objects, so a value set through either name reaches the observers of
 * both.
 */
package com.zennolia.projectx.ui.rock_light;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.wp.core.lifecycle.BaseAndroidViewModel;

public class RockLightCamViewModel extends BaseAndroidViewModel {

    public final MutableLiveData<String> time = new MutableLiveData<>("00:00");
    public final MutableLiveData<String> date = new MutableLiveData<>("10.10.2021");
    public final MutableLiveData<Boolean> enabled = new MutableLiveData<>(true);
    // The same values under the names the binding uses.
    public final MutableLiveData<Boolean> isLive = enabled;
    public final MutableLiveData<String> cameraTime = time;
    public final MutableLiveData<String> cameraStatus = date;


    public RockLightCamViewModel(Application application) {
        super(application);
    }
}
