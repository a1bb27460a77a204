/*
 * Runs one of five small UI or device actions chosen by kind, casting target and argument to the
 * types that kind expects, so a mismatch throws ClassCastException. The actions reset a device,
 * load a ghost box's stored data into its view model, report a connection, connect a virtual
 * keypad key, or end a keypad selection.
 */
package app.keypad;

import cascade.ble.CascadeDevice;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.ghost_box.EvdeDorViewModel;
import com.zennolia.projectx.ui.ghost_box.VirtualKeypadViewModel;
import com.zennolia.projectx.ui.home.SelectKeypadViewModel;
import app.device.DeviceSettings;
import util.function.RunnableTask;
import loader.DeviceLoader;
import state.KeypadState;
import schedulers.SchedulerProvider;

public final class UiAction implements RunnableTask {
  public final int kind;
  public final Object target;
  public final Object argument;

  public UiAction(Object target, Object argument, int kind) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void run() throws Exception {
    switch (kind) {
      case 0: {
        // reset the device at the given address
        DeviceConnectionManager repo = (DeviceConnectionManager) target;
        String addr = (String) argument;
        // The same address is passed as both lookup arguments.
        CascadeDevice device = repo.requireDevice(addr, addr);
        Exception err = (Exception) device.reset().error;
        if (err != null) throw err;
        break;
      }

      case 1: {
        EvdeDorViewModel vm = (EvdeDorViewModel) target;
        KeypadState state = (KeypadState) argument;
        // blockingFirst waits on the calling thread for the first result of the query run on the
        // io scheduler, so the payload is updated only afterwards.
        new app.evdedor.ui.ResultHandler(vm, 0).accept(vm.database.getCarMakerDao()
                .queryDevicesByName(state.config.address)
                .subscribeOn(SchedulerProvider.io)
                .blockingFirst());
        vm.updatePayload(state.config.iconData);
        break;
      }

      case 2: {
        EvdeDorViewModel.DeviceConnectionListener listener = (EvdeDorViewModel.DeviceConnectionListener) target;
        DeviceLoader.LoadCallback callback = (DeviceLoader.LoadCallback) argument;
        // The load callback runs before the view model's state is set to connected.
        callback.onLoaded();
        listener.viewModel.evdeDorState.setValue(DeviceState.STATE_CONNECTED);
        break;
      }

      case 3:
        ((VirtualKeypadViewModel) target).connectKeyPad((DeviceSettings) argument);
        break;

      default: {
        SelectKeypadViewModel vm = (SelectKeypadViewModel) target;
        DeviceConnectionManager.Listener[] listeners = (DeviceConnectionManager.Listener[]) argument;
        vm.busy.setValue(Boolean.FALSE);
        // Only the first listener in the array is removed, after busy is cleared.
        vm.connectionManager.removeListener(listeners[0]);
      }
    }
  }
}
