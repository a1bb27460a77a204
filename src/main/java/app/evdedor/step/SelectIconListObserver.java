/*
 * Feeds SelectIconFragment from LiveData. Kind 0 passes each new icon list to the primary adapter.
 * Other kinds turn a loading flag into showing or closing one loading dialog, which is stored on
 * the fragment.
 */
package app.evdedor.step;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.zennolia.projectx.ui.ghost_box.add_step.SelectIconFragment;

import java.util.List;

import app.ui.LoadingDialogHelper;

public final class SelectIconListObserver implements Observer {
    public final int kind;
    public final SelectIconFragment fragment;

    public SelectIconListObserver(SelectIconFragment selectIconFragment, int i) {
        this.kind = i;
        this.fragment = selectIconFragment;
    }

    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                SelectIconFragment selectIconFragment = this.fragment;
                List list = (List) obj;
                // The list is handed over whole and unchanged, including when it is null.
                selectIconFragment.primaryIconAdapter.submitList(list);
                return;
            default:
                SelectIconFragment selectIconFragment2 = this.fragment;
                Boolean bool = (Boolean) obj;
                int defaultIndex = SelectIconFragment.DEFAULT_INDEX;
                // Unboxing throws NullPointerException if the LiveData holds null.
                if (bool.booleanValue()) {
                    Dialog dialog2 = selectIconFragment2.dialog;
                    // Skips when a dialog is already up, so repeated true values never stack
                    // dialogs. Otherwise the new dialog replaces the fragment's reference.
                    if (dialog2 == null || !dialog2.isShowing()) {
                        selectIconFragment2.dialog = LoadingDialogHelper.show(selectIconFragment2.requireContext());
                        return;
                    }
                    return;
                }
                // Reached when loading ended.
                Dialog dialog3 = selectIconFragment2.dialog;
                // A false with no showing dialog does nothing, so repeated false values are
                // harmless.
                if (dialog3 != null && dialog3.isShowing()) {
                    selectIconFragment2.dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
