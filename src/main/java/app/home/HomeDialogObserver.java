/*
 * Routes three kinds of observed values from the home screen, selected by kind: 0 is a request to
 * open vehicle selection, 1 is an edit-mode flag, and any other value is an item to confirm for
 * deletion. Vehicle selection sends a navigation event only while the stored vehicle id is -1.
 * Edit mode swaps the app bar icon and resets the item adapter's hover and selection. Deletion
 * shows a modal dialog whose left button deletes the item and whose right button only closes it.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.home.HomeFragment;
import com.zennolia.projectx.ui.home.HomeItemAdapter;
import com.wp.core.lifecycle.BaseAndroidViewModel;

import app.ui.LoadingDialogBuilder;

public final class HomeDialogObserver implements Observer {

    public final int kind;
    public final HomeFragment fragment;

    public HomeDialogObserver(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0:
                openVehicleSelection(fragment, (Void) o);
                break;
            case 1:
                onEditModeChanged(fragment, (Boolean) o);
                break;
            default:
                showDeleteDialog(fragment, (HomeItemAdapter.HomeItem) o);
                break;
        }
    }

    private static void openVehicleSelection(final HomeFragment fragment, Void response) {
        BaseAndroidViewModel model = fragment.getViewModel2();
        // The pending event is cleared before the check, so it is consumed whether or not
        // navigation follows.
        fragment.getViewModel().vehicleNotSelectedEvent.clear();
        // A request kept while home was covered is dropped if a vehicle has been selected since.
        if (fragment.getViewModel().database.getVehicleDao().observeVehicleId().blockingFirst() != -1) return;
        model.navigationEvent.send(new ActionOnlyNavDirections(R.id.action_home_to_select_vehicle));
    }

    private static void onEditModeChanged(final HomeFragment fragment, Boolean isRenaming) {

        // The icon is set on every call, even when the flag has not changed.
        fragment.getSupportActionBar().setHomeAsUpIndicator(isRenaming ? R.drawable.appbar_img_close : R.drawable.ic_thumbnail_car1);

        HomeItemAdapter adapter = fragment.itemAdapter;

        // Only a real change resets the positions and redraws, so repeating the same value costs
        // no rebind.
        if (isRenaming != adapter.editMode) {
            adapter.editMode = isRenaming;
            adapter.hoveredPosition = RecyclerView.NO_POSITION;
            adapter.selectedPosition = RecyclerView.NO_POSITION;
            // Every row from 0 to getItemCount() - 1 is notified with the payload
            // "PAYLOAD_REFRESH".
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "PAYLOAD_REFRESH");
        }
    }

    private static void showDeleteDialog(final Fragment fragment, HomeItemAdapter.HomeItem item) {
        View dialogView = fragment.getLayoutInflater().inflate(R.layout.dialog_delete_device_check, null);

        LoadingDialogBuilder builder = new LoadingDialogBuilder(fragment.requireContext());
        // With cancel and outside touches both disabled, only the two buttons can close the
        // dialog.
        builder.setCancelable(false);
        builder.setView(dialogView);

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        dialogView.findViewById(R.id.btn_right).setOnClickListener(v -> dialog.dismiss());
        // The left button deletes through the view model before closing; the cast holds because
        // onChanged passes the observer's HomeFragment field.
        dialogView.findViewById(R.id.btn_left).setOnClickListener(v -> {
            ((HomeFragment) fragment).getViewModel().deleteItem(item);
            dialog.dismiss();
        });
    }
}
