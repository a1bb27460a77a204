/*
 * Shows two lists of headlight media in tabs, each in its own RecyclerView with its own
 * StatusAdapter. The adapters are created once in onCreate and attached again in every
 * onViewCreated, so they outlive any single view. Each list is then fed from the matching view
 * model LiveData, and the two tab labels get their own click handlers.
 */
package com.zennolia.projectx.ui.head_light;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.actions2.ClickDispatcher;
import app.base.BindingFragment;
import app.databinding.FragmentHeadLightPhotoGalleryBinding;
import app.ui.observers.LiveDataObserver;
import ui.headlight.support.MultiCallbackAdapter;
import app.host.ActionDispatcher;
import app.evdedor.ui.SwitchObserver;

public class HeadLightPhotoGalleryFragment extends
        BindingFragment<HeadLightPhotoGalleryViewModel, FragmentHeadLightPhotoGalleryBinding> {
    public static final int defaultLayoutId;
    public StatusAdapter photoAdapter;
    public StatusAdapter videoAdapter;

    static {
        defaultLayoutId = 0;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built in onCreate, before any view exists, because onViewCreated attaches them; each
        // list gets a different callback.
        photoAdapter = new StatusAdapter(new MultiCallbackAdapter(HeadLightPhotoGalleryFragment.this, 0));
        videoAdapter = new StatusAdapter(new ActionDispatcher(HeadLightPhotoGalleryFragment.this, 3));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding2().textFirstTab.setOnClickListener(new ClickDispatcher(HeadLightPhotoGalleryFragment.this, 8));
        getBinding2().textSecondTab.setOnClickListener(new app.dialog.ClickDispatcher(HeadLightPhotoGalleryFragment.this, 12));

        getBinding2().recyclerFirst.setAdapter(photoAdapter);
        // Observed with the view lifecycle owner, so a recreated view observes again and receives
        // the latest list.
        getViewModel2().photoItems.observe(getViewLifecycleOwner(), new LiveDataObserver(HeadLightPhotoGalleryFragment.this, 12));

        getBinding2().recyclerSecond.setAdapter(videoAdapter);
        getViewModel2().videoItems.observe(getViewLifecycleOwner(), new SwitchObserver(HeadLightPhotoGalleryFragment.this, 10));
    }

    @NonNull
    @Override
    public final Integer getRequestCode() {
        return 6;
    }
}
