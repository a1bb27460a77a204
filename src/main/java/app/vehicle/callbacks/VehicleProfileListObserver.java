/*
 * LiveData observer for the vehicle profile fragment, branching on kind. Kind 0 shows or hides the
 * action mode from a Boolean. Kind 1 wraps each year string in a TitleItem and stores the result
 * in the view model's yearItems. Any other kind hands a list to the fragment's secondary adapter.
 * Each instance serves one LiveData, and kind must match the type that source emits or the casts
 * fail.
 */
package app.vehicle.callbacks;

import androidx.lifecycle.Observer;

import app.base.BindingFragment;
import app.base.NavigationFragment;
import com.zennolia.projectx.ui.vehicle.TitleListAdapter;
import com.zennolia.projectx.ui.vehicle.VehicleProfileFragment;
import com.zennolia.projectx.ui.vehicle.VehicleProfileViewModel;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Actions for vehicle profile fragment
 */
public final class VehicleProfileListObserver implements Observer {
    public final int kind;
    public final VehicleProfileFragment fragment;

    public VehicleProfileListObserver(final VehicleProfileFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(final Object obj) {
        switch (kind) {
            case 0: {
                final NavigationFragment target = fragment;
                final Boolean enabled = (Boolean) obj;
                // The Boolean is unboxed here, so the emitted value must not be null.
                ActionModeHost.of(target).setActionModeVisible(enabled);
                return;
            }
            case 1: {
                final BindingFragment target = fragment;
                final List list = (List) obj;
                // Sized to the source list so the copy never grows, and item order follows the
                // source.
                final ArrayList<TitleListAdapter.TitleItem> items = new ArrayList<>(list.size());
                for (String title : (List<String>) list) {
                    items.add(new TitleListAdapter.TitleItem(title));
                }
                ((VehicleProfileViewModel) target.getViewModel()).yearItems.setValue(items);
                list.toString();
                Logger.debug();
                return;
            }
            default: {
                final VehicleProfileFragment target = fragment;
                final List list = (List) obj;
                // The secondary adapter also receives lists from the default branch of
                // VehicleProfileMessageObserver.
                target.secondaryAdapter.submitList(list);
                return;
            }
        }
    }
}
