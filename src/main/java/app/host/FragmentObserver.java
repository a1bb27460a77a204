/*
 * Reacts to LiveData changes for the share code menu fragment, with kind choosing one of two
 * responses. Kind 0 shows each message string as a short snackbar; any other kind waits for the
 * disconnected device state and then shows a dialog the user cannot cancel, whose confirm button
 * is handled by a dialog listener bound to the same fragment.
 */
package app.host;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.ui.actions.DialogClickListener;
import app.ui.LoadingDialogBuilder;

import com.google.android.material.snackbar.Snackbar;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.ghost_box.menu.MenuShareCodeFragment;

public final class FragmentObserver implements Observer {
    public final int kind;
    public final MenuShareCodeFragment fragment;
    public FragmentObserver(MenuShareCodeFragment fragment, final int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }
    @Override
    public final void onChanged(Object object) {
        switch(kind) {
            case 0: {
                androidx.fragment.app.Fragment current = this.fragment;
                final String it = (String) object;
                // requireView throws IllegalStateException if the fragment has no view when the
                // message arrives.
                Snackbar.make(current.requireView(), (CharSequence)it, Snackbar.LENGTH_SHORT).show();
                return;
            }
            default: {
                androidx.fragment.app.Fragment fragment = this.fragment;
                // This is a reference comparison, so only the STATE_DISCONNECTED constant itself
                // opens the dialog; every other state is ignored.
                if (object != DeviceState.STATE_DISCONNECTED) { return; }
                Context context = fragment.requireContext();
                // Resolve the dialog theme and build the themed context for the builder
                Context themedContext = context;
                LayoutInflater inflater = (LayoutInflater) themedContext.getSystemService("layout_inflater");
                AlertDialog.Builder builderContext = new LoadingDialogBuilder(themedContext);
                // Without cancel, back presses and outside taps cannot dismiss it, so the confirm
                // button is the only way out.
                builderContext.setCancelable(false);
                builderContext.setTitle("Keypad disconnected");
                builderContext.setMessage("Press Confirm and return to the Keypad page to reconnect");
                // Kind 5 tells the shared click listener which action confirm performs for this
                // fragment.
                builderContext.setPositiveButton(fragment.getString(R.string.label_confirm_upper), new DialogClickListener(fragment, 5));
                builderContext.show();
                return;
            }
        }
    }
}
