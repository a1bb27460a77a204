/*
 * Abstract binding for the preset-selection menu layout. It exposes the cancel button, the save
 * button and the preset recycler view as final fields. Its inflate factory yields the library's
 * concrete subclass for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.ih.R;

public abstract class MenuSelectPresetBinding extends ViewDataBinding {
    public final Button cancelButton;
    public final Button saveButton;
    public final RecyclerView selectPresetList;

    public MenuSelectPresetBinding(Object _bindingComponent, View _root, Button cancelButton, Button saveButton, RecyclerView selectPresetList) {
        // 0 observable fields: the menu binding watches no data for changes.
        super(_bindingComponent, _root, 0);
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.selectPresetList = selectPresetList;
    }

    public static MenuSelectPresetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // static read that makes sure the binding mapper is loaded
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // The result is cast to this type, so the layout must map to a subclass of it or the cast
        // throws ClassCastException.
        return (MenuSelectPresetBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_menu_select_preset, root, attachToRoot,
                null);
    }
}
