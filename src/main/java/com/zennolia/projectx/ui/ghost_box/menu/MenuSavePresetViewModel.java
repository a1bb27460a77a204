/*
 * Holds the preset name being entered, which starts with no value so getValue() returns null, and
 * a message stream whose key is built from getClass() and so is the same for every instance.
 */
package com.zennolia.projectx.ui.ghost_box.menu;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.wp.core.lifecycle.BaseAndroidViewModel;

import events.LiveEventFactory;

import livedata.ObservableValue;

public class MenuSavePresetViewModel extends BaseAndroidViewModel {


    public final ObservableValue<String> messageEvent;
    public final MutableLiveData<String> presetName = new MutableLiveData<>();

    public MenuSavePresetViewModel(Application application) {
        super(application);
        this.messageEvent = LiveEventFactory.get(getClass() + "mMessageEvent");
    }
}
