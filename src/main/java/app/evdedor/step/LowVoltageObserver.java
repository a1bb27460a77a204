package app.evdedor.step;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertController;
import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.ghost_box.add_step.LowVoltageFragment;

import app.ui.LoadingDialogBuilder;

/**
 * Kind 0 shows each String value as a snackbar. Every other kind treats the value as a device
 * state and acts only on the disconnected state.
 */
public final class LowVoltageObserver implements Observer {

  public final LowVoltageFragment fragment;
  public final int kind;

  @Override
  public void onChanged(Object message) {
    switch (kind) {
      case 0:
        Snackbar.k(fragment.h0(), (String)message).l();
        break;

      default:
        // Asks the user to reconnect once the keypad is disconnected.
        if (message == DeviceState.STATE_DISCONNECTED) {
          Context context = fragment.g0();
          int themeId = androidx.appcompat.app.b_2.i(context, 0);
          Context themedContext = new ContextThemeWrapper(context, androidx.appcompat.app.b_2.i(context, themeId));
          LayoutInflater inflater = (LayoutInflater) themedContext.getSystemService("layout_inflater");
          androidx.appcompat.app.b_2.a_2 builder = new LoadingDialogBuilder(themedContext);
          AlertController.b_2 params = builder.a;
          params.k = false;
          params.d = "Keypad disconnected";
          params.f = "Press Confirm and return to the Keypad page to reconnect";
          // The confirm button is handled by LowVoltageDialogListener with kind 1 on the same
          // fragment.
          builder.c(fragment.w(R.string.label_confirm_upper), new LowVoltageDialogListener(fragment, 1));
          builder.e();
        }
        break;
    }
  }

  public LowVoltageObserver(LowVoltageFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

}
