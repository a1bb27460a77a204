/*
 * Shows two headlight media lists in tabs, each backed by its own RockLightGroupAdapter built in
 * onCreate and attached in onViewCreated. A tap on an item in the second list sets the view
 * model's navigationEvent to a HeadLightVideoGalleryToPreviewAction built from the item's name.
 * Taps in the first list go to an ActionDispatcher. Each list follows its own LiveData in the view
 * model, and each tab label has its own click handler.
 */
package com.zennolia.projectx.ui.head_light;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BindingFragment;
import com.zennolia.projectx.ui.rock_light.RockLightGroupAdapter;
import app.databinding.FragmentHeadLightVideoGalleryBinding;
import app.dialog.ClickDispatcher;
import app.host.ActionDispatcher;
import app.evdedor.ui.SwitchObserver;
import app.ui.devices.FragmentObserver;
import ui.headlight.support.HeadLightVideoGalleryToPreviewAction;

public class HeadLightVideoGalleryFragment extends
        BindingFragment<HeadLightVideoGalleryViewModel, FragmentHeadLightVideoGalleryBinding> {
    public static final int defaultLayoutId;
    public RockLightGroupAdapter photoAdapter;
    public RockLightGroupAdapter videoAdapter;

    static {
        defaultLayoutId = 0;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        photoAdapter = new RockLightGroupAdapter(new ActionDispatcher(HeadLightVideoGalleryFragment.this, 4));
        // The lambda calls getViewModel2 when an item is tapped, not when the adapter is built, so
        // the view model is not needed in onCreate.
        videoAdapter = new RockLightGroupAdapter(item -> getViewModel2().navigationEvent.setValue(new HeadLightVideoGalleryToPreviewAction(item.name)));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding2().textFirstTab.setOnClickListener(new ClickDispatcher(HeadLightVideoGalleryFragment.this, 13));
        getBinding2().textSecondTab.setOnClickListener(new app.evdedor.ui.ClickDispatcher(HeadLightVideoGalleryFragment.this, 12));

        getBinding2().recyclerFirst.setAdapter(photoAdapter);
        // Observed with the view lifecycle owner, so each new view receives the current list.
        getViewModel2().photoItems.observe(getViewLifecycleOwner(), new SwitchObserver(HeadLightVideoGalleryFragment.this, 11));

        getBinding2().recyclerSecond.setAdapter(videoAdapter);
        getViewModel2().videoItems.observe(getViewLifecycleOwner(), new FragmentObserver(HeadLightVideoGalleryFragment.this, 12));
    }

    @NonNull
    @Override
    public final Integer getRequestCode() {
        return 6;
    }
}
