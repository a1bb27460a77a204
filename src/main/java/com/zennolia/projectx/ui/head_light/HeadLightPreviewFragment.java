/*
 * Shows the preview list for one entry, whose name comes from the navigation arguments and becomes
 * the action bar title. onCreate reads that name and builds the ToggleAdapter with an ItemListener
 * that points back to this fragment. onViewCreated attaches the adapter and observes the view
 * model's item, message, delete and download streams. onCreate must run first, because
 * onViewCreated reads both fields it sets.
 */
package com.zennolia.projectx.ui.head_light;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BindingFragment;
import app.databinding.HeadLightPreviewBinding;
import app.ui.devices.FragmentObserver;
import ui.headlight.support.HeadLightPreviewFragmentArgs;
import ui.headlight.support.HeadLightPreviewObserver;
import app.ui.observers.LiveDataObserver;

public class HeadLightPreviewFragment extends
        BindingFragment<HeadLightPreviewViewModel, HeadLightPreviewBinding> {
    public static final int defaultLayoutId;
    // The same constant under the name the item binding reads.
    public static final int screenId = 0;
    /**
     * Set in onCreate and reused by every view this fragment creates.
     */
    public ToggleAdapter previewAdapter;
    public String previewFileName;

    static {
        defaultLayoutId = 0;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getSupportActionBar().setTitle(previewFileName);

        getBinding2().recyclerView.setAdapter(previewAdapter);
        // Every stream is observed with the view lifecycle owner, so the observers belong to the
        // current view.
        getViewModel2().previewItems.observe(getViewLifecycleOwner(), new HeadLightPreviewObserver(HeadLightPreviewFragment.this, 0));
        getViewModel2().messageEvent.observe(getViewLifecycleOwner(), new FragmentObserver(HeadLightPreviewFragment.this, 11));
        getViewModel2().deleteEvent.observe(getViewLifecycleOwner(), new LiveDataObserver(HeadLightPreviewFragment.this, 13));
        getViewModel2().downloadEvent.observe(getViewLifecycleOwner(), new HeadLightPreviewObserver(HeadLightPreviewFragment.this, 1));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws an IllegalStateException if the fragment was opened without
        // arguments.
        previewFileName = HeadLightPreviewFragmentArgs.fromBundle(requireArguments()).getPreviewDate();
        previewAdapter = new ToggleAdapter(new ItemListener(this));

    }

    @Override
    public final Integer getRequestCode() {
        return 6;
    }

    /**
     * Lets the preview rows reach this fragment, and through it the view model.
     */
    public static final class ItemListener implements ToggleAdapter.ToggleListener {
        /**
         * Keeps a direct reference to the fragment, which in turn reaches the view model.
         */
        public final HeadLightPreviewFragment fragment;

        public ItemListener(HeadLightPreviewFragment fragment) {
            this.fragment = fragment;
        }
    }
}
