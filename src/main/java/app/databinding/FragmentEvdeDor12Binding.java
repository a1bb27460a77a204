/*
 * Abstract binding for the twelve-key screen inflated from fragment_ghost_box_12: the constructor
 * receives sixteen already-resolved views (three dividers, twelve GhostButton keys and a remember
 * checkbox) and keeps each in a public final field. Two bindable fields, a GhostButton listener
 * and an EvdeDorViewModel, are left to a concrete subclass, which must implement the two abstract
 * setters. The static inflate methods build the layout and return it cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.EvdeDorViewModel;
import com.zennolia.projectx.widget.GhostButton;

public abstract class FragmentEvdeDor12Binding extends ViewDataBinding {

    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    public FragmentEvdeDor12Binding(Object _bindingComponent, View _root,
            View dividerTop,
            View dividerMiddle,
            View dividerBottom,
            GhostButton buttonOne,
            GhostButton buttonTwo,
            GhostButton buttonThree,
            GhostButton buttonFour,
            GhostButton buttonFive,
            GhostButton buttonSix,
            GhostButton buttonSeven,
            GhostButton buttonEight,
            GhostButton buttonNine,
            GhostButton buttonZero,
            GhostButton buttonClear,
            GhostButton buttonEnter,
            CheckBox rememberCheckBox) {
        // 17 sizes the table of observed-field slots a subclass may register for change tracking;
        // this class registers none itself.
        super(_bindingComponent, _root, 17);
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.buttonFive = buttonFive;
        this.buttonSix = buttonSix;
        this.buttonSeven = buttonSeven;
        this.buttonEight = buttonEight;
        this.buttonNine = buttonNine;
        this.buttonZero = buttonZero;
        this.buttonClear = buttonClear;
        this.buttonEnter = buttonEnter;
        this.rememberCheckBox = rememberCheckBox;
    }

    /**
     * Listener for the GhostButton keys; only declared here, set through the subclass's
     * setListener.
     */
    @Bindable
    public GhostButton.GhostButtonListener listener;

    /**
     * View model for the screen; only declared here, set through the subclass's setViewModel.
     */
    @Bindable
    public EvdeDorViewModel viewModel;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerMiddle;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final GhostButton buttonOne;

    @NonNull
    public final GhostButton buttonTwo;

    @NonNull
    public final GhostButton buttonThree;

    @NonNull
    public final GhostButton buttonFour;

    @NonNull
    public final GhostButton buttonFive;

    @NonNull
    public final GhostButton buttonSix;

    @NonNull
    public final GhostButton buttonSeven;

    @NonNull
    public final GhostButton buttonEight;

    @NonNull
    public final GhostButton buttonNine;

    @NonNull
    public final GhostButton buttonZero;

    @NonNull
    public final GhostButton buttonClear;

    @NonNull
    public final GhostButton buttonEnter;

    @NonNull
    public final CheckBox rememberCheckBox;

    public static FragmentEvdeDor12Binding inflate(final LayoutInflater inflater,
            final ViewGroup root,
            final boolean attachToRoot) {

        // reads the shared binder mapper; the value itself is not used
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // The layout resource name differs from the class name; the cast throws ClassCastException
        // if that layout's binding is not a FragmentEvdeDor12Binding.
        return (FragmentEvdeDor12Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ghost_box_12, root, attachToRoot, null);
    }

    public static FragmentEvdeDor12Binding inflate(final LayoutInflater inflater) {
        // With no parent the layout is inflated detached, so no container layout parameters are
        // applied and the caller must add the root view itself.
        return inflate(inflater, null, false);
    }

    public abstract void setListener(GhostButton.GhostButtonListener listener);

    public abstract void setViewModel(EvdeDorViewModel viewModel);
}
