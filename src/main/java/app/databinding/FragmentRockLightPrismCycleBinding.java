/*
 * Holds references to the two buttons and ten icons of the prism cycle layout, plus a view model
 * field, and inflates fragment_rock_light_prism_cycle through ViewDataBinding.inflateInternal. The
 * concrete binding that inflate() returns fills the final fields through the constructor, in the
 * order its parameters list them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.rock_light.RockLightPrismCycleViewModel;

public abstract class FragmentRockLightPrismCycleBinding extends ViewDataBinding {
    /**
     * Not final and not set by the constructor, so it stays null until something assigns it.
     */
    public RockLightPrismCycleViewModel prismCycleViewModel;
    public final Button prismButtonOne;
    public final Button prismButtonTwo;
    public final AppCompatImageView prismIconEight;
    public final AppCompatImageView prismIconFive;
    public final AppCompatImageView prismIconFour;
    public final AppCompatImageView prismIconNine;
    public final AppCompatImageView prismIconOne;
    public final AppCompatImageView prismIconSeven;
    public final AppCompatImageView prismIconSix;
    public final AppCompatImageView prismIconTen;
    public final AppCompatImageView prismIconThree;
    public final AppCompatImageView prismIconTwo;

    /**
     * Arguments arrive as the two buttons, then icons one to ten in order. Two arguments of the
     * same type can be swapped without a compile error, so order matters.
     */
    public FragmentRockLightPrismCycleBinding(Object obj, View view, Button button, 
                                            Button button2, AppCompatImageView appCompatImageView, 
                                            AppCompatImageView appCompatImageView2, 
                                            AppCompatImageView appCompatImageView3, 
                                            AppCompatImageView appCompatImageView4, 
                                            AppCompatImageView appCompatImageView5, 
                                            AppCompatImageView appCompatImageView6, 
                                            AppCompatImageView appCompatImageView7, 
                                            AppCompatImageView appCompatImageView8, 
                                            AppCompatImageView appCompatImageView9, 
                                            AppCompatImageView appCompatImageView10) {
        // The 1 is the number of observable fields the concrete binding tracks, which sizes its
        // listener table in ViewDataBinding.
        super(obj, view, 1);
        this.prismButtonOne = button;
        this.prismButtonTwo = button2;
        this.prismIconOne = appCompatImageView;
        this.prismIconTwo = appCompatImageView2;
        this.prismIconThree = appCompatImageView3;
        this.prismIconFour = appCompatImageView4;
        this.prismIconFive = appCompatImageView5;
        this.prismIconSix = appCompatImageView6;
        this.prismIconSeven = appCompatImageView7;
        this.prismIconEight = appCompatImageView8;
        this.prismIconNine = appCompatImageView9;
        this.prismIconTen = appCompatImageView10;
    }

    /**
     * With attachToParent true the root is added to the parent. With false, the parent is used
     * only for layout params. The null component selects the default DataBindingComponent.
     */
    public static FragmentRockLightPrismCycleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return (FragmentRockLightPrismCycleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_rock_light_prism_cycle, viewGroup, attachToParent, null);
    }
}
