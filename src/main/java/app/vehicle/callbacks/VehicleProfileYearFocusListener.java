/*
 * Guards the year field on the vehicle profile screen: on gaining focus it opens the year list
 * only when both make and model are set. Otherwise it posts a message naming what is missing and
 * clears focus, so the next focus repeats the check. It follows the same pattern as
 * VehicleProfileMakeFocusListener, one step further along the make, model, year order.
 */
package app.vehicle.callbacks;

import android.view.View;

import app.base.BindingFragment;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.vehicle.VehicleProfileFragment;
import com.zennolia.projectx.ui.vehicle.VehicleProfileViewModel;
import livedata.ObservableValue;

import java.util.Objects;

/**
 * Actions for vehicle profile fragment
 */
public final class VehicleProfileYearFocusListener implements View.OnFocusChangeListener {
    public final VehicleProfileFragment fragment;

    public VehicleProfileYearFocusListener(final VehicleProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(final View view, final boolean hasFocus) {
        final BindingFragment target = fragment;
        if (hasFocus) {
            final VehicleProfileViewModel model = (VehicleProfileViewModel) target.getViewModel();
            final String make = model.selectedMake.getValue();
            // Both values must be non-null; empty strings stand for not selected.
            Objects.requireNonNull(make);
            final String modelName = model.modelName.getValue();
            Objects.requireNonNull(modelName);
            final boolean noMake = make.equals("");
            // Starts as not allowed; only the branch where both values are set raises it.
            int allowed = 0;
            ObservableValue<String> event;
            int message;
            // a year can only be picked once make and model are selected
            if (noMake && modelName.equals("")) {
                event = model.messageEvent;
                message = R.string.msg_select_year_without_make_model;
                event.post(model.getString(message));
            } else if (make.equals("")) {
                event = model.messageEvent;
                message = R.string.msg_select_year_without_make;
                event.post(model.getString(message));
            } else if (!modelName.equals("")) {
                allowed = 1;
            } else {
                event = model.messageEvent;
                message = R.string.msg_select_model_without_model;
                event.post(model.getString(message));
            }
            if (allowed != 0) {
                ((VehicleProfileViewModel) target.getViewModel()).showYearList.setValue(Boolean.TRUE);
            } else {
                // Dropping focus lets the check run again on the next focus.
                view.clearFocus();
            }
        }
    }
}
