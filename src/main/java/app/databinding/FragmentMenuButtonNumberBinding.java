/*
 * Base binding for the button-number menu screen. It holds the view model variable and five
 * buttons, exposes the same Button objects under several names, observes one field, and inflates
 * its layout through data binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.menu.MenuButtonNumberViewModel;

public abstract class FragmentMenuButtonNumberBinding extends ViewDataBinding {
    public MenuButtonNumberViewModel viewModel;
    public final Button buttonOne;
    public final Button buttonTwo;
    public final Button buttonThree;
    public final Button buttonFour;
    public final Button buttonFive;
    // The three layout buttons under the names the binding uses.
    public final Button btnTenButtons;
    public final Button btnTwelveButtons;
    public final Button btnEightButtons;
    // The five buttons under the names the fragment uses.
    public final Button button1;
    public final Button button2;
    public final Button button3;
    public final Button button4;
    public final Button button5;

    /**
     * Aliases share objects: the first argument is buttonOne, btnTenButtons and button1 at once. A
     * listener or visibility change through any of those names affects the same view. buttonFour
     * and buttonFive have no btn name.
     */
    public FragmentMenuButtonNumberBinding(Object obj, View view, Button button, Button button2, Button button3, Button button4, Button button5) {
        super(obj, view, 1);
        this.buttonOne = button;
        this.buttonTwo = button2;
        this.buttonThree = button3;
        this.buttonFour = button4;
        this.buttonFive = button5;
        this.btnTenButtons = button;
        this.btnTwelveButtons = button2;
        this.btnEightButtons = button3;
        this.button1 = button;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
    }

    /**
     * Inflates the menu layout with the default binding component. The boolean decides whether the
     * root is attached to the parent.
     */
    public static FragmentMenuButtonNumberBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (FragmentMenuButtonNumberBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_menu_button_number, viewGroup, z, null);
    }
}
