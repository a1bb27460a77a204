/*
 * Handles two of the vehicle type buttons on the profile screen. Kind 0 chooses CAR1 and any other
 * kind chooses CAR4, and each then closes the type selection. CAR2 and CAR3 are set by
 * VehicleProfileResetClickListener and VehicleProfilePhotoClickListener.
 */
package app.vehicle.callbacks;

import android.view.View;

import app.base.BindingFragment;
import com.zennolia.projectx.model.VehicleType;
import com.zennolia.projectx.ui.vehicle.VehicleProfileFragment;
import com.zennolia.projectx.ui.vehicle.VehicleProfileViewModel;

/**
 * Actions for vehicle profile fragment
 */
public final class VehicleProfileTypeClickListener implements View.OnClickListener {
    /**
     * 0 maps to CAR1; every other value maps to CAR4.
     */
    public final int kind;
    public final VehicleProfileFragment fragment;

    public VehicleProfileTypeClickListener(final VehicleProfileFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        switch (kind) {
            case 0: {
                // The type is written before the selection closes, so anything reacting to the
                // hidden flag already sees the new type.
                final BindingFragment target = fragment;
                ((VehicleProfileViewModel) target.getViewModel()).vehicleType.setValue(VehicleType.CAR1);
                ((VehicleProfileViewModel) target.getViewModel()).showTypeSelection.setValue(Boolean.FALSE);
                return;
            }
            default: {
                final BindingFragment target = fragment;
                ((VehicleProfileViewModel) target.getViewModel()).vehicleType.setValue(VehicleType.CAR4);
                ((VehicleProfileViewModel) target.getViewModel()).showTypeSelection.setValue(Boolean.FALSE);
                return;
            }
        }
    }
}
