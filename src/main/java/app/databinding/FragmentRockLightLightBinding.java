/*
 * Base binding for the rock light screen. It holds the view model variable, observes up to nine
 * fields, and inflates its layout through data binding. The constructor stores 26 views under
 * generic names and again under role names, and each role name is just another reference to one of
 * those objects. The two LineSeekBars and viewSeven have no second name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.rock_light.RockLightLightViewModel;
import com.zennolia.projectx.widget.LineSeekBar;

public abstract class FragmentRockLightLightBinding extends ViewDataBinding {
    public RockLightLightViewModel viewModel;
    public final Button buttonOne;
    public final Button buttonTwo;
    public final Button buttonThree;
    public final Button buttonFour;
    public final Button buttonFive;
    public final Button buttonSix;
    public final ConstraintLayout layoutOne;
    public final ConstraintLayout layoutTwo;
    public final ConstraintLayout layoutThree;
    public final AppCompatImageView imageView;
    public final View viewOne;
    public final LineSeekBar seekBarOne;
    public final LineSeekBar seekBarTwo;
    public final TextView textOne;
    public final TextView textTwo;
    public final View viewTwo;
    public final View viewThree;
    public final ConstraintLayout layoutFour;
    public final View viewFour;
    public final ConstraintLayout layoutFive;
    public final ConstraintLayout layoutSix;
    public final View viewFive;
    public final ConstraintLayout layoutSeven;
    public final ConstraintLayout layoutEight;
    public final View viewSix;
    public final View viewSeven;

    // The same views under the names the bindings, the fragment and its click dispatchers use.
    public final Button blinkButton, fadeButton, glowButton, musicButton, colorButton, strobeButton;
    public final ConstraintLayout presetSaveLayout, presetLoadLayout, presetSelectLayout;
    public final AppCompatImageView iconView;
    public final TextView labelOne, labelTwo;
    public final View dividerOne, dividerTwo, dividerThree, dividerFour, dividerFive, dividerSix;
    public final ConstraintLayout rowOne, rowTwo, rowThree, rowFour, rowFive;
    // The preset panel shown by the preset button and hidden again by a tap on its background.
    public final View controlsLayout, sliderLayout, backgroundOverlay;

    /**
     * Argument order fixes each view's role. The six buttons become blink, fade, glow, music,
     * color and strobe in that order. The first three ConstraintLayouts become the preset save,
     * load and select layouts.
     */
    public FragmentRockLightLightBinding(Object obj, View view, Button button, Button button2, Button button3, Button button4, Button button5, Button button6, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, AppCompatImageView appCompatImageView, View view2, LineSeekBar lineSeekBar, LineSeekBar lineSeekBar2, TextView textView, TextView textView2, View view3, View view4, ConstraintLayout constraintLayout4, View view5, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, View view6, ConstraintLayout constraintLayout7, ConstraintLayout constraintLayout8, View view7, View view8) {
        // 9 is the count of local observable fields this binding watches.
        super(obj, view, 9);
        this.buttonOne = button;
        this.buttonTwo = button2;
        this.buttonThree = button3;
        this.buttonFour = button4;
        this.buttonFive = button5;
        this.buttonSix = button6;
        this.layoutOne = constraintLayout;
        this.layoutTwo = constraintLayout2;
        this.layoutThree = constraintLayout3;
        this.imageView = appCompatImageView;
        this.viewOne = view2;
        this.seekBarOne = lineSeekBar;
        this.seekBarTwo = lineSeekBar2;
        this.textOne = textView;
        this.textTwo = textView2;
        this.viewTwo = view3;
        this.viewThree = view4;
        this.layoutFour = constraintLayout4;
        this.viewFour = view5;
        this.layoutFive = constraintLayout5;
        this.layoutSix = constraintLayout6;
        this.viewFive = view6;
        this.layoutSeven = constraintLayout7;
        this.layoutEight = constraintLayout8;
        this.viewSix = view7;
        this.viewSeven = view8;
        this.blinkButton = button;
        this.fadeButton = button2;
        this.glowButton = button3;
        this.musicButton = button4;
        this.colorButton = button5;
        this.strobeButton = button6;
        this.presetSaveLayout = constraintLayout;
        this.presetLoadLayout = constraintLayout2;
        this.presetSelectLayout = constraintLayout3;
        // iconView is imageView, and labelOne and labelTwo are textOne and textTwo.
        this.iconView = appCompatImageView;
        this.labelOne = textView;
        this.labelTwo = textView2;
        // dividerOne to dividerSix are viewOne to viewSix in order, and viewSeven has no divider
        // name.
        this.dividerOne = view2;
        this.dividerTwo = view3;
        this.dividerThree = view4;
        this.dividerFour = view5;
        this.dividerFive = view6;
        this.dividerSix = view7;
        // rowOne to rowFive are layoutFour to layoutEight in order.
        this.rowOne = constraintLayout4;
        this.rowTwo = constraintLayout5;
        this.rowThree = constraintLayout6;
        this.rowFour = constraintLayout7;
        this.rowFive = constraintLayout8;
        // These three reuse views that already carry other names. controlsLayout is viewFour, also
        // dividerFour; sliderLayout is layoutSix, also rowThree; backgroundOverlay is layoutEight,
        // also rowFive. A change made through one name shows under the others.
        this.controlsLayout = view5;
        this.sliderLayout = constraintLayout6;
        this.backgroundOverlay = constraintLayout8;
    }

    /**
     * Inflates the rock light layout with the default binding component. The boolean decides
     * whether the root is attached to the parent.
     */
    public static FragmentRockLightLightBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (FragmentRockLightLightBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_rock_light_light, viewGroup, z, null);
    }
}
