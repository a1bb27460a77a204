/*
 * Declares the data binding type for the low voltage menu layout: two buttons, two LineSeekBar
 * views and a settable view model reference. The constructor stores the views in the order
 * decrease, increase, first, second, and inflate builds the layout through the data binding
 * runtime and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageViewModel;
import com.zennolia.projectx.widget.LineSeekBar;

public abstract class MenuLowVoltageBinding extends ViewDataBinding {
    public final Button decreaseButton;
    public final LineSeekBar firstSeekBar;
    public final Button increaseButton;
    public final LineSeekBar secondSeekBar;
    public MenuLowVoltageViewModel viewModel;

    public MenuLowVoltageBinding(Object bindingComponent, View root, Button decreaseButton, Button increaseButton, LineSeekBar firstSeekBar, LineSeekBar secondSeekBar) {
        // Reserves five observed local field slots in the runtime for this binding's observables.
        super(bindingComponent, root, 5);
        this.decreaseButton = decreaseButton;
        this.increaseButton = increaseButton;
        this.firstSeekBar = firstSeekBar;
        this.secondSeekBar = secondSeekBar;
    }

    /**
     * The cast throws if the binding created for this layout is not of this type; the view model
     * field stays null after inflation.
     */
    public static MenuLowVoltageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return (MenuLowVoltageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_menu_low_voltage, root, attachToRoot, null);
    }
}
