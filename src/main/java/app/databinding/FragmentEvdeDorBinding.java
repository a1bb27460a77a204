/*
 * Base binding for the ten-button ghost box screen. It keeps a view model variable and a
 * GhostButton listener variable. It also holds three plain views, ten GhostButtons and a checkbox,
 * and it observes up to 15 fields. Subclasses supply how setListener and setViewModel store and
 * rebind those variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.EvdeDorViewModel;
import com.zennolia.projectx.widget.GhostButton;

public abstract class FragmentEvdeDorBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX;
    public EvdeDorViewModel viewModel;
    public GhostButton.GhostButtonListener listener;
    public final View controllerOnlyView;
    public final View nonControllerView;
    public final View nonControllerView2;
    public final GhostButton ghostButton8;
    public final GhostButton ghostButton9;
    public final GhostButton ghostButton0;
    public final GhostButton ghostButton1;
    public final GhostButton ghostButton2;
    public final GhostButton ghostButton3;
    public final GhostButton ghostButton4;
    public final GhostButton ghostButton5;
    public final GhostButton ghostButton6;
    public final GhostButton ghostButton7;
    public final CheckBox checkBox;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Buttons arrive in the order 8, 9, 0, then 1 through 7. The first GhostButton argument
     * becomes ghostButton8, the third becomes ghostButton0 and the last becomes ghostButton7, so
     * callers must pass them in that order.
     */
    public FragmentEvdeDorBinding(Object obj, View view, View view2, View view3, View view4, GhostButton ghostButton, GhostButton ghostButton2, GhostButton ghostButton3, GhostButton ghostButton4, GhostButton ghostButton5, GhostButton ghostButton6, GhostButton ghostButton7, GhostButton ghostButton8, GhostButton ghostButton9, GhostButton ghostButton10, CheckBox checkBox) {
        // 15 is the number of local observable fields this binding can watch.
        super(obj, view, 15);
        this.controllerOnlyView = view2;
        this.nonControllerView = view3;
        this.nonControllerView2 = view4;
        this.ghostButton8 = ghostButton;
        this.ghostButton9 = ghostButton2;
        this.ghostButton0 = ghostButton3;
        this.ghostButton1 = ghostButton4;
        this.ghostButton2 = ghostButton5;
        this.ghostButton3 = ghostButton6;
        this.ghostButton4 = ghostButton7;
        this.ghostButton5 = ghostButton8;
        this.ghostButton6 = ghostButton9;
        this.ghostButton7 = ghostButton10;
        this.checkBox = checkBox;
    }

    /**
     * Inflates the ghost box layout with the default binding component and casts the result. The
     * boolean decides whether the root is attached to the parent.
     */
    public static FragmentEvdeDorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (FragmentEvdeDorBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_ghost_box_10, viewGroup, z, null);
    }

    /**
     * Convenience form with no parent and no attach. The root therefore gets no parent layout
     * params until the caller adds it to a container.
     */
    public static FragmentEvdeDorBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public abstract void setListener(GhostButton.GhostButtonListener ghostButtonListener);

    public abstract void setViewModel(EvdeDorViewModel evdeDorViewModel);
}
