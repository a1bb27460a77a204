/*
 * Shows a list of presets and lets the user cancel or save. The adapter is created once in
 * onCreate, and in onViewCreated it is attached to the list while the view model's presets and
 * event stream are observed. Because the adapter outlives the view, each recreated view reattaches
 * the same adapter instance.
 */
package com.zennolia.projectx.ui.ghost_box.menu;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BindingFragment;
import app.evdedor.ui.SwitchObserver;
import app.databinding.MenuSelectPresetBinding;
import app.ui.devices.FragmentObserver;
import app.host.ActionDispatcher;

public class MenuSelectPresetFragment extends BindingFragment<MenuSelectPresetViewModel, MenuSelectPresetBinding> {

    public final static int DEFAULT_VALUE = 0;

    public MenuItemAdapter adapter;

    @NonNull

    @Override
    public Integer getRequestCode() {
        return 6;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The anonymous listener overrides nothing, which compiles only if OnItemClickListener has
        // no abstract methods; item clicks therefore get whatever the interface's defaults do.
        adapter = new MenuItemAdapter(new MenuItemAdapter.OnItemClickListener() { });
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Attaching the adapter before observing presets lets the presets observer, which runs
        // once the view starts, work with a list that already has its adapter.
        getBinding2().selectPresetList.setAdapter(adapter);
        // The presets observer fires with the seven-item list as soon as the view lifecycle
        // starts, because that LiveData already holds a value.
        getViewModel2().presets.observe(getViewLifecycleOwner(), new SwitchObserver(this, 9));
        getViewModel2().messageEvent.observe(getViewLifecycleOwner(), new FragmentObserver(this, 7));
        getBinding2().cancelButton.setOnClickListener(new app.evdedor.ui.ClickDispatcher(this, 9));
        getBinding2().saveButton.setOnClickListener(new app.ui.actions2.ClickDispatcher(this, 7));
    }
}
