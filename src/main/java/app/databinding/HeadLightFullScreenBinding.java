/*
 * Holds the views of the full-screen head light layout: a light checkbox, four direction image
 * buttons, two brightness image buttons and a settable view model reference. The constructor
 * stores the views it is given, and inflate builds the layout through the data binding runtime and
 * casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.head_light.HeadLightFullScreenViewModel;

public abstract class HeadLightFullScreenBinding extends ViewDataBinding {
    public final AppCompatImageView brightnessDownButton;
    public final AppCompatImageView brightnessUpButton;
    public final AppCompatImageView downButton;
    public final CheckBox lightCheckBox;
    public final AppCompatImageView leftButton;
    /**
     * Not final and not set by the constructor, so it stays null until something assigns it.
     */
    public HeadLightFullScreenViewModel viewModel;
    public final AppCompatImageView rightButton;
    public final AppCompatImageView upButton;

    public HeadLightFullScreenBinding(Object bindingComponent, View root, CheckBox lightCheckBox, AppCompatImageView leftButton, AppCompatImageView rightButton, AppCompatImageView upButton, AppCompatImageView downButton, AppCompatImageView brightnessUpButton, AppCompatImageView brightnessDownButton) {
        // The 2 is the number of observed local field slots the runtime reserves for this
        // binding's observables.
        super(bindingComponent, root, 2);
        this.lightCheckBox = lightCheckBox;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.upButton = upButton;
        this.downButton = downButton;
        this.brightnessUpButton = brightnessUpButton;
        this.brightnessDownButton = brightnessDownButton;
    }

    public static HeadLightFullScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Inflates with no binding component; the cast throws if the binding created for this
        // layout is not of this type.
        return (HeadLightFullScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_head_light_full_screen, root, attachToRoot, null);
    }
}
