/*
 * Gives the photo gallery fixed sample data: the constructor builds four StatusItem entries and
 * publishes the same list through photoItems and videoItems. loadingState starts true.
 */
package com.zennolia.projectx.ui.head_light;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.wp.core.lifecycle.BaseAndroidViewModel;

import java.util.ArrayList;
import java.util.List;

public class HeadLightPhotoGalleryViewModel extends BaseAndroidViewModel {
    @NonNull
    public final MutableLiveData<List<StatusAdapter.StatusItem>> photoItems;
    @NonNull
    public final MutableLiveData<List<StatusAdapter.StatusItem>> videoItems;
    @NonNull
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(true);

    public HeadLightPhotoGalleryViewModel(@NonNull Application application) {
        super(application);
        final ArrayList<StatusAdapter.StatusItem> items = new ArrayList<>();
        // i runs from 1 to 4, the label ends in 30 - i and the number is i * 3. So the first item
        // ends in 29 with 3, and the last ends in 26 with 12.
        for (int i = 1; i < 5; i++) {
            items.add(new StatusAdapter.StatusItem("2021_10_" + (30 - i), i * 3));
        }
        photoItems = new MutableLiveData<>(items);
        // Both LiveData fields hold the same list instance, so a change to its contents shows in
        // both.
        videoItems = new MutableLiveData<>(items);
    }
}
