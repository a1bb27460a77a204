/*
 * Holds the single RecyclerView of the menu list layout and inflates fragment_menu_list through
 * ViewDataBinding.inflateInternal with a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.ih.R;

public abstract class FragmentMenuListBinding extends ViewDataBinding {
    public final RecyclerView menuList;

    public FragmentMenuListBinding(Object obj, View view, RecyclerView recyclerView) {
        // The 0 means this binding watches no observable fields, so it never rebinds on its own.
        super(obj, view, 0);
        this.menuList = recyclerView;
    }

    public static FragmentMenuListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return (FragmentMenuListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_menu_list, viewGroup, attachToParent, null);
    }
}
