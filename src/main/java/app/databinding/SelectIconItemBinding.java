/*
 * Abstract binding for one entry of the icon selection list. It exposes the entry's icon and label
 * views plus the bound item and view-holder handler that the concrete subclass reads. Its inflate
 * factory yields the library's subclass for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.add_step.IconListAdapter;

public abstract class SelectIconItemBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final TextView label;
    /**
     * These are set through the subclass's setVariable, which also flags them dirty and schedules
     * a rebind; a direct assignment does neither.
     */
    public IconListAdapter.IconItem item;
    public IconListAdapter.IconViewHolder handler;

    public SelectIconItemBinding(Object _bindingComponent, View _root, AppCompatImageView icon, TextView label) {
        // 0 observable fields: the item's values are read on each rebind, not observed.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.label = label;
    }

    public static SelectIconItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // static read that makes sure the binding mapper is loaded
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return (SelectIconItemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.adapter_select_icon, root, attachToRoot,
                null);
    }
}
