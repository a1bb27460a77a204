/*
 * Declares the back-light color binding's shared surface: four view references and a @Bindable
 * view model, created from fragment_back_light_color by inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.add_step.BackLightColorViewModel;

public abstract class BackLightColorFragmentBinding extends ViewDataBinding {

    public final AppCompatImageView colorSeekPanel;
    public final TextView topText;
    public final TextView bottomText;
    public final AppCompatImageView tintIcon;

    /**
     * Set it through the subclass's setVariable, so the dirty bit and rebind follow; writing the
     * field directly does neither.
     */
    @Bindable
    public BackLightColorViewModel viewModel;

    public BackLightColorFragmentBinding(Object _bindingComponent, View _root, AppCompatImageView colorSeekPanel,
                                         TextView topText, TextView bottomText,
                                         AppCompatImageView tintIcon) {
        // The 3 reserves one observer slot for each LiveData the subclass registers, slots 0 to 2.
        super(_bindingComponent, _root, 3);
        this.colorSeekPanel = colorSeekPanel;
        this.topText = topText;
        this.bottomText = bottomText;
        this.tintIcon = tintIcon;
    }

    public static BackLightColorFragmentBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // A null binding component means the default component is used.
        return inflateInternal(inflater, R.layout.fragment_back_light_color,
                root, attachToRoot, null);
    }
}
