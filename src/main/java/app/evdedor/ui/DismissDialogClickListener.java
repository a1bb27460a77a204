/*
 * Closes the AlertDialog it was built with when the view is clicked. All five branches, including
 * the default for any other caseIndex, make the same dismiss call, so caseIndex never changes the
 * outcome.
 */
package app.evdedor.ui;

import android.view.View;

/** Click listener shared by several screens; each case dismisses the dialog. */
public final class DismissDialogClickListener implements View.OnClickListener {

    public final int caseIndex;
    public final androidx.appcompat.app.AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            case 2:
                this.dialog.dismiss();
                return;
            case 3:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }

    /**
     * The dialog is stored as given; a null dialog fails only at click time with
     * NullPointerException.
     */
    public DismissDialogClickListener(androidx.appcompat.app.AlertDialog dialog, int caseIndex) {

            this.caseIndex = caseIndex;
            this.dialog = dialog;

    }
}
