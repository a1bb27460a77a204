package com.zennolia.projectx.ui.rock_light;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.base.BindingFragment;
import common.ClickForwarder;
import app.databinding.FragmentRockLightPhotoGalleryBinding;
import app.host.ActionDispatcher;
import listeners.FragmentClickListener;
import ui.headlight.support.MultiCallbackAdapter;

/**
 * Both lists use the same adapter class, each with its own callback. Returns request code 6, like
 * the other rock light media screens.
 */
public class RockLightPhotoGalleryFragment extends BindingFragment<RockLightPhotoGalleryViewModel, FragmentRockLightPhotoGalleryBinding> {
    public RockLightGroupAdapter photoAdapter;
    public RockLightGroupAdapter thumbAdapter;

    @Override
    public final Integer getRequestCode() {
        return 6;
    }

    @Override
    public final void K(@Nullable Bundle savedInstanceState) {
        super.K(savedInstanceState);

        // onViewCreated attaches these adapters, so they must exist before it runs or setAdapter
        // receives null.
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
        getBinding().titleText.setOnClickListener(new FragmentClickListener(this, 12));
        getBinding().countText.setOnClickListener(new ClickForwarder(this, 15));

        getBinding().photoList.setAdapter(photoAdapter);
        // Every emission replaces the adapter's whole list.
        getViewModel().photos.observe(y(), item -> {
            photoAdapter.submitList(item);
        });

        getBinding().thumbnailList.setAdapter(thumbAdapter);
        getViewModel().thumbnails.observe(y(), item -> {
            thumbAdapter.submitList(item);
        });

    }
}
