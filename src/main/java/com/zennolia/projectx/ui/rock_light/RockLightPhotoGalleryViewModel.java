/*
 * Supplies fixed sample items for the photo gallery. The constructor builds four entries and puts
 * that one list into both photos and thumbnails, and loadingState starts as true.
 */
package com.zennolia.projectx.ui.rock_light;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.wp.core.lifecycle.BaseAndroidViewModel;

import java.util.ArrayList;
import java.util.List;

public class RockLightPhotoGalleryViewModel extends BaseAndroidViewModel {
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(true);
    public final MutableLiveData<List<RockLightGroupAdapter.RockLightGroupItem>> photos;
    public final MutableLiveData<List<RockLightGroupAdapter.RockLightGroupItem>> thumbnails;

    public RockLightPhotoGalleryViewModel(@NonNull Application application) {
        super(application);

        final var items = new ArrayList<RockLightGroupAdapter.RockLightGroupItem>();
        // i runs from 1 to 4. Each label ends in 30 - i and its second value is i * 3, so i = 1
        // gives suffix 29 and 3, and i = 4 gives 26 and 12. Both LiveData fields start with the
        // same list object.
        for (int i = 1; i < 5; i++) {
            items.add(new RockLightGroupAdapter.RockLightGroupItem("2021_10_" + (30 - i), i * 3));
        }

        this.photos = new MutableLiveData<>(items);
        this.thumbnails = new MutableLiveData<>(items);
    }
}
