/*
 * Video gallery with left and right lists that share one adapter type. Tapping a left item posts a
 * navigation action carrying that item's name, while right-list clicks go to a callback object.
 * Adapters are built in onCreate and attached in onViewCreated, where videos and thumbnails are
 * submitted whenever they change.
 */
package com.zennolia.projectx.ui.rock_light;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.evdedor.ui.ClickDispatcher;
import app.model.ActionToRockLightVideo;
import app.base.BindingFragment;
import app.databinding.RockLightVideoGalleryBinding;
import ui.headlight.support.MultiCallbackAdapter;

public class RockLightVideoGalleryFragment extends BindingFragment<RockLightVideoGalleryViewModel, RockLightVideoGalleryBinding> {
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

        // The lambda calls getViewModel2 only when an item is tapped, not when the adapter is
        // built, and wraps the tapped item's name in the navigation action.
        photoAdapter = new RockLightGroupAdapter(
                item -> getViewModel2().navigationEvent.setValue(new ActionToRockLightVideo(item.name))
        );

        thumbAdapter = new RockLightGroupAdapter(
                new MultiCallbackAdapter(
                        this,
                        8
                )
        );
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().leftTabLabel.setOnClickListener(new ClickDispatcher(this, 18));
        getBinding().rightTabLabel.setOnClickListener(new app.ui.actions2.ClickDispatcher(this, 14));

        // Each adapter is attached before its list is observed, so the first delivered value goes
        // into a list that already has its adapter.
        getBinding().leftGallery.setAdapter(photoAdapter);
        getViewModel().videos.observe(getViewLifecycleOwner(), item -> {
            photoAdapter.submitList(item);
        });

        getBinding().rightGallery.setAdapter(thumbAdapter);
        getViewModel().thumbnails.observe(getViewLifecycleOwner(), item -> {
            thumbAdapter.submitList(item);
        });

    }
}
