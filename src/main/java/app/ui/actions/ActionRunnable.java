/*
 * Runs one of several fixed UI actions chosen by an integer kind, casting the stored target to the
 * type that kind expects. Kind 0 leaves the startup screen for the main screen, kinds 1 to 6 clear
 * a loading flag on a view model, and any other value posts a navigation event. The caller must
 * pair kind and target correctly, since a mismatched target fails the cast at run time.
 */
package app.ui.actions;

import android.content.Intent;

import com.zennolia.projectx.ui.MainActivity;
import com.zennolia.projectx.ui.StartupActivity;
import com.zennolia.projectx.ui.ghost_box.add_step.EditFunctionViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.LowVoltageViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.OverCProtectionViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuButtonNumberViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuShareCodeViewModel;
import com.zennolia.projectx.ui.home.SelectKeypadViewModel;

import util.function.RunnableTask;

import app.navigation.NavigationHelper;

public final class ActionRunnable implements RunnableTask {

    /**
     * Selects the branch in run; every value outside 0 to 6 takes the default branch.
     */
    public final int kind;
    /**
     * Receiver of the action; its runtime type must match the cast in the kind's branch, or run
     * throws ClassCastException.
     */
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {

        switch (kind) {
            case 0:
                StartupActivity activity = (StartupActivity) target;
                activity.startActivity(new Intent(activity, MainActivity.class));
                // Finishing after the launch removes the startup activity from the back stack, so
                // Back from the main screen does not return to it.
                activity.finish();
                break;
            case 1:
                EditFunctionViewModel editFunctionViewModel = (EditFunctionViewModel) target;
                editFunctionViewModel.loading.setValue(Boolean.FALSE);
                break;
            case 2:
                LowVoltageViewModel lowVoltageViewModel = (LowVoltageViewModel) target;
                lowVoltageViewModel.loading.setValue(Boolean.FALSE);
                break;
            case 3:
                OverCProtectionViewModel overCProtectionViewModel = (OverCProtectionViewModel) target;
                overCProtectionViewModel.loading.setValue(Boolean.FALSE);
                break;
            case 4:
                MenuButtonNumberViewModel menuButtonNumberViewModel = (MenuButtonNumberViewModel) target;
                menuButtonNumberViewModel.loading.setValue(Boolean.FALSE);
                break;
            case 5:
                MenuLowVoltageViewModel menuLowVoltageViewModel = (MenuLowVoltageViewModel) target;
                menuLowVoltageViewModel.loading.setValue(Boolean.FALSE);
                break;
            case 6:
                MenuShareCodeViewModel menuShareCodeViewModel = (MenuShareCodeViewModel) target;
                menuShareCodeViewModel.loading.setValue(Boolean.FALSE);
                break;
            default:
                // For example, kind 7 and kind -1 both land here and need a SelectKeypadViewModel
                // target.
                SelectKeypadViewModel selectKeypadViewModel = (SelectKeypadViewModel) target;
                selectKeypadViewModel.navigation.post(NavigationHelper.addGateDirections());
                break;
        }
    }
}
