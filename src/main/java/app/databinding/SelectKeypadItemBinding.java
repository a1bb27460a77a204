/*
 * Abstract binding for the keypad selection list item layout. It exposes its icon view plus two
 * public slots typed after the broadcast adapter's item and view holder, with an inflate factory
 * for the library's concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.home.BroadcastListAdapter;

public abstract class SelectKeypadItemBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    /**
     * Plain fields with no setter in this class, so assigning them here schedules no rebind.
     */
    public BroadcastListAdapter.BroadcastItem keyClickHandler;
    public BroadcastListAdapter.BroadcastViewHolder keyHoldHandler;

    public SelectKeypadItemBinding(Object _bindingComponent, View _root, AppCompatImageView icon) {
        // 0 observable fields for this item binding.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
    }

    public static SelectKeypadItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // static read that makes sure the binding mapper is loaded
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return (SelectKeypadItemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.adapter_select_keypad_item, root, attachToRoot,
                null);
    }
}
