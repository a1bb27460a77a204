/*
 * Closes an AlertDialog when the view it is attached to is clicked; EvdeDorOccupiedObserver sets
 * one with kind 0 on the close icon of its occupied dialog.
 */
package app.ui.devices;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import android.content.DialogInterface;

/**
 * Click listener that closes the given dialog; every kind does the same.
 */
public final class CloseDialogListener implements View.OnClickListener {
    /**
     * kind only picks a switch branch, and all branches call dismiss, so its value never changes
     * what a click does.
     */
    public final int kind;
    /**
     * Must be non-null by the time a click arrives, or the dismiss call throws
     * NullPointerException.
     */
    public final AlertDialog dialog;

    public CloseDialogListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // The widening to DialogInterface only compiles because AlertDialog implements
                // it, so the call reaches the same dialog.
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

            // Any kind outside 0 to 5, negative values included, lands here and still dismisses.
            default: {
                DialogInterface dialog = this.dialog;
                dialog.dismiss();
                return;
            }
        }
    }
}
