/*
 * Reacts to LiveData changes for OverCProtectionFragment. Kind 0 shows each posted message as a
 * short Snackbar. Any other kind watches the device state and, when the device disconnects, opens
 * a dialog that the user can close only by pressing Confirm.
 */
package app.evdedor.step;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.ghost_box.add_step.OverCProtectionFragment;

import app.ui.LoadingDialogBuilder;
import app.ui.actions.DialogClickListener;

public final class OverCProtectionObserver implements Observer {
    public final int kind;
    public final OverCProtectionFragment fragment;

    /**
     * Each instance handles one stream. kind 0 expects a String, and every other kind expects a
     * device state value.
     */
    public OverCProtectionObserver(OverCProtectionFragment overCProtectionFragment, int i) {
        this.kind = i;
        this.fragment = overCProtectionFragment;
    }

    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                OverCProtectionFragment overCProtectionFragment = this.fragment;
                String str = (String) obj;
                int initialState = OverCProtectionFragment.INITIAL_STATE;
                // requireView throws IllegalStateException when the fragment has no view at the
                // moment the message arrives.
                Snackbar.make(overCProtectionFragment.requireView(), str, Snackbar.LENGTH_SHORT).show();
                return;
            default:
                OverCProtectionFragment overCProtectionFragment2 = this.fragment;
                int initialState2 = OverCProtectionFragment.INITIAL_STATE;
                // Compared by reference. Every other state value returns without touching the
                // screen, and it does not close a dialog that is already showing.
                if (obj == DeviceState.STATE_DISCONNECTED) {
                    Context context = overCProtectionFragment2.requireContext();
                    Context themedContext = context;
                    LayoutInflater inflater = (LayoutInflater) themedContext.getSystemService("layout_inflater");
                    AlertDialog.Builder builder = new LoadingDialogBuilder(themedContext);
                    // Not cancelable, so the back key and taps outside the dialog do not close it.
                    // The Confirm button is the only way out.
                    builder.setCancelable(false);
                    builder.setTitle("Keypad disconnected");
                    builder.setMessage("Press Confirm and return to the Keypad page to reconnect");
                    // The click goes to DialogClickListener with this fragment and the selector 2.
                    // What Confirm then does is decided inside that listener.
                    builder.setPositiveButton(overCProtectionFragment2.getString(R.string.label_confirm_upper), new DialogClickListener(overCProtectionFragment2, 2));
                    builder.show();
                    return;
                }
                return;
        }
    }
}
