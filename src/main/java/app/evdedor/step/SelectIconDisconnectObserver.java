/*
 * Watches LiveData on behalf of SelectIconFragment. Kind 0 shows each incoming message in a short
 * Snackbar on the fragment's view. Every other kind reacts only to STATE_DISCONNECTED, opening a
 * modal dialog that asks the user to confirm and go back to reconnect the keypad.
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
import com.zennolia.projectx.ui.ghost_box.add_step.SelectIconFragment;

import app.ui.LoadingDialogBuilder;
import app.ui.actions.DialogClickListener;

public final class SelectIconDisconnectObserver implements Observer {
    public final int kind;
    public final SelectIconFragment fragment;

    /**
     * kind is fixed here and picks the branch in onChanged for every later change.
     */
    public SelectIconDisconnectObserver(SelectIconFragment selectIconFragment, int i) {
        this.kind = i;
        this.fragment = selectIconFragment;
    }

    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                SelectIconFragment selectIconFragment = this.fragment;
                String str = (String) obj;
                int defaultIndex = SelectIconFragment.DEFAULT_INDEX;
                // requireView throws IllegalStateException if the fragment's view does not exist
                // when the message arrives.
                Snackbar.make(selectIconFragment.requireView(), str, Snackbar.LENGTH_SHORT).show();
                return;
            default:
                SelectIconFragment selectIconFragment2 = this.fragment;
                int defaultIndex2 = SelectIconFragment.DEFAULT_INDEX;
                // Identity check against the disconnected constant. Any other state, including a
                // later reconnect, is ignored, so an open dialog stays up.
                if (obj == DeviceState.STATE_DISCONNECTED) {
                    Context context = selectIconFragment2.requireContext();
                    Context themedContext = context;
                    LayoutInflater inflater = (LayoutInflater) themedContext.getSystemService("layout_inflater");
                    AlertDialog.Builder builder = new LoadingDialogBuilder(themedContext);
                    // With cancel turned off, neither the back key nor an outside tap dismisses
                    // the dialog, so the user has to press Confirm.
                    builder.setCancelable(false);
                    builder.setTitle("Keypad disconnected");
                    builder.setMessage("Press Confirm and return to the Keypad page to reconnect");
                    // DialogClickListener receives the fragment and the selector 3. Its own code
                    // decides what happens after Confirm.
                    builder.setPositiveButton(selectIconFragment2.getString(R.string.label_confirm_upper), new DialogClickListener(selectIconFragment2, 3));
                    builder.show();
                    return;
                }
                return;
        }
    }
}
