package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.EvdeDorViewModel;
import com.zennolia.projectx.widget.GhostButton;

/**
 * Base binding for the ghost box screen with ten ghost buttons, three plain views and a check box.
 * The subclass implements the setters.
 */
public abstract class FragmentEvdeDorBinding extends ViewDataBinding {
    /**
     * Assigned once in the static block below and never changed here.
     */
    public static final int DEFAULT_INDEX;
    public EvdeDorViewModel viewModel;
    public GhostButton.GhostButtonListener listener;
    public final View viewOne;
    public final View viewTwo;
    public final View viewThree;
    public final GhostButton ghostButtonOne;
    public final GhostButton ghostButtonTwo;
    public final GhostButton ghostButtonThree;
    public final GhostButton ghostButtonFour;
    public final GhostButton ghostButtonFive;
    public final GhostButton ghostButtonSix;
    public final GhostButton ghostButtonSeven;
    public final GhostButton ghostButtonEight;
    public final GhostButton ghostButtonNine;
    public final GhostButton ghostButtonTen;
    public final CheckBox checkBox;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * The parameter order must match the field order; the subclass passes views by its binding
     * indices.
     */
    public FragmentEvdeDorBinding(Object obj, View view, View view2, View view3, View view4, GhostButton ghostButton, GhostButton ghostButton2, GhostButton ghostButton3, GhostButton ghostButton4, GhostButton ghostButton5, GhostButton ghostButton6, GhostButton ghostButton7, GhostButton ghostButton8, GhostButton ghostButton9, GhostButton ghostButton10, CheckBox checkBox) {
        // 15 is the count of observable fields the subclass tracks.
        super(obj, view, 15);
        this.viewOne = view2;
        this.viewTwo = view3;
        this.viewThree = view4;
        this.ghostButtonOne = ghostButton;
        this.ghostButtonTwo = ghostButton2;
        this.ghostButtonThree = ghostButton3;
        this.ghostButtonFour = ghostButton4;
        this.ghostButtonFive = ghostButton5;
        this.ghostButtonSix = ghostButton6;
        this.ghostButtonSeven = ghostButton7;
        this.ghostButtonEight = ghostButton8;
        this.ghostButtonNine = ghostButton9;
        this.ghostButtonTen = ghostButton10;
        this.checkBox = checkBox;
    }

    /**
     * Uses the ten-button ghost box layout.
     */
    public static FragmentEvdeDorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (FragmentEvdeDorBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_ghost_box_10, viewGroup, z, null);
    }

    /**
     * The subclass stores the listener and schedules a rebind.
     */
    public abstract void setListener(GhostButton.GhostButtonListener ghostButtonListener);

    public abstract void setViewModel(EvdeDorViewModel evdeDorViewModel);
}
