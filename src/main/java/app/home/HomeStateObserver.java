/*
 * Applies three kinds of home state to the fragment, selected by kind: 0 is a banner list, 1 a
 * message shown as a short snackbar, and any other value a loading flag. The banner list is
 * submitted with a ListUpdateRunnable callback, which redraws every row only when the adapter was
 * empty beforehand. A true loading flag opens the loading dialog unless one is already showing,
 * and false dismisses the dialog the fragment holds.
 */
package app.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.zennolia.projectx.ui.home.HomeFragment;

import java.util.List;

public final class HomeStateObserver implements Observer {

    public final int kind;
    public final HomeFragment fragment;

    public HomeStateObserver(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0:
                onListChanged(fragment, (List) o);
            break;
            case 1:
                showMessage(fragment, (String) o);
            break;
            default:
                onLoadingChanged(fragment, (Boolean) o);
            break;
        }
    }

    private static void onListChanged(HomeFragment fragment, List item) {
        // Measured before submitList, so it reflects the list that is being replaced.
        boolean animate = fragment.bannerAdapter.getItemCount() == 0;
        fragment.bannerAdapter.submitList(item, new ListUpdateRunnable(fragment, animate, item));
    }

    private static void showMessage(Fragment fragment, String item) {
        com.google.android.material.snackbar.Snackbar.make(fragment.requireView(), item, com.google.android.material.snackbar.Snackbar.LENGTH_SHORT).show();
    }

    private static void onLoadingChanged(HomeFragment fragment, Boolean isShow) {
        if (isShow) {
            // A repeated true while a dialog is still showing opens no second one.
            if (fragment.loadingDialog == null || !fragment.loadingDialog.isShowing()) {
                fragment.loadingDialog = app.ui.LoadingDialogHelper.show(fragment.requireContext());
            }
        }
        // The reference is kept after dismissal, so a later true sees isShowing false and creates
        // a new dialog.
        if (!isShow && fragment.loadingDialog != null) {
            fragment.loadingDialog.dismiss();
        }
    }
}
