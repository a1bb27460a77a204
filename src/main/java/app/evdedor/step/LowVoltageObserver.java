/*
 * Reacts to an observed value for a LowVoltageFragment, with the kind fixed at construction
 * picking the branch. Kind 0 shows the value as a short Snackbar on the fragment's view. Any other
 * kind compares the value with a device state and, on disconnection, opens a dialog built by
 * LoadingDialogBuilder.
 */
package app.evdedor.step;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.ghost_box.add_step.LowVoltageFragment;

import app.ui.LoadingDialogBuilder;

public final class LowVoltageObserver implements Observer {

  public final LowVoltageFragment fragment;
  public final int kind;

  @Override
  public void onChanged(Object message) {
    switch (kind) {
      case 0:
        Snackbar.make(fragment.requireView(), (String)message, Snackbar.LENGTH_SHORT).show();
        break;

      default:
        // Asks the user to reconnect once the keypad is disconnected.
        if (message == DeviceState.STATE_DISCONNECTED) {
          Context context = fragment.requireContext();
          Context themedContext = context;
          LayoutInflater inflater = (LayoutInflater) themedContext.getSystemService("layout_inflater");
          androidx.appcompat.app.AlertDialog.Builder builder = new LoadingDialogBuilder(themedContext);
          // The dialog is not cancelable, so back presses and outside taps leave it open and the
          // confirm button is the way out.
          builder.setCancelable(false);
          builder.setTitle("Keypad disconnected");
          builder.setMessage("Press Confirm and return to the Keypad page to reconnect");
          // The confirm button is handled by ButtonClickListener with kind 1 on the same
          // fragment.
          builder.setPositiveButton(fragment.getString(R.string.label_confirm_upper), new ButtonClickListener(fragment, 1));
          builder.show();
        }
        break;
    }
  }

  public LowVoltageObserver(LowVoltageFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

}
