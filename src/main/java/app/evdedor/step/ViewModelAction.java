/*
 * Runs one of five view-model updates chosen by the kind fixed at construction, casting the stored
 * BaseAndroidViewModel to the type that branch needs. Kinds 0 to 2 set a flag to false on three
 * different view models. Kind 3 sends NavigationHelper.nextDirections() through navigationEvent,
 * and any other kind sends null through saveVehicleEvent.
 */
package app.evdedor.step;

import com.zennolia.projectx.ui.ghost_box.add_step.BackLightColorViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.SelectIconViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuEngineOffTimeoutViewModel;
import com.zennolia.projectx.ui.home.SelectDeviceViewModel;
import com.zennolia.projectx.ui.vehicle.VehicleProfileViewModel;
import com.wp.core.lifecycle.BaseAndroidViewModel;

import util.function.RunnableTask;

import app.navigation.NavigationHelper;

public final class ViewModelAction implements RunnableTask {

  public final BaseAndroidViewModel viewModel;
  public final int kind;

  @Override
  public void run() {
    // The kind must match the view model's type; a mismatched pair throws ClassCastException when
    // run, not when constructed.
    switch (kind) {
      case 0:
        ((BackLightColorViewModel)viewModel).isPowerOn.setValue(false);
        break;

      case 1:
        ((SelectIconViewModel)viewModel).busy.setValue(false);
        break;

      case 2:
        ((MenuEngineOffTimeoutViewModel)viewModel).enabled.setValue(false);
        break;

      case 3: {
        SelectDeviceViewModel selectDevice = (SelectDeviceViewModel)viewModel;
        androidx.navigation.NavDirections directions = NavigationHelper.nextDirections();
        selectDevice.navigationEvent.send(directions);
        break;
      }

      default:
        ((VehicleProfileViewModel)viewModel).saveVehicleEvent.send(null);
        break;
    }
  }

  public ViewModelAction(BaseAndroidViewModel viewModel, int kind) {
    this.kind = kind;
    this.viewModel = viewModel;
  }

}
