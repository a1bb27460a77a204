/*
 * Dialog button handler whose behaviour is fixed by kind at construction. Kinds 0, 1 and 2 cast
 * target to a backlight-color, low-voltage or menu-list fragment and send directions from
 * NavigationHelper.createDirections through that fragment's view model navigationEvent. Any other
 * kind sets the cover URI on a vehicle-profile view model to null. The target must be the fragment
 * type that matches kind, or the cast throws ClassCastException. The clicked button index passed
 * to onClick is not read.
 */
package app.evdedor.step;

import android.content.DialogInterface;

import com.zennolia.projectx.ui.ghost_box.add_step.BackLightColorFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.BackLightColorViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.LowVoltageFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.LowVoltageViewModel;
import com.zennolia.projectx.ui.menu.MenuListFragment;
import com.zennolia.projectx.ui.menu.MenuListViewModel;
import com.zennolia.projectx.ui.vehicle.VehicleProfileFragment;
import com.zennolia.projectx.ui.vehicle.VehicleProfileViewModel;
import com.wp.core.lifecycle.BaseAndroidViewModel;
import com.wp.core.lifecycle.BaseViewModel;

import java.util.Objects;

import app.base.BindingFragment;
import app.navigation.NavigationHelper;

public final class ButtonClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick, and any value other than 0, 1 or 2 falls to the default
     * branch. StateObserver builds this listener with kind 0 and a BackLightColorFragment.
     */
    public final int kind;
    public final BindingFragment target;

    @Override
    public final void onClick(DialogInterface dialog, int witch) {
        switch(kind) {
            case 0: {
                BackLightColorFragment backLightColorFragment = (BackLightColorFragment) target;
                int initialIndex = BackLightColorFragment.INITIAL_INDEX;
                BaseAndroidViewModel baseAndroidViewModel = (BackLightColorViewModel) backLightColorFragment.getViewModel2();
                // If getViewModel2 returns null, this throws NullPointerException before any
                // directions are created or sent.
                Objects.requireNonNull(baseAndroidViewModel);
                androidx.navigation.NavDirections directions = NavigationHelper.createDirections();
                baseAndroidViewModel.navigationEvent.send(directions);
            } break;
            case 1: {
                LowVoltageFragment lowVoltageFragment = (LowVoltageFragment) target;
                int initialState = LowVoltageFragment.INITIAL_STATE;
                BaseAndroidViewModel baseAndroidViewModel = (LowVoltageViewModel) lowVoltageFragment.getViewModel2();
                Objects.requireNonNull(baseAndroidViewModel);
                androidx.navigation.NavDirections directions = NavigationHelper.createDirections();
                baseAndroidViewModel.navigationEvent.send(directions);
            } break;
            case 2: {
                MenuListFragment menuListFragment = (MenuListFragment) target;
                int defaultTab = MenuListFragment.DEFAULT_TAB;
                BaseViewModel menuListViewModel = (MenuListViewModel) menuListFragment.getViewModel2();
                Objects.requireNonNull(menuListViewModel);
                androidx.navigation.NavDirections directions = NavigationHelper.createDirections();
                menuListViewModel.navigationEvent.send(directions);
            } break;
            default: {
                VehicleProfileFragment vehicleProfileFragment = (VehicleProfileFragment) target;
                // Unlike the other branches, this one sends no navigation event; it only sets the
                // cover URI to null.
                int initialState = VehicleProfileFragment.INITIAL_STATE;
                ((VehicleProfileViewModel) vehicleProfileFragment.getViewModel2()).setCoverUri(null);
            } break;
        }
    }

    /**
     * The fragment comes first and the kind second, which is the reverse of the field order.
     */
    public ButtonClickListener(BindingFragment bindingFragment, int kind) {
        this.kind = kind;
        target = bindingFragment;
    }
}
