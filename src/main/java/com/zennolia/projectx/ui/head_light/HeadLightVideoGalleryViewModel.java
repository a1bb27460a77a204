/*
 * Gives the video gallery fixed sample data: ten RockLightGroupItem entries, published through
 * both photoItems and videoItems. loadingState starts true.
 */
package com.zennolia.projectx.ui.head_light;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.zennolia.projectx.ui.rock_light.RockLightGroupAdapter;
import com.wp.core.lifecycle.BaseAndroidViewModel;

import java.util.ArrayList;
import java.util.List;

public class HeadLightVideoGalleryViewModel extends BaseAndroidViewModel {
    @NonNull
    public final MutableLiveData<List<RockLightGroupAdapter.RockLightGroupItem>> photoItems;
    @NonNull
    public final MutableLiveData<List<RockLightGroupAdapter.RockLightGroupItem>> videoItems;
    @NonNull
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(true);

    public HeadLightVideoGalleryViewModel(@NonNull Application application) {
        super(application);
        final ArrayList<RockLightGroupAdapter.RockLightGroupItem> items = new ArrayList<>();
        // i runs from 1 to 10, the label ends in 30 - i and the number is i * 3. So entries go
        // from 29 with 3 down to 20 with 30.
        for (int i = 1; i < 11; i++) {
            items.add(new RockLightGroupAdapter.RockLightGroupItem("2021_10_" + (30 - i), i * 3));
        }
        photoItems = new MutableLiveData<>(items);
        // Both fields share one list instance, so both tabs show the same entries.
        videoItems = new MutableLiveData<>(items);
    }
}
