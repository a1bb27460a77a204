/*
 * Preview screen. Its title comes from a navigation argument read in onCreate, and a toggle
 * adapter built there shows the view model's items. Message, delete and download events each go to
 * a separate observer object bound to the view lifecycle.
 */
package com.zennolia.projectx.ui.rock_light;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.base.BindingFragment;
import app.databinding.RockLightPreviewFragmentBinding;
import app.ui.devices.FragmentObserver;
import app.ui.observers.LiveDataObserver;
import app.model.RockLightPreviewArgs;
import app.model.RockLightObserver2;

public class RockLightPreviewFragment extends BindingFragment<RockLightPreviewViewModel, RockLightPreviewFragmentBinding> {
    public static final int DEFAULT_TAB = 0;
    public RockLightToggleAdapter adapter;
    public String previewName;

    @Override
    public final Integer getRequestCode() {
        return 6;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException if the fragment was opened without
        // arguments. The title is read here so it is ready before the view exists.
        final var args = RockLightPreviewArgs.fromBundle(requireArguments());
        previewName = args.getPreviewDate();

        // The listener is an empty anonymous class, which compiles only because every method of
        // the interface has a default body; those defaults are all that run.
        adapter = new RockLightToggleAdapter(new RockLightToggleAdapter.RockLightToggleListener() {});
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getSupportActionBar().setTitle(previewName);
        getBinding().recyclerView.setAdapter(adapter);

        getViewModel().items.observe(getViewLifecycleOwner(), items -> {
            adapter.submitList(items);
        });

        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new FragmentObserver(this, 15));

        getViewModel().deleteEvent.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 21));

        getViewModel().downloadEvent.observe(getViewLifecycleOwner(), new RockLightObserver2(this, 1));

    }
}
