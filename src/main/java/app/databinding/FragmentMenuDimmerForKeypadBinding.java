/*
 * Abstract binding for the keypad dimmer menu: it holds cancel and confirm buttons, the dimmer
 * LineSeekBar and a bindable view model field, and its inflate call builds
 * fragment_menu_dimmer_for_keypad and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.menu.MenuDimmerForKeypadViewModel;
import com.zennolia.projectx.widget.LineSeekBar;

public abstract class FragmentMenuDimmerForKeypadBinding extends ViewDataBinding {

    public FragmentMenuDimmerForKeypadBinding(Object _bindingComponent, View _root,
            Button buttonCancel,
            Button buttonConfirm,
            LineSeekBar dimmerSeekBar) {
        // One slot is reserved in the table of observed fields for a subclass to register an
        // observable value.
        super(_bindingComponent, _root, 1);
        this.buttonCancel = buttonCancel;
        this.buttonConfirm = buttonConfirm;
        this.dimmerSeekBar = dimmerSeekBar;
    }

    @Bindable
    public MenuDimmerForKeypadViewModel mViewModel;

    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonConfirm;

    @NonNull
    public final LineSeekBar dimmerSeekBar;

    public static FragmentMenuDimmerForKeypadBinding inflate(final LayoutInflater inflater,
            final ViewGroup root,
            final boolean attachToRoot) {

        // reads the shared binder mapper; the value itself is not used
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // The cast throws ClassCastException if the inflated layout's binding belongs to another
        // class.
        return (FragmentMenuDimmerForKeypadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_menu_dimmer_for_keypad, root, attachToRoot, null);
    }

}
