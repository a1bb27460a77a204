/*
 * Bundles several vehicle profile callbacks in one object. An activity result carrying a Uri sets
 * the profile image, and null, meaning nothing was picked, is skipped. Two completion handlers,
 * one for the project's PermissionResult and one for a GMS Task of Boolean, call
 * onPermissionGranted only when the result succeeded and is true. A tapped title becomes the
 * selected year and closes the year list.
 */
package app.vehicle.callbacks;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import app.base.BindingFragment;
import com.zennolia.projectx.ui.vehicle.TitleListAdapter;
import com.zennolia.projectx.ui.vehicle.VehicleProfileFragment;
import com.zennolia.projectx.ui.vehicle.VehicleProfileViewModel;
import tasks.PermissionResult;
import tasks.PhotoPickCallback;

/**
 * Actions for vehicle profile fragment
 */
public final class VehicleProfilePhotoCallback implements PhotoPickCallback, ActivityResultCallback, TitleListAdapter.OnTitleClickListener,
        com.google.android.gms.tasks.OnCompleteListener<Boolean> {
    public final VehicleProfileFragment fragment;

    public VehicleProfilePhotoCallback(final VehicleProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(final Object uri) {
        final BindingFragment target = fragment;
        final Uri u = (Uri) uri;
        // A null Uri leaves the current image unchanged.
        if (u != null) {
            ((VehicleProfileViewModel) target.getViewModel()).setImage(u);
        }
    }

    @Override
    public void onComplete(final PermissionResult result) {
        final BindingFragment target = fragment;
        // Both success and a true value are required, so a successful false result does nothing.
        // The cast value is unboxed, so a successful null result throws.
        if (result.isSuccessful() && (Boolean) result.getResult()) {
            ((VehicleProfileViewModel) target.getViewModel()).onPermissionGranted();
        }
    }

    /** The same check for the remote config fetch, which reports through a GMS Task. */
    @Override
    public void onComplete(final com.google.android.gms.tasks.Task<Boolean> task) {
        if (task.isSuccessful() && task.getResult()) {
            ((VehicleProfileViewModel) fragment.getViewModel()).onPermissionGranted();
        }
    }

    @Override
    public void onItemClick(final TitleListAdapter.TitleItem model) {
        final BindingFragment target = fragment;
        final VehicleProfileViewModel viewModel = (VehicleProfileViewModel) target.getViewModel();
        // Stores the title text itself, so selectedYear ends up holding a string such as "2015".
        viewModel.selectedYear.setValue(model.title);
        viewModel.showYearList.setValue(Boolean.FALSE);
    }
}
