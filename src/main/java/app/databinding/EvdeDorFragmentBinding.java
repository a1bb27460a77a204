/*
 * Abstract binding for the eight-button layout R.layout.fragment_ghost_box_8. It exposes a header
 * view, eight GhostButton widgets and a check box as final fields, and holds a view model and a
 * button listener. Callers inflate it through either inflate overload and then supply both through
 * the abstract setters that the concrete subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.EvdeDorViewModel;
import com.zennolia.projectx.widget.GhostButton;

public abstract class EvdeDorFragmentBinding extends ViewDataBinding {
    public final GhostButton button1;
    public final GhostButton button2;
    public final GhostButton button3;
    public final GhostButton button4;
    public final GhostButton button5;
    public final GhostButton button6;
    public final GhostButton button7;
    public final GhostButton button8;
    public final View header;
    public EvdeDorViewModel viewModel;
    public GhostButton.GhostButtonListener callback;
    public final CheckBox checkBox;
    public static final int NO_FLAGS;

    /**
     * Declared here so code that holds the base type can set the listener without knowing the
     * concrete subclass.
     */
    public abstract void setCallback(GhostButton.GhostButtonListener callback);

    public abstract void setViewModel(EvdeDorViewModel vm);

    public static EvdeDorFragmentBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        DataBinderMapperImpl mapperImpl = androidx.databinding.DataBindingUtil.sMapper;
        return (EvdeDorFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ghost_box_8, container, attachToParent, null);
    }

    /**
     * Builds an unattached tree with no parent, so the caller must add the returned root view
     * itself.
     */
    public static EvdeDorFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    static {
        NO_FLAGS = 0;
    }

    public EvdeDorFragmentBinding(Object obj, View view, View header, GhostButton button1, GhostButton button2, GhostButton button3, GhostButton button4, GhostButton button5, GhostButton button6, GhostButton button7, GhostButton button8, CheckBox checkBox) {
        // Declares 13 observable local fields, the slots the concrete subclass can use to watch
        // values for changes.
        super(obj, view, 13);
        this.header = header;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.button7 = button7;
        this.button8 = button8;
        this.checkBox = checkBox;
    }
}
