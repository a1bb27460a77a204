/*
 * Abstract binding for the add-device list item layout. It holds the layout's icon view and two
 * public slots typed after the device adapter's item and view holder. Its inflate factory returns
 * whatever concrete subclass the data binding library maps to that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.home.DeviceAdapter;

public abstract class AddDeviceItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public DeviceAdapter.DeviceItem itemClickHandler;
    public DeviceAdapter.DeviceViewHolder itemLongClickHandler;

    public AddDeviceItemBinding(Object _bindingComponent, View _root, ImageView icon) {
        // Passing 0 tells the base class that this binding observes no fields.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
    }

    public static AddDeviceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // static read that makes sure the binding mapper is loaded
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // The cast only holds if the library maps this layout to a subclass of this type;
        // otherwise it throws ClassCastException.
        return (AddDeviceItemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.adapter_add_device_item, root, attachToRoot,
                null);
    }
}
