/*
 * LiveData observer for the vehicle profile fragment with three roles chosen by kind. Kind 0 wraps
 * each make string in a TitleItem and stores them in the view model's makeItems. Kind 1 ignores
 * the value and navigates up. Any other kind submits a list to the fragment's primary adapter, the
 * only branch among these observers that uses that adapter.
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
public final class VehicleProfileUpdateObserver implements Observer {
    /**
     * 0 for makes, 1 for leaving the screen, anything else for the primary list.
     */
    public final int kind;
    public final VehicleProfileFragment fragment;

    public VehicleProfileUpdateObserver(final VehicleProfileFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(final Object obj) {
        switch (kind) {
            case 0: {
                final BindingFragment target = fragment;
                final List list = (List) obj;
                // Sized to the incoming list; an empty list produces an empty makeItems rather
                // than null.
                final ArrayList<TitleListAdapter.TitleItem> items = new ArrayList<>(list.size());
                for (String title : (List<String>) list) {
                    items.add(new TitleListAdapter.TitleItem(title));
                }
                ((VehicleProfileViewModel) target.getViewModel()).makeItems.setValue(items);
                list.toString();
                Logger.debug();
                return;
            }
            case 1: {
                final NavigationFragment target = fragment;
                // The emitted value is never read, so any emission, even null, leaves the screen.
                target.navigateUp();
                return;
            }
            default: {
                final VehicleProfileFragment target = fragment;
                final List list = (List) obj;
                target.primaryAdapter.submitList(list);
                return;
            }
        }
    }
}
