/*
 * Observer for BackLightColorFragment LiveData in which kind decides what the value means. Kind 0
 * treats it as a Boolean loading flag and shows or dismisses a loading dialog kept in the
 * fragment's appBar field. Any other kind checks whether the value is
 * DeviceState.STATE_DISCONNECTED and, if so, shows an alert. The alert's confirm button is a
 * ButtonClickListener of kind 0, which sends navigation directions through the fragment's view
 * model.
 */
package app.evdedor.step;

import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.lifecycle.Observer;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.ghost_box.add_step.BackLightColorFragment;

import java.util.Objects;

import app.ui.LoadingDialogBuilder;
import app.ui.LoadingDialogHelper;

public final class StateObserver implements Observer {
    public final int kind;
    public final BackLightColorFragment fragment;

    public StateObserver(BackLightColorFragment backLightColorFragment, int kind) {
        this.kind = kind;
        fragment = backLightColorFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch(kind) {
            case 0:
                BackLightColorFragment backLightColorFragment = fragment;
                int initialIndex = BackLightColorFragment.INITIAL_INDEX;
                Objects.requireNonNull(backLightColorFragment);
                // True with no dialog showing opens a loading dialog and keeps it in appBar so a
                // later value can dismiss it. False dismisses a showing dialog.
                if (((Boolean) obj).booleanValue()) {
                    Dialog dialog = backLightColorFragment.appBar;
                    // The isShowing check stops a second loading dialog from stacking on top of
                    // the first when true arrives twice in a row.
                    if (dialog == null || !dialog.isShowing()) {
                        backLightColorFragment.appBar = LoadingDialogHelper.show(backLightColorFragment.requireContext());
                        break;
                    }
                    break;
                }
                Dialog dialog2 = backLightColorFragment.appBar;
                // Both checks let repeated false values, or a false that arrives before any true
                // while appBar is still null, pass without error.
                if (dialog2 != null && dialog2.isShowing()) {
                    backLightColorFragment.appBar.dismiss();
                }
                break;
            default:
                BackLightColorFragment backLightColorFragment2 = fragment;
                int initialIndex2 = BackLightColorFragment.INITIAL_INDEX;
                Objects.requireNonNull(backLightColorFragment2);
                // This is a reference comparison, so only that exact constant opens the alert; any
                // other state, null included, does nothing.
                if (obj == DeviceState.STATE_DISCONNECTED) {
                    Context context = backLightColorFragment2.requireContext();
                    Context themedContext = context;
                    LayoutInflater inflater = (LayoutInflater) themedContext.getSystemService("layout_inflater");
                    androidx.appcompat.app.AlertDialog.Builder builder = new LoadingDialogBuilder(themedContext);
                    // With setCancelable(false), back presses and touches outside the dialog do
                    // not close it, so the user has to use the confirm button.
                    builder.setCancelable(false);
                    builder.setTitle("Keypad disconnected");
                    builder.setMessage("Press Confirm and return to the Keypad page to reconnect");
                    builder.setPositiveButton(backLightColorFragment2.getString(R.string.label_confirm_upper), new ButtonClickListener(backLightColorFragment2, 0));
                    builder.show();
                    break;
                }
                break;
        }
    }
}
