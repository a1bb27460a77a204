/*
 * Guards the model field on the vehicle profile screen. When the field gains focus, the model list
 * opens only if a make is selected; otherwise the user gets a message and focus is dropped.
 */
package app.vehicle.callbacks;

import android.view.View;

import app.base.BindingFragment;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.vehicle.VehicleProfileFragment;
import com.zennolia.projectx.ui.vehicle.VehicleProfileViewModel;

import java.util.Objects;

/**
 * Actions for vehicle profile fragment
 */
public final class VehicleProfileMakeFocusListener implements View.OnFocusChangeListener {
    public final VehicleProfileFragment fragment;

    public VehicleProfileMakeFocusListener(final VehicleProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(final View view, final boolean hasFocus) {
        // Losing focus does nothing; only gaining it triggers the check.
        final BindingFragment target = fragment;
        if (hasFocus) {
            final VehicleProfileViewModel model = (VehicleProfileViewModel) target.getViewModel();
            final String make = model.selectedMake.getValue();
            // selectedMake must hold a non-null value here; an empty string means no make has been
            // chosen yet.
            Objects.requireNonNull(make);
            int allowed;
            // a model can only be picked once a make is selected
            if (make.equals("")) {
                model.messageEvent.post(model.getString(R.string.msg_select_model_without_make));
                allowed = 0;
            } else {
                allowed = 1;
            }
            if (allowed != 0) {
                ((VehicleProfileViewModel) target.getViewModel()).showModelList.setValue(Boolean.TRUE);
            } else {
                // Clearing focus means the same check runs again the next time the field gains
                // focus.
                view.clearFocus();
            }
        }
    }
}
