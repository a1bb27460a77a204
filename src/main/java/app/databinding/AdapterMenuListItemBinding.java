/*
 * Base binding for a menu list row. It carries the row's item and view holder, observes no fields,
 * and inflates its layout through data binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.MenuListItem;
import com.zennolia.projectx.ui.menu.MenuListAdapter;

public abstract class AdapterMenuListItemBinding extends ViewDataBinding {
    public MenuListItem item;
    public MenuListAdapter.MenuItemViewHolder viewHolder;

    public AdapterMenuListItemBinding(Object obj, View view) {
        super(obj, view, 0);
    }

    /**
     * Inflates the row layout with the default binding component and casts the result. The boolean
     * decides whether the root is attached to the parent.
     */
    public static AdapterMenuListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (AdapterMenuListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_menu_list_item, viewGroup, z, null);
    }
}
