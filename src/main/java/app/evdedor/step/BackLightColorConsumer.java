/*
 * Consumes a value for a BackLightColorViewModel, with the kind fixed at construction picking the
 * branch: kind 0 casts the value to KeypadState and reads its type, and any other kind sends a
 * throwable's message through messageEvent.
 */
package app.evdedor.step;

import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.ui.ghost_box.add_step.BackLightColorViewModel;

import app.device.DeviceInfo;

import util.function.ThrowingConsumer;

import state.KeypadState;

public final class BackLightColorConsumer implements ThrowingConsumer, io.reactivex.functions.Consumer {

  public final BackLightColorViewModel viewModel;
  public final int kind;

  @Override
  public void accept(Object keypad) {
    switch (kind) {
      case 0: {
        // The device type is read but not used further.
        DeviceInfo keypadInfo = (KeypadState)keypad;
        DeviceType type = keypadInfo.type;
        break;
      }

      default:
        // A value that is not a Throwable fails here with ClassCastException.
        viewModel.messageEvent.send(((Throwable)keypad).getMessage());
        break;
    }
  }

  public BackLightColorConsumer(BackLightColorViewModel viewModel, int kind) {
    this.kind = kind;
    this.viewModel = viewModel;
  }

}
