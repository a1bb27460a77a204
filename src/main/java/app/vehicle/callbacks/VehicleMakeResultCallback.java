/*
 * Holds two callbacks for the vehicle profile fragment in one object. onActivityResult receives a
 * Boolean and, when it is true, sets the fragment's photoUri as the profile image. onItemClick
 * takes a tapped title as the model name, notifies the view model and hides the model list.
 */
package app.vehicle.callbacks;

import androidx.activity.result.ActivityResultCallback;

import app.base.BindingFragment;
import com.zennolia.projectx.ui.vehicle.TitleListAdapter;
import com.zennolia.projectx.ui.vehicle.VehicleProfileFragment;
import com.zennolia.projectx.ui.vehicle.VehicleProfileViewModel;

/**
 * Actions for vehicle profile fragment
 */
public final class VehicleMakeResultCallback implements ActivityResultCallback, TitleListAdapter.OnTitleClickListener {
    public final VehicleProfileFragment fragment;

    public VehicleMakeResultCallback(final VehicleProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(final Object result) {
        final VehicleProfileFragment target = fragment;
        // The cast result is unboxed by the if, so a null result throws instead of counting as
        // false.
        final Boolean saved = (Boolean) result;
        if (saved) {
            target.getViewModel().setImage(target.photoUri);
        }
    }

    @Override
    public void onItemClick(final TitleListAdapter.TitleItem titleItem) {
        final BindingFragment target = fragment;
        final VehicleProfileViewModel model = (VehicleProfileViewModel) target.getViewModel();
        // The name is stored first, so the view model already holds the chosen name when
        // onModelSelected is called.
        model.modelName.setValue(titleItem.title);
        model.onModelSelected();
        model.showModelList.setValue(Boolean.FALSE);
    }
}
