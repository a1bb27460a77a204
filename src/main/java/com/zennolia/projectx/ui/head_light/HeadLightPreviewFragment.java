package com.zennolia.projectx.ui.head_light;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BindingFragment;
import app.databinding.HeadLightPreviewBinding;
import devices.FragmentObserver;
import ui.headlight.support.HeadLightPreviewFragmentArgs;
import ui.headlight.support.HeadLightPreviewObserver;
import app.ui.observers.LiveDataObserver;

public class HeadLightPreviewFragment extends
        BindingFragment<HeadLightPreviewViewModel, HeadLightPreviewBinding> {
    public static final int DEFAULT_VALUE;
    public ToggleAdapter previewAdapter;
    /**
     * This is read from the arguments in K and used as the action bar title in onViewCreated, so
     * that title relies on K having set it.
     */
    public String previewFileName;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getSupportActionBar().t(previewFileName);

        getBinding2().recyclerView.setAdapter(previewAdapter);
        // Preview items and downloads share one observer class, with arguments 0 and 1.
        getViewModel2().previewItems.observe(y(), new HeadLightPreviewObserver(HeadLightPreviewFragment.this, 0));
        getViewModel2().messageEvent.observe(y(), new LiveDataObserver(HeadLightPreviewFragment.this, 11));
        getViewModel2().deleteEvent.observe(y(), new FragmentObserver(HeadLightPreviewFragment.this, 13));
        getViewModel2().downloadEvent.observe(y(), new HeadLightPreviewObserver(HeadLightPreviewFragment.this, 1));
    }

    @Override
    public final void K(@Nullable Bundle savedInstanceState) {
        super.K(savedInstanceState);
        previewFileName = HeadLightPreviewFragmentArgs.fromBundle(f0()).getPreviewDate();
        // This toggle listener overrides nothing.
        previewAdapter = new ToggleAdapter(new ToggleAdapter.ToggleListener() {
        });

    }

    @Override
    public final Integer getRequestCode() {
        return 6;
    }
}
