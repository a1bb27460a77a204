package app.ui.devices;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import compat.DismissibleDialog;

/**
 * Click listener that closes the given dialog; every kind does the same.
 */
public final class CloseDialogListener implements View.OnClickListener {
    /**
     * Selects a switch case, but all seven branches dismiss the same dialog, so callers may pass
     * any int.
     */
    public final int kind;
    public final AlertDialog dialog;

    public CloseDialogListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // The widening to DismissibleDialog only compiles because AlertDialog implements
                // it, so the call reaches the same dialog.
                DismissibleDialog dialog = this.dialog;
                dialog.dismiss();
                return;
            }

            case 1: {
                DismissibleDialog dialog = this.dialog;
                dialog.dismiss();
                return;
            }

            case 2: {
                DismissibleDialog dialog = this.dialog;
                dialog.dismiss();
                return;
            }

            case 3: {
                DismissibleDialog dialog = this.dialog;
                dialog.dismiss();
                return;
            }

            case 4: {
                DismissibleDialog dialog = this.dialog;
                dialog.dismiss();
                return;
            }

            case 5: {
                DismissibleDialog dialog = this.dialog;
                dialog.dismiss();
                return;
            }

            default: {
                DismissibleDialog dialog = this.dialog;
                dialog.dismiss();
                return;
            }
        }
    }
}
