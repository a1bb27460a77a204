/*
 * Holds references to the head light layout's light group buttons, icons, texts and dividers, plus
 * a view model field, and inflates fragment_head_light through ViewDataBinding.inflateInternal.
 * The concrete binding returned by inflate() fills the final fields through this constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.head_light.HeadLightViewModel;
import com.zennolia.projectx.widget.RockLightGroupButton;

public abstract class FragmentHeadLightBinding extends ViewDataBinding {
    /**
     * Not final and not set by the constructor, so it stays null until something assigns it.
     */
    public HeadLightViewModel headLightViewModel;
    public final AppCompatImageView brightnessIcon;
    public final AppCompatImageView colorIcon;
    public final View dividerFour;
    public final View dividerOne;
    public final View dividerThree;
    public final View dividerTwo;
    public final AppCompatImageView modeIcon;
    public final RockLightGroupButton lightGroupLeft;
    public final RockLightGroupButton lightGroupRight;
    public final AppCompatImageView powerIcon;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;

    /**
     * The parameter order differs from the field order: two light group buttons, then the
     * brightness, color, power and mode icons, then the title, subtitle and value texts, then
     * dividers one to four. Swapping two arguments of the same type still compiles but binds the
     * wrong views.
     */
    public FragmentHeadLightBinding(Object obj, View view, RockLightGroupButton lightGroupLeft, 
                                   RockLightGroupButton lightGroupRight, 
                                   AppCompatImageView appCompatImageView, 
                                   AppCompatImageView appCompatImageView2, 
                                   AppCompatImageView appCompatImageView3, 
                                   AppCompatImageView appCompatImageView4, 
                                   TextView textView, 
                                   TextView textView2, 
                                   TextView textView3, 
                                   View view2, 
                                   View view3, 
                                   View view4, 
                                   View view5) {
        // The 3 is the number of observable fields the concrete binding tracks, which sizes its
        // listener table in ViewDataBinding.
        super(obj, view, 3);
        this.lightGroupLeft = lightGroupLeft;
        this.lightGroupRight = lightGroupRight;
        this.brightnessIcon = appCompatImageView;
        this.colorIcon = appCompatImageView2;
        this.powerIcon = appCompatImageView3;
        this.modeIcon = appCompatImageView4;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.valueText = textView3;
        this.dividerOne = view2;
        this.dividerTwo = view3;
        this.dividerThree = view4;
        this.dividerFour = view5;
    }

    /**
     * With attachToParent true the root is added to parent. With false, parent is used only for
     * layout params. The null component selects the default DataBindingComponent.
     */
    public static FragmentHeadLightBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return (FragmentHeadLightBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_head_light, parent, attachToParent, null);
    }
}
