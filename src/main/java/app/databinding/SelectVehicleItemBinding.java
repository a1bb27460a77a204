/*
 * Declares what a select-vehicle row binds: a select button, an icon, a clickable container and a
 * title, plus the expanded flag, the row item and its view holder. Subclasses pass the views
 * through the constructor and implement setExpanded. SelectVehicleItemBindingImpl implements it by
 * flagging the change and requesting a rebind. inflate casts whatever inflateInternal returns for
 * the row layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.vehicle.VehicleListAdapter;

/**
 * A base class for generated data binding views of the select-vehicle list item.
 */
public abstract class SelectVehicleItemBinding extends ViewDataBinding {
    
    public final Button selectButton;
    
    public final ImageView iconView;
    public final ConstraintLayout container;
    public final TextView titleText;
    /**
     * Read by executeBindings in the implementation to set the activated state of both row
     * buttons.
     */
    public boolean expanded;
    public VehicleListAdapter.VehicleItem item;
    public VehicleListAdapter.VehicleViewHolder handler;
    public SelectVehicleItemBinding(final Object o, final View view, final Button selectButton, final ImageView iconView, final ConstraintLayout container, final TextView titleText) {
        super(o, view, 0);
        this.selectButton = selectButton;
        this.iconView = iconView;
        this.container = container;
        this.titleText = titleText;
    }
    
    public static SelectVehicleItemBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // The cast relies on the layout resource mapping to a binding of this type.
        return(SelectVehicleItemBinding) inflateInternal(layoutInflater, R.layout.adapter_select_vehicle_item, viewGroup, b, null);
    }
    
    public abstract  void setExpanded(boolean b);
}
