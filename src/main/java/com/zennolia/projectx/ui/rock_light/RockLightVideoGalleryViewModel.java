/*
 * Supplies fixed sample items for the video gallery. The constructor builds ten entries and shares
 * that one list between videos and thumbnails, and loadingState starts as true.
 */
package com.zennolia.projectx.ui.rock_light;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.wp.core.lifecycle.BaseAndroidViewModel;

import java.util.ArrayList;
import java.util.List;

public class RockLightVideoGalleryViewModel extends BaseAndroidViewModel {
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(true);
    public final MutableLiveData<List<RockLightGroupAdapter.RockLightGroupItem>> videos;
    public final MutableLiveData<List<RockLightGroupAdapter.RockLightGroupItem>> thumbnails;

    public RockLightVideoGalleryViewModel(@NonNull Application application) {
        super(application);

        final var items = new ArrayList<RockLightGroupAdapter.RockLightGroupItem>();
        // i runs from 1 to 10; labels end in 30 - i and the second value is i * 3, so i = 1 gives
        // 29 and 3, and i = 10 gives 20 and 30.
        for (int i = 1; i < 11; i++) {
            items.add(new RockLightGroupAdapter.RockLightGroupItem("2021_10_" + (30 - i), i * 3));
        }

        this.videos = new MutableLiveData<>(items);
        this.thumbnails = new MutableLiveData<>(items);
    }
}
