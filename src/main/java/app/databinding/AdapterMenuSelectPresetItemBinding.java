/*
 * Binds a menu preset row: two bindable fields hold the row's MenuItem2 and its view holder, and a
 * static inflate call builds adapter_menu_select_preset_item and returns it cast to this type. The
 * class is abstract, so a concrete subclass does the actual binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.menu.MenuItemAdapter;

public abstract class AdapterMenuSelectPresetItemBinding extends ViewDataBinding {

    public AdapterMenuSelectPresetItemBinding(Object _bindingComponent, View _root) {
        // Zero observed-field slots are reserved, so nothing at this level tracks observable
        // values.
        super(_bindingComponent, _root, 0);
    }

    @Bindable
    public MenuItemAdapter.MenuItem2 mItem;

    @Bindable
    public MenuItemAdapter.MenuItemViewHolder mPresetHandler;

    public static AdapterMenuSelectPresetItemBinding inflate(final LayoutInflater inflater,
            final ViewGroup root,
            final boolean attachToRoot) {

        // reads the shared binder mapper; the value itself is not used
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // The cast throws ClassCastException if the inflated layout is bound by a class other than
        // this one.
        return (AdapterMenuSelectPresetItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_menu_select_preset_item, root, attachToRoot, null);
    }

}
