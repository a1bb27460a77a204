/*
 * Reacts to an observed value for an EditFunctionFragment, with the kind fixed at construction
 * picking the branch. Kind 0 shows the value as a String in a short Snackbar on the fragment's
 * view. Any other kind reads it as a Boolean that drives the fragment's loadingDialog field.
 */
package app.evdedor.step;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.zennolia.projectx.ui.ghost_box.add_step.EditFunctionFragment;

import app.ui.LoadingDialogHelper;

public final class EditFunctionObserver implements Observer {

  public final EditFunctionFragment fragment;
  public final int kind;

  @Override
  public void onChanged(Object message) {
    switch (kind) {
      case 0:
        Snackbar.make(fragment.requireView(), (String)message, Snackbar.LENGTH_SHORT).show();
        break;

      default: {
        // True shows the loading dialog if it is not showing yet; false dismisses it.
        Boolean loading = (Boolean)message;
        if (loading) {
          Dialog dialog = fragment.loadingDialog;
          // Opening a dialog only when none exists or the stored one is hidden stops repeated true
          // values from stacking dialogs.
          if (dialog == null || !dialog.isShowing()) {
            fragment.loadingDialog = LoadingDialogHelper.show(fragment.requireContext());
            return;
          }
          return;
        }
        Dialog dialog = fragment.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
          fragment.loadingDialog.dismiss();
        }
        break;
      }
    }
  }

  public EditFunctionObserver(EditFunctionFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

}
