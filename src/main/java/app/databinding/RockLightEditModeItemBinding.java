/*
 * Abstract binding for the rock light edit-mode row layout. It holds the row's item and its
 * adapter as the two bound variables, which the concrete subclass stores from setVariable. The
 * inflate method builds the tree through ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import app.model.RockLightBaseAdapter;
import app.model.RockLightItem;

import com.zennolia.projectx.ih.R;

public abstract class RockLightEditModeItemBinding extends ViewDataBinding {
    public RockLightItem mItem;
    public RockLightBaseAdapter mListener;

    public static RockLightEditModeItemBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        DataBinderMapperImpl mapperImpl = androidx.databinding.DataBindingUtil.sMapper;
        return (RockLightEditModeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_rock_light_edit_mode_item, container, attachToParent, null);
    }

    public RockLightEditModeItemBinding(Object obj, View view) {
        // No observable local fields are declared, so changes reach the row only through
        // setVariable.
        super(obj, view, 0);
    }
}
