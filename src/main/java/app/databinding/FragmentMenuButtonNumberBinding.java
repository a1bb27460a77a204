package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.menu.MenuButtonNumberViewModel;

/**
 * Base binding for the button-number menu. It has five buttons and a view model set by the
 * subclass.
 */
public abstract class FragmentMenuButtonNumberBinding extends ViewDataBinding {
    public MenuButtonNumberViewModel viewModel;
    public final Button buttonOne;
    public final Button buttonTwo;
    public final Button buttonThree;
    public final Button buttonFour;
    public final Button buttonFive;

    public FragmentMenuButtonNumberBinding(Object obj, View view, Button button, Button button2, Button button3, Button button4, Button button5) {
        // One observable field is tracked.
        super(obj, view, 1);
        this.buttonOne = button;
        this.buttonTwo = button2;
        this.buttonThree = button3;
        this.buttonFour = button4;
        this.buttonFive = button5;
    }

    /**
     * Inflates fragment_menu_button_number.
     */
    public static FragmentMenuButtonNumberBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (FragmentMenuButtonNumberBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_menu_button_number, viewGroup, z, null);
    }
}
