/*
 * Abstract binding for the ten-key layout R.layout.fragment_virtual_keypad_10. It exposes three
 * plain views, ten GhostButton keys and a check box as final fields. It holds a view model and a
 * button listener that are set through abstract setters, which the concrete subclass implements.
 * Callers inflate it through ViewDataBinding, then hand over both values.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.VirtualKeypadViewModel;
import com.zennolia.projectx.widget.GhostButton;

public abstract class VirtualKeypadFragmentBinding extends ViewDataBinding {
    /**
     * Fields are declared in name order, so keyButton10 follows keyButton1, but the constructor
     * takes the keys in numeric order from 1 to 10.
     */
    public final GhostButton keyButton1;
    public final GhostButton keyButton10;
    public final GhostButton keyButton2;
    public final GhostButton keyButton3;
    public final GhostButton keyButton4;
    public final GhostButton keyButton5;
    public final GhostButton keyButton6;
    public final GhostButton keyButton7;
    public final GhostButton keyButton8;
    public final GhostButton keyButton9;
    public final View bottomView;
    public final View middleView;
    public final View topView;
    public VirtualKeypadViewModel viewModel;
    public GhostButton.GhostButtonListener callback;
    public final CheckBox checkBox;
    public static final int NO_FLAGS;

    /**
     * Declared here so code that holds the base type can set the listener without knowing the
     * concrete subclass.
     */
    public abstract void setCallback(GhostButton.GhostButtonListener callback);

    public abstract void setViewModel(VirtualKeypadViewModel vm);

    public static VirtualKeypadFragmentBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        DataBinderMapperImpl mapperImpl = androidx.databinding.DataBindingUtil.sMapper;
        return (VirtualKeypadFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_virtual_keypad_10, container, attachToParent, null);
    }

    static {
        NO_FLAGS = 0;
    }

    public VirtualKeypadFragmentBinding(Object obj, View view, View topView, View middleView, View bottomView, GhostButton keyButton1, GhostButton keyButton2, GhostButton keyButton3, GhostButton keyButton4, GhostButton keyButton5, GhostButton keyButton6, GhostButton keyButton7, GhostButton keyButton8, GhostButton keyButton9, GhostButton keyButton10, CheckBox checkBox) {
        // Declares 15 observable local fields for the concrete subclass to watch.
        super(obj, view, 15);
        this.topView = topView;
        this.middleView = middleView;
        this.bottomView = bottomView;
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
        this.checkBox = checkBox;
    }
}
