/*
 * Abstract binding for the twelve-key virtual keypad screen. Its constructor stores the three
 * spacer views, twelve GhostButton keys and the remember check box that the concrete binding finds
 * in the layout. inflate builds that binding from the fragment_virtual_keypad_12 layout. The key
 * listener and view model are bindable variables whose setters are left to subclasses.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.VirtualKeypadViewModel;
import com.zennolia.projectx.widget.GhostButton;

public abstract class FragmentVirtualKeypadBinding extends ViewDataBinding {
    public static final int NONE;
    public final View viewTop;
    public final View viewMiddle;
    public final View viewBottom;
    public final GhostButton keyButton1;
    public final GhostButton keyButton2;
    public final GhostButton keyButton3;
    public final GhostButton keyButton4;
    public final GhostButton keyButton5;
    public final GhostButton keyButton6;
    public final GhostButton keyButton7;
    public final GhostButton keyButton8;
    public final GhostButton keyButton9;
    public final GhostButton keyButton10;
    public final GhostButton keyButton11;
    public final GhostButton keyButton12;
    public final CheckBox rememberCheckBox;
    public GhostButton.GhostButtonListener keyListener;
    public VirtualKeypadViewModel viewModel;

    static {
        NONE = 0;
    }

    public FragmentVirtualKeypadBinding(Object _bindingComponent, View _root, View viewTop, View viewMiddle, View viewBottom, GhostButton keyButton1, GhostButton keyButton2, GhostButton keyButton3, GhostButton keyButton4, GhostButton keyButton5, GhostButton keyButton6, GhostButton keyButton7, GhostButton keyButton8, GhostButton keyButton9, GhostButton keyButton10, GhostButton keyButton11, GhostButton keyButton12, CheckBox rememberCheckBox) {
        // 17 is the number of observable local-field slots reserved for the concrete binding to
        // watch values through.
        super(_bindingComponent, _root, 17);
        this.viewTop = viewTop;
        this.viewMiddle = viewMiddle;
        this.viewBottom = viewBottom;
        this.keyButton1 = keyButton1;
        this.keyButton2 = keyButton2;
        this.keyButton3 = keyButton3;
        this.keyButton4 = keyButton4;
        this.keyButton5 = keyButton5;
        this.keyButton6 = keyButton6;
        this.keyButton7 = keyButton7;
        this.keyButton8 = keyButton8;
        this.keyButton9 = keyButton9;
        this.keyButton10 = keyButton10;
        this.keyButton11 = keyButton11;
        this.keyButton12 = keyButton12;
        this.rememberCheckBox = rememberCheckBox;
    }

    public static FragmentVirtualKeypadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // loads the shared binder mapper before inflating
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // The cast holds only if the layout maps to a binding class that extends this type;
        // otherwise a ClassCastException is thrown here.
        return (FragmentVirtualKeypadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_virtual_keypad_12, root, attachToRoot, null);
    }

    public abstract void setKeyListener(GhostButton.GhostButtonListener ghostButtonListener);

    public abstract void setViewModel(VirtualKeypadViewModel virtualKeypadViewModel);
}
