/*
 * LiveData observer for the vehicle profile fragment with three behaviours chosen by kind. Kind 0
 * wraps each model-name string in a TitleItem and stores them in the view model's modelItems. Kind
 * 1 shows a String as a short Snackbar. Any other kind passes a list to the fragment's secondary
 * adapter. The kind 0 branch mirrors the year and make conversions in VehicleProfileListObserver
 * and VehicleProfileUpdateObserver, differing only in the target field.
 */
package app.vehicle.callbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.base.BindingFragment;
import com.google.android.material.snackbar.Snackbar;
import com.zennolia.projectx.ui.vehicle.TitleListAdapter;
import com.zennolia.projectx.ui.vehicle.VehicleProfileFragment;
import com.zennolia.projectx.ui.vehicle.VehicleProfileViewModel;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Actions for vehicle profile fragment
 */
public final class VehicleProfileMessageObserver implements Observer {
    /**
     * 0 for model names, 1 for messages, anything else for the secondary list.
     */
    public final int kind;
    public final VehicleProfileFragment fragment;

    public VehicleProfileMessageObserver(final VehicleProfileFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(final Object obj) {
        switch (kind) {
            case 0: {
                final BindingFragment target = fragment;
                final List list = (List) obj;
                // For ["A", "B"] the view model receives two TitleItems in the same order; an
                // empty list stores an empty, non-null list.
                final ArrayList<TitleListAdapter.TitleItem> items = new ArrayList<>(list.size());
                for (String title : (List<String>) list) {
                    items.add(new TitleListAdapter.TitleItem(title));
                }
                ((VehicleProfileViewModel) target.getViewModel()).modelItems.setValue(items);
                list.toString();
                Logger.debug();
                return;
            }
            case 1: {
                final Fragment target = fragment;
                final String message = (String) obj;
                // requireView throws once the fragment's view is gone, so messages must arrive
                // while it exists.
                Snackbar.make(target.requireView(), message, Snackbar.LENGTH_SHORT).show();
                return;
            }
            default: {
                final VehicleProfileFragment target = fragment;
                final List list = (List) obj;
                target.secondaryAdapter.submitList(list);
                return;
            }
        }
    }
}
