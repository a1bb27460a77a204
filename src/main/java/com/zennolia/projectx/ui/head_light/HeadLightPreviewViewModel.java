/*
 * Supplies sample preview rows and the event streams the preview screen observes. The delete and
 * download events are also exposed as the right-icon and left-icon events. This means a row's icon
 * click and the fragment's observer use one stream.
 */
package com.zennolia.projectx.ui.head_light;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.wp.core.lifecycle.BaseAndroidViewModel;
import events.LiveEventFactory;
import livedata.ObservableValue;

import java.util.ArrayList;
import java.util.List;

public class HeadLightPreviewViewModel extends BaseAndroidViewModel {
    @NonNull
    public final MutableLiveData<List<ToggleAdapter.ToggleItem>> previewItems;

    @NonNull
    public final ObservableValue<String> messageEvent;
    @NonNull
    public final ObservableValue<ToggleAdapter.ToggleItem> deleteEvent;
    @NonNull
    public final ObservableValue<ToggleAdapter.ToggleItem> downloadEvent;
    public final ObservableValue<ToggleAdapter.ToggleItem> rightIconClickEvent;
    public final ObservableValue<ToggleAdapter.ToggleItem> leftIconClickEvent;

    public HeadLightPreviewViewModel(@NonNull Application application) {
        super(application);
        new MutableLiveData<>("20211027_123123M");
        // Each key joins the class with a different suffix, so the three events stay separate.
        messageEvent = LiveEventFactory.<String>create(this.getClass() + "mMessageEvent");
        deleteEvent = LiveEventFactory.<ToggleAdapter.ToggleItem>create(this.getClass() + "mDeleteEvent");
        downloadEvent = LiveEventFactory.<ToggleAdapter.ToggleItem>create(this.getClass() + "mDownloadEvent");
        // The row's right icon deletes, its left icon downloads.
        rightIconClickEvent = deleteEvent;
        leftIconClickEvent = downloadEvent;
        final ArrayList<ToggleAdapter.ToggleItem> items = new ArrayList<>();
        // i runs from 1 to 29, and each pass adds a .mov row flagged true and then a .jpg row
        // flagged false, giving 58 rows in pairs. The name ends in 30 - i, so the first pair ends
        // in 29 and the last in 1.
        for (int i = 1; i < 30; i++) {
            items.add(new ToggleAdapter.ToggleItem("2021_10_" + (30 - i) + ".mov", true));
            items.add(new ToggleAdapter.ToggleItem("2021_10_" + (30 - i) + ".jpg", false));
        }
        previewItems = new MutableLiveData<>(items);
    }
}
