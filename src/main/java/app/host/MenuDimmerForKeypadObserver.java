/*
 * Observes values for the dimmer menu screen, with behavior picked by kind. Kind 0 shows each
 * posted String in a short Snackbar. Any other kind treats the value as a busy flag that opens or
 * closes a loading dialog stored in the fragment's dialog field.
 */
package app.host;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import app.ui.LoadingDialogHelper;

import com.google.android.material.snackbar.Snackbar;
import com.zennolia.projectx.ui.ghost_box.menu.MenuDimmerForKeypadFragment;

public final class MenuDimmerForKeypadObserver implements Observer {
    public final int kind;
    public final MenuDimmerForKeypadFragment fragment;

    public MenuDimmerForKeypadObserver(MenuDimmerForKeypadFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // requireView throws if the fragment has no view, so this branch works only while
                // the view exists.
                Snackbar.make(this.fragment.requireView(), (String) obj, Snackbar.LENGTH_SHORT).show();
                return;
            default: {
                MenuDimmerForKeypadFragment fragment = this.fragment;
                if ((Boolean) obj) {
                    Dialog dialog = fragment.dialog;
                    // A new dialog opens only when none is showing, so repeated true values do not
                    // stack dialogs; the field then points at the new dialog.
                    if (dialog == null || !dialog.isShowing()) {
                        fragment.dialog = LoadingDialogHelper.show(fragment.requireContext());
                        return;
                    }
                    return;
                }
                Dialog dialog = fragment.dialog;
                // On false, the dialog is dismissed only if it is showing; the field keeps the
                // dismissed instance, which the check above treats as not showing.
                if (dialog != null && dialog.isShowing()) {
                    fragment.dialog.dismiss();
                }
                return;
            }
        }
    }
}
