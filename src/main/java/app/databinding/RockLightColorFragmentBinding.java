/*
 * Holds the two buttons, the color seek panel, the tint icon and the @Bindable view model that the
 * subclass binds, for fragment_rock_light_color.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.rock_light.RockLightColorViewModel;

public abstract class RockLightColorFragmentBinding extends ViewDataBinding {

    public final Button cancelButton;
    public final Button confirmButton;
    public final AppCompatImageView colorSeekPanel;
    public final AppCompatImageView tintIcon;

    /**
     * Assign it through setVariable, so the dirty bit is set and a rebind is requested.
     */
    @Bindable
    public RockLightColorViewModel viewModel;

    public RockLightColorFragmentBinding(Object _bindingComponent, View _root, Button cancelButton,
                                         Button confirmButton, AppCompatImageView colorSeekPanel,
                                         AppCompatImageView tintIcon) {
        // One observer slot, which the subclass uses for the colorIndex LiveData.
        super(_bindingComponent, _root, 1);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.colorSeekPanel = colorSeekPanel;
        this.tintIcon = tintIcon;
    }

    public static RockLightColorFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                        boolean attachToRoot) {
        // Inflates with a null binding component, so the default one applies.
        return inflateInternal(inflater, R.layout.fragment_rock_light_color, root,
                attachToRoot, null);
    }
}
