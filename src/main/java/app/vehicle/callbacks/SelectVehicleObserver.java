package app.vehicle.callbacks;

import androidx.lifecycle.Observer;

import app.base.BindingFragment;
import com.zennolia.projectx.ui.vehicle.SelectVehicleFragment;
import com.zennolia.projectx.ui.vehicle.SelectVehicleViewModel;
import com.wp.core.lifecycle.BaseAndroidViewModel;

import java.util.Objects;

/**
 * Actions for vehicle selection fragment
 */
public final class SelectVehicleObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 reacts to the selection mode value, any other value opens
     * the add vehicle screen.
     */
    public final int kind;
    public final SelectVehicleFragment fragment;

    /**
     * Creates an observer that sets the action mode visibility or opens the add vehicle screen
     *
     * @param fragment Owner of the live data
     */
    public SelectVehicleObserver(final SelectVehicleFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(final Object obj) {
        switch (kind) {
            case 0: {
                final SelectVehicleFragment target = fragment;
                final Boolean selectionMode = (Boolean) obj;
                final Boolean editMode = ((SelectVehicleViewModel) target.getViewModel()).editMode.getValue();
                // Edit mode must already hold a value; a null here throws before the action mode
                // is touched.
                Objects.requireNonNull(editMode);
                // The action mode stays visible while either selection or edit mode is on.
                ActionModeHost.of(target).setActionModeVisible(selectionMode || editMode);
                return;
            }
            default: {
                final BindingFragment target = fragment;
                final BaseAndroidViewModel model = (SelectVehicleViewModel) target.getViewModel();
                // -1 means a new vehicle is added
                final AddVehicleAction action = new AddVehicleAction(-1);
                model.navigationEvent.post(action);
                return;
            }
        }
    }
}
