/*
 * Click listener for the vehicle profile fragment, branching on kind. Kind 0 opens the vehicle
 * type selection. Kind 1 picks the CAR3 type and closes that selection. Any other kind opens a
 * dialog offering camera and gallery, plus a remove button when an image is already set. Each
 * dialog button delegates to its own listener class, built with the fragment and the value 6.
 */
package app.vehicle.callbacks;

import android.app.AlertDialog;
import android.view.View;

import app.base.BindingFragment;
import app.evdedor.step.ButtonClickListener;
import app.ui.actions.DialogClickListener;
import app.ui.actions2.DialogClickAction;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.VehicleType;
import com.zennolia.projectx.ui.vehicle.VehicleProfileFragment;
import com.zennolia.projectx.ui.vehicle.VehicleProfileViewModel;

/**
 * Actions for vehicle profile fragment
 */
public final class VehicleProfilePhotoClickListener implements View.OnClickListener {
    /**
     * 0 opens type selection, 1 chooses CAR3, anything else opens the photo source dialog.
     */
    public final int kind;
    public final VehicleProfileFragment fragment;

    public VehicleProfilePhotoClickListener(final VehicleProfileFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        switch (kind) {
            case 0: {
                final BindingFragment target = fragment;
                ((VehicleProfileViewModel) target.getViewModel()).showTypeSelection.setValue(Boolean.TRUE);
                return;
            }
            case 1: {
                // Sets the type before hiding the selection, the same order that the other type
                // buttons use.
                final BindingFragment target = fragment;
                ((VehicleProfileViewModel) target.getViewModel()).vehicleType.setValue(VehicleType.CAR3);
                ((VehicleProfileViewModel) target.getViewModel()).showTypeSelection.setValue(Boolean.FALSE);
                return;
            }
            default: {
                final VehicleProfileFragment target = fragment;
                // A new dialog is built on each click. requireContext throws if the fragment is no
                // longer attached.
                final AlertDialog.Builder builder = new AlertDialog.Builder(target.requireContext());
                // removing is only offered when an image is set
                if (((VehicleProfileViewModel) target.getViewModel()).image.getValue() != null) {
                    builder.setNeutralButton(R.string.label_remove, new ButtonClickListener(target, 6));
                }
                // Camera and gallery are always offered, whether or not an image exists.
                builder.setPositiveButton(R.string.label_camera, new DialogClickListener(target, 6))
                        .setNegativeButton(R.string.label_gallery, new DialogClickAction(target, 6)).show();
                return;
            }
        }
    }
}
