package com.zennolia.projectx.ui.rock_light;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.base.BindingFragment;
import app.databinding.RockLightPreviewFragmentBinding;
import app.ui.devices.FragmentObserver;
import app.ui.observers.LiveDataObserver;
import app.model.RockLightPreviewArgs;
import rocklight.RockLightPreviewObserver;

public class RockLightPreviewFragment extends BindingFragment<RockLightPreviewViewModel, RockLightPreviewFragmentBinding> {
    public RockLightToggleAdapter adapter;
    public String previewName;

    @Override
    public final Integer getRequestCode() {
        return 6;
    }

    @Override
    public final void K(@Nullable Bundle savedInstanceState) {
        super.K(savedInstanceState);
        // previewName is read here and used as the toolbar title in onViewCreated, so this step
        // must run first.
        final var args = RockLightPreviewArgs.fromBundle(f0());
        previewName = args.getPreviewDate();

        // The anonymous listener overrides no methods.
        adapter = new RockLightToggleAdapter(new RockLightToggleAdapter.RockLightToggleListener() {});
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getSupportActionBar().setTitle(previewName);
        getBinding().recyclerView.setAdapter(adapter);

        getViewModel().items.observe(y(), items -> {
            adapter.submitList(items);
        });

        // The message, delete and download channels each get their own observer.
        getViewModel().messageEvent.observe(y(), new FragmentObserver(this, 15));

        getViewModel().deleteEvent.observe(y(), new LiveDataObserver(this, 21));

        getViewModel().downloadEvent.observe(y(), new RockLightPreviewObserver(this, 1));

    }
}
