/*
 * Abstract binding for the vehicle search list row layout. It holds an item and a selected view
 * holder as binding variables and inflates adapter_vehicle_search_list into a generated subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.vehicle.TitleListAdapter;

public abstract class VehicleSearchListBinding extends ViewDataBinding {
    public TitleListAdapter.TitleItem mItem;
    public TitleListAdapter.TitleViewHolder mSelectedItem;

    public VehicleSearchListBinding(Object obj, View view) {
        // No observed local fields are registered, so data changes never trigger a rebind here.
        super(obj, view, 0);
    }

    public static VehicleSearchListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return (VehicleSearchListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_vehicle_search_list, viewGroup, attachToParent, null);
    }
}
