/*
 * Observer that reflects view-model events on SelectKeypadFragment. Kind 0 shows a string as a
 * short Snackbar, and any other kind shows or dismisses the fragment's loading dialog from a
 * Boolean busy flag.
 */
package app.home;

import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.zennolia.projectx.ui.home.SelectKeypadFragment;

import app.ui.LoadingDialogHelper;

public final class KeypadUiObserver implements Observer {
	public final int kind;
	public final SelectKeypadFragment fragment;

	public KeypadUiObserver(SelectKeypadFragment fragment, int kind) {
		super();
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public void onChanged(Object value) {
		switch (this.kind) {
			case 0:
				this.onChanged(this.fragment, (String) value);
				break;
			default:
				this.onChanged(this.fragment, (Boolean) value);
				break;
		}
	}

	public final void onChanged(SelectKeypadFragment fragment, Boolean busy) {
		// When busy is true and a dialog is already showing, nothing happens, so repeated true
		// values do not stack dialogs. A new dialog is stored on the fragment so a later false can
		// dismiss it.
		if (busy) {
			Dialog dialog = fragment.loadingDialog;
			if (dialog == null || !dialog.isShowing()) {
				fragment.loadingDialog = LoadingDialogHelper.show(fragment.requireContext());
				return;
			}
		}
		if (!busy) {
			Dialog dialog = fragment.loadingDialog;
			if (dialog != null) {
				dialog.dismiss();
			}
		}
	}

	public final void onChanged(Fragment fragment, String message) {
		// requireView throws if the fragment has no view at the time the message arrives.
		Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_SHORT).show();
	}
}
