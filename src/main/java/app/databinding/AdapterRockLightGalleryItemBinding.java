/*
 * Abstract data-binding base for one gallery list row. It keeps the label TextView found in the
 * inflated layout, along with the row's item and the view holder used as its click listener. Its
 * static inflate builds the concrete binding from the adapter_rock_light_gallery_item layout, and
 * the subclass copies item data into the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.rock_light.RockLightGroupAdapter;

public abstract class AdapterRockLightGalleryItemBinding extends ViewDataBinding {
    public final TextView labelView;
    public RockLightGroupAdapter.RockLightGroupItem item;
    public RockLightGroupAdapter.RockLightGroupViewHolder listener;

    public AdapterRockLightGalleryItemBinding(Object _bindingComponent, View _root, TextView labelView) {
        // The zero is the count of observable local fields, so this row binding registers no
        // LiveData or observable slots.
        super(_bindingComponent, _root, 0);
        this.labelView = labelView;
    }

    public static AdapterRockLightGalleryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // loads the shared binder mapper before inflating
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return (AdapterRockLightGalleryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_rock_light_gallery_item, root, attachToRoot, null);
    }
}
