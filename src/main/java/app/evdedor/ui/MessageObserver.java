/*
 * Turns each String delivered to onChanged into feedback on the VirtualKeypadFragment. Case 0
 * shows a short Snackbar on the fragment's root view. Every other caseIndex builds a dialog from
 * the one-button layout that the back key and outside taps cannot close, fills in an attention
 * title and the message, and gives the middle button a DismissDialogListener.
 */
package app.evdedor.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ui.LoadingDialogBuilder;
import app.ui.devices.DismissDialogListener;

import com.google.android.material.snackbar.Snackbar;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.VirtualKeypadFragment;

/** Shows messages of the virtual keypad screen: case 0 as a snackbar, otherwise as a dialog. */
public final class MessageObserver implements Observer {
    public final VirtualKeypadFragment fragment;
    public final int caseIndex;

    @Override
    public final void onChanged(Object obj) {
        switch (caseIndex) {
            case 0:
                VirtualKeypadFragment virtualKeypadFragment = (VirtualKeypadFragment) fragment;
                // A value that is not a String throws ClassCastException; requireView throws
                // IllegalStateException if the fragment has no view.
                String message = (String) obj;
                Snackbar.make(virtualKeypadFragment.requireView(), message, Snackbar.LENGTH_SHORT).show();
                return;
            default:
                VirtualKeypadFragment virtualKeypadFragment2 = fragment;
                String dialogMessage = (String) obj;
                View inflate = virtualKeypadFragment2.getLayoutInflater().inflate(R.layout.dialog_custom_1_button, (ViewGroup) null);
                LoadingDialogBuilder loadingDialogBuilder = new LoadingDialogBuilder(virtualKeypadFragment2.requireContext());
                loadingDialogBuilder.setView(inflate);
                loadingDialogBuilder.setCancelable(false);
                androidx.appcompat.app.AlertDialog dialog = loadingDialogBuilder.create();
                TextView textView = (TextView) inflate.findViewById(R.id.txt_title);
                // The title is made visible explicitly (0 is View.VISIBLE) before its text is set.
                textView.setVisibility(0);
                textView.setText(R.string.label_attention);
                ((TextView) inflate.findViewById(R.id.txt_content)).setText(dialogMessage);
                Button button = (Button) inflate.findViewById(R.id.btn_mid);
                button.setText(virtualKeypadFragment2.getString(R.string.label_confirm_upper));
                // The listener receives the dialog created above, so the dialog has to exist
                // before the button is wired.
                button.setOnClickListener(new DismissDialogListener(dialog, 4));
                dialog.show();
                return;
        }
    }

    public MessageObserver(VirtualKeypadFragment fragment, int caseIndex) {

            this.caseIndex = caseIndex;
            this.fragment = fragment;

    }
}
