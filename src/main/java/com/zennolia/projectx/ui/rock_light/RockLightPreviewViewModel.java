/*
 * Supplies sample preview items and three event channels for messages, deletes and downloads. Each
 * channel is created from LiveEventFactory under a name made from the class plus a suffix, and the
 * item list is fixed at construction.
 */
package com.zennolia.projectx.ui.rock_light;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.wp.core.lifecycle.BaseAndroidViewModel;

import events.LiveEventFactory;
import livedata.ObservableValue;

import java.util.ArrayList;
import java.util.List;

public class RockLightPreviewViewModel extends BaseAndroidViewModel {
    public final ObservableValue<String> messageEvent;
    public final ObservableValue<RockLightToggleAdapter.RockLightToggleItem> deleteEvent;
    public final ObservableValue<RockLightToggleAdapter.RockLightToggleItem> downloadEvent;
    public final MutableLiveData<List<RockLightToggleAdapter.RockLightToggleItem>> items;

    public RockLightPreviewViewModel(@NonNull Application application) {
        super(application);
        new MutableLiveData<>("20211027_123123M");

        this.messageEvent = LiveEventFactory.create(String.valueOf(getClass()) + "mMessageEvent");
        this.deleteEvent = LiveEventFactory.create(String.valueOf(getClass()) + "mDeleteEvent");
        this.downloadEvent = LiveEventFactory.create(String.valueOf(getClass()) + "mDownloadEvent");

        final var items = new ArrayList<RockLightToggleAdapter.RockLightToggleItem>();
        // i runs from 1 to 29 and adds two items per step, a .mov marked true and then a .jpg
        // marked false with the same stem, so the list holds 58 items. Stems end in 30 - i: 29 for
        // i = 1, down to 1 for i = 29.
        for (int i = 1; i < 30; i++) {
            items.add(new RockLightToggleAdapter.RockLightToggleItem("2021_10_" + (30 - i) + ".mov", true));
            items.add(new RockLightToggleAdapter.RockLightToggleItem("2021_10_" + (30 - i) + ".jpg", false));
        }

        this.items = new MutableLiveData<>(items);
    }
}
