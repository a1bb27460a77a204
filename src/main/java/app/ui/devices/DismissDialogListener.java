/*
 * Dismisses an AlertDialog when the view it listens on is clicked. For the same dialog it does the
 * same as CloseDialogListener.
 */
package app.ui.devices;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import android.content.DialogInterface;

/**
 * Click listener that dismisses the given dialog; every kind does the same.
 */
public final class DismissDialogListener implements View.OnClickListener {
    /**
     * kind only chooses among branches that all call dismiss, so any int value, inside or outside
     * 0 to 5, gives the same click result.
     */
    public final int kind;
    /**
     * Held for the listener's lifetime; a null dialog makes each branch throw NullPointerException
     * on dismiss.
     */
    public final AlertDialog dialog;

    public DismissDialogListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // This assignment compiles only because AlertDialog is a DialogInterface, so
                // dismiss() here is the dialog's own dismiss.
                DialogInterface dialog = this.dialog;
                dialog.dismiss();
                return;
            }

            case 1: {
                DialogInterface dialog = this.dialog;
                dialog.dismiss();
                return;
            }

            case 2: {
                DialogInterface dialog = this.dialog;
                dialog.dismiss();
                return;
            }

            case 3: {
                DialogInterface dialog = this.dialog;
                dialog.dismiss();
                return;
            }

            case 4: {
                DialogInterface dialog = this.dialog;
                dialog.dismiss();
                return;
            }

            case 5: {
                DialogInterface dialog = this.dialog;
                dialog.dismiss();
                return;
            }

            // The default branch covers kinds below 0 and above 5.
            default: {
                DialogInterface dialog = this.dialog;
                dialog.dismiss();
                return;
            }
        }
    }
}
