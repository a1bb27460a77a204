/*
 * Click listener for the vehicle profile fragment. Kind 0 hides all four pickers at once: make,
 * model, year and type selection. Any other kind chooses the CAR2 vehicle type and closes the type
 * selection.
 */
package app.vehicle.callbacks;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.base.BindingFragment;
import com.zennolia.projectx.model.VehicleType;
import com.zennolia.projectx.ui.vehicle.VehicleProfileFragment;
import com.zennolia.projectx.ui.vehicle.VehicleProfileViewModel;

/**
 * Actions for vehicle profile fragment
 */
public final class VehicleProfileResetClickListener implements View.OnClickListener {
    /**
     * 0 closes every picker; any other value acts as the CAR2 type button.
     */
    public final int kind;
    public final VehicleProfileFragment fragment;

    public VehicleProfileResetClickListener(final VehicleProfileFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        switch (kind) {
            case 0: {
                final BindingFragment target = fragment;
                final MutableLiveData<Boolean> showMakeList = ((VehicleProfileViewModel) target.getViewModel()).showMakeList;
                // One shared Boolean.FALSE is written to every flag, so afterwards none of the
                // picker lists is shown.
                final Boolean hidden = Boolean.FALSE;
                showMakeList.setValue(hidden);
                ((VehicleProfileViewModel) target.getViewModel()).showModelList.setValue(hidden);
                ((VehicleProfileViewModel) target.getViewModel()).showYearList.setValue(hidden);
                ((VehicleProfileViewModel) target.getViewModel()).showTypeSelection.setValue(hidden);
                return;
            }
            default: {
                // Same order as the other type buttons: the type is set first, then the selection
                // is closed.
                final BindingFragment target = fragment;
                ((VehicleProfileViewModel) target.getViewModel()).vehicleType.setValue(VehicleType.CAR2);
                ((VehicleProfileViewModel) target.getViewModel()).showTypeSelection.setValue(Boolean.FALSE);
                return;
            }
        }
    }
}
