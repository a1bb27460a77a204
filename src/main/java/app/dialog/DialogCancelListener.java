/*
 * Forwards a dialog's cancel event to the stored WebContentDialog by calling its cancel method;
 * the DialogInterface argument is ignored.
 */
package app.dialog;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
   
   public final WebContentDialog fragment;
   
   public DialogCancelListener(WebContentDialog fragment) {
      this.fragment = fragment;
   }
   
   @Override
   public final void onCancel(DialogInterface dialogInterface) {
      WebContentDialog f = this.fragment;
      f.cancel();
   }
}
