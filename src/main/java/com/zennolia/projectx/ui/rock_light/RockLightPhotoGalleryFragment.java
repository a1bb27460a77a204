/*
 * Photo gallery with two lists that share one adapter type: photoAdapter feeds photoList and
 * thumbAdapter feeds thumbnailList, each with its own callback object. The adapters are created in
 * onCreate and attached in onViewCreated. Each list is refreshed by submitting the view model's
 * current items whenever they change.
 */
package com.zennolia.projectx.ui.rock_light;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.base.BindingFragment;
import app.dialog.ClickDispatcher;
import app.databinding.FragmentRockLightPhotoGalleryBinding;
import app.host.ActionDispatcher;
import ui.headlight.support.MultiCallbackAdapter;

public class RockLightPhotoGalleryFragment extends BindingFragment<RockLightPhotoGalleryViewModel, FragmentRockLightPhotoGalleryBinding> {
    public static final int DEFAULT_TAB = 0;
    public RockLightGroupAdapter photoAdapter;
    public RockLightGroupAdapter thumbAdapter;

    @Override
    public final Integer getRequestCode() {
        return 6;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built in onCreate rather than onViewCreated, so the same adapter instances are reused
        // each time the fragment's view is rebuilt.
        photoAdapter = new RockLightGroupAdapter(
                new MultiCallbackAdapter(
                        this,
                        6
                )
        );

        thumbAdapter = new RockLightGroupAdapter(
                new ActionDispatcher(this, 10)
        );
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().titleText.setOnClickListener(new app.ui.actions2.ClickDispatcher(this, 12));
        getBinding().countText.setOnClickListener(new ClickDispatcher(this, 15));

        // The adapter is attached before observing starts, so the first value delivered by observe
        // lands in a list that already has its adapter.
        getBinding().photoList.setAdapter(photoAdapter);
        getViewModel().photos.observe(getViewLifecycleOwner(), item -> {
            photoAdapter.submitList(item);
        });

        getBinding().thumbnailList.setAdapter(thumbAdapter);
        getViewModel().thumbnails.observe(getViewLifecycleOwner(), item -> {
            thumbAdapter.submitList(item);
        });

    }
}
