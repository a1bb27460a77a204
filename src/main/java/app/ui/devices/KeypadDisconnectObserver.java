/*
 * Observes LiveData for AddDeviceSearchFragment. Kind 0 passes each new list to evdeDorAdapter,
 * and every other kind shows a non-cancelable keypad-disconnected dialog when the value is the
 * disconnected device state.
 */
package app.ui.devices;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.ui.actions2.DialogClickAction;
import app.ui.LoadingDialogBuilder;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.add_device.AddDeviceSearchFragment;

import java.util.List;

/**
 * Kind 0 submits the received list to the fragment's ghost box adapter;
 * any other kind shows an alert when the keypad disconnects.
 */
public final class KeypadDisconnectObserver implements Observer {
    /**
     * Only 0 versus non-zero matters; all non-zero kinds run the same branch.
     */
    public final int kind;
    public final AddDeviceSearchFragment fragment;

    public KeypadDisconnectObserver(AddDeviceSearchFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                List list = (List) value;
                // The list goes to evdeDorAdapter, while EvdeDorOccupiedObserver kind 0 feeds
                // deviceAdapter on the same fragment.
                fragment.evdeDorAdapter.submitList(list);
                return;
            }

            default: {
                Fragment fragment = this.fragment;
                // Compared by reference; any other value, null included, shows nothing.
                if (value == DeviceState.STATE_DISCONNECTED) {
                    Context context = fragment.requireContext();
                    Context themedContext = context;
                    LayoutInflater inflater = (LayoutInflater) themedContext.getSystemService("layout_inflater");
                    AlertDialog.Builder builder = new LoadingDialogBuilder(themedContext);
                    // Not cancelable, so only the Confirm button closes the dialog.
                    builder.setCancelable(false);
                    builder.setTitle("Keypad disconnected");
                    builder.setMessage("Press Confirm and return to the Keypad page to reconnect");
                    // DialogClickAction kind 2 is used here; FragmentObserver passes 3 and 5 for
                    // the same text on other fragments.
                    builder.setPositiveButton(fragment.getString(R.string.label_confirm_upper), new DialogClickAction(fragment, 2));
                    builder.show();
                }
                return;
            }
        }
    }
}
