/*
 * LiveData observer for the vehicle selection fragment whose behaviour depends on kind. Kind 0
 * passes a list straight to the fragment's vehicle adapter. Any other kind shows the value as a
 * short Snackbar message on the fragment's view.
 */
package app.vehicle.callbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.zennolia.projectx.ui.vehicle.SelectVehicleFragment;

import java.util.List;

/**
 * Actions for vehicle selection fragment
 */
public final class SelectVehicleMessageObserver implements Observer {
    /**
     * 0 selects list submission; every other value selects the message display.
     */
    public final int kind;
    public final SelectVehicleFragment fragment;

    /**
     * Creates an observer that updates the vehicle list or shows a message
     *
     * @param fragment Owner of the live data
     */
    public SelectVehicleMessageObserver(final SelectVehicleFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(final Object obj) {
        switch (kind) {
            case 0: {
                final SelectVehicleFragment target = fragment;
                final List list = (List) obj;
                target.vehicleAdapter.submitList(list);
                return;
            }
            default: {
                final Fragment target = fragment;
                final String message = (String) obj;
                // requireView throws when the fragment has no view, so this branch must only run
                // while the view exists.
                Snackbar.make(target.requireView(), message, Snackbar.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
