/*
 * Abstract data binding for the add-device search list item: it holds the inflated icon view along
 * with the bound item and view-holder variables, and inflate hands the layout resource to
 * inflateInternal, which returns the concrete binding for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.add_device.DeviceAdapter;

public abstract class AdapterAddDeviceSearchItemBinding extends ViewDataBinding {
    
    public final AppCompatImageView iconView;
    public DeviceAdapter.AddDeviceListItem item;
    public DeviceAdapter.DeviceViewHolder handler;
    
    public AdapterAddDeviceSearchItemBinding(Object o, View view, AppCompatImageView iconView) {
        // Zero observable fields are tracked, so no field-change listeners are reserved.
        super(o, view, 0);
        this.iconView = iconView;
    }
    
    public static AdapterAddDeviceSearchItemBinding inflate(LayoutInflater inflater, ViewGroup group, boolean b) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_add_device_search_item, group, b, null);
    }
}
