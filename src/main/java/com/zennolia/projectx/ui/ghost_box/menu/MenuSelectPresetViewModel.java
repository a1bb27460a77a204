/*
 * Builds a fixed list of preset entries once, in the constructor, and exposes it as LiveData,
 * together with a message stream whose key is derived from getClass().
 */
package com.zennolia.projectx.ui.ghost_box.menu;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.wp.core.lifecycle.BaseAndroidViewModel;

import events.LiveEventFactory;

import livedata.ObservableValue;

import java.util.ArrayList;
import java.util.List;

public class MenuSelectPresetViewModel extends BaseAndroidViewModel {


    public final ObservableValue<String> messageEvent;
    public final MutableLiveData<List<MenuItemAdapter.MenuItem2>> presets;

    public MenuSelectPresetViewModel(Application application) {
        super(application);
        List<MenuItemAdapter.MenuItem2> list = new ArrayList<>();
        // The loop runs for i = 1 to 7, so the list holds "Preset 1" through "Preset 7": seven
        // items, and no "Preset 8".
        for (int i = 1; i < 8; i++) {
            list.add(new MenuItemAdapter.MenuItem2("Preset " + i));
        }
        this.presets = new MutableLiveData<>(list);
        this.messageEvent = LiveEventFactory.get(getClass() + "mMessageEvent");
    }
}
