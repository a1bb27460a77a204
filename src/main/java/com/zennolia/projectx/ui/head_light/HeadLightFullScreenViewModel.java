/*
 * Holds the state of the headlight full-screen view: fullScreenVisible starts true and
 * controlsVisible starts false. messageEvent carries text messages under a key built from the
 * class name.
 */
package com.zennolia.projectx.ui.head_light;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.wp.core.lifecycle.BaseAndroidViewModel;
import events.LiveEventFactory;
import livedata.ObservableValue;

public class HeadLightFullScreenViewModel extends BaseAndroidViewModel {
    public final MutableLiveData<Boolean> fullScreenVisible = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> controlsVisible = new MutableLiveData<>(false);

    @NonNull
    public final ObservableValue<String> messageEvent = LiveEventFactory.<String>create(this.getClass() + "mMessageEvent");

    public HeadLightFullScreenViewModel(@NonNull Application application) {
        super(application);
    }
}
