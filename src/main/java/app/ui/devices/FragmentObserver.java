/*
 * One Observer class serves many fragments. kind picks a branch, the branch downcasts target to
 * the fragment type it expects, and the received value is cast to that branch's type. The Snackbar
 * kinds take a String, kinds 1 and 5 a device state, kinds 2, 3, 8 and 10 a Boolean, and kind 12
 * and the default a List. A kind paired with the wrong fragment or value type fails with
 * ClassCastException. The loading-dialog kinds keep the dialog in a fragment field, so a later
 * false can dismiss the dialog that an earlier true showed.
 */
package app.ui.devices;

import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.ui.actions2.DialogClickAction;
import app.base.BindingFragment;
import app.ui.LoadingDialogBuilder;
import app.ui.LoadingDialogHelper;

import com.google.android.material.snackbar.Snackbar;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.add_device.AddDeviceSearchFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.EditFunctionFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.LowVoltageFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.OverCProtectionFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuButtonNumberFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuEngineOffTimeoutFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuSelectPresetFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuShareCodeFragment;
import com.zennolia.projectx.ui.head_light.HeadLightFragment;
import com.zennolia.projectx.ui.head_light.HeadLightFullScreenFragment;
import com.zennolia.projectx.ui.head_light.HeadLightFullScreenViewModel;
import com.zennolia.projectx.ui.head_light.HeadLightPreviewFragment;
import com.zennolia.projectx.ui.head_light.HeadLightVideoGalleryFragment;
import com.zennolia.projectx.ui.home.SelectDeviceFragment;
import com.zennolia.projectx.ui.rock_light.RockLightLightFragment;
import com.zennolia.projectx.ui.rock_light.RockLightPreviewFragment;
import com.zennolia.projectx.ui.rock_light.RockLightPrismCycleFragment;
import com.zennolia.projectx.ui.rock_light.RockLightVideoGalleryFragment;

import java.util.List;

/**
 * Forwards LiveData values to the fragment chosen by {@code kind}: shows messages,
 * toggles loading dialogs, reports keypad disconnects or updates video lists.
 */
public final class FragmentObserver implements Observer {
    /**
     * Values above 16 or below 0 fall to the default branch, which expects a
     * RockLightVideoGalleryFragment.
     */
    public final int kind;
    /**
     * Typed as BindingFragment so one field can hold every fragment; each branch casts it back.
     */
    public final BindingFragment target;

    public FragmentObserver(BindingFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Kinds 1 and 5 compare the value to this object with ==, so only that same instance opens
        // the disconnect dialog.
        DeviceState state = DeviceState.STATE_DISCONNECTED;
        switch (kind) {
            case 0: {
                Fragment fragment = (AddDeviceSearchFragment) target;
                // Kinds 0, 4, 6, 7, 9, 11 and 13 to 16 all expect a String and show it in a
                // Snackbar on the fragment's requireView() view.
                String message = (String) value;
                // requireView throws IllegalStateException when the fragment currently has no
                // view, so a message arriving then fails instead of showing.
                Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_SHORT).show();
                return;
            }

            case 1: {
                // The cast fails with ClassCastException unless this observer was built with an
                // EditFunctionFragment.
                Fragment fragment = (EditFunctionFragment) target;
                // Any value other than the disconnected state, including null, is ignored.
                if (value == state) {
                    Context context = fragment.requireContext();
                    Context themedContext = context;
                    LayoutInflater inflater = (LayoutInflater) themedContext.getSystemService("layout_inflater");
                    // LoadingDialogBuilder is assigned to an AlertDialog.Builder variable, so it
                    // extends that class.
                    AlertDialog.Builder builder = new LoadingDialogBuilder(themedContext);
                    // Not cancelable, so the back key does not close it; the Confirm button with
                    // its DialogClickAction is the way out.
                    builder.setCancelable(false);
                    builder.setTitle("Keypad disconnected");
                    builder.setMessage("Press Confirm and return to the Keypad page to reconnect");
                    // DialogClickAction gets kind 3 here and 5 for kind 5, and
                    // KeypadDisconnectObserver passes 2. The same dialog text therefore ends in a
                    // different click action for each fragment.
                    builder.setPositiveButton(fragment.getString(R.string.label_confirm_upper), new DialogClickAction(fragment, 3));
                    // builder.show() creates and shows the dialog in one call, and the builder is
                    // not kept.
                    builder.show();
                }
                return;
            }

            case 2: {
                LowVoltageFragment fragment = (LowVoltageFragment) target;
                // A null Boolean throws NullPointerException when the if unboxes it.
                Boolean loading = (Boolean) value;
                if (loading) {
                    // appBar is the fragment's field for the loading dialog and lives between
                    // calls.
                    Dialog loadingDialog = fragment.appBar;
                    if (loadingDialog == null || !loadingDialog.isShowing()) {
                        // Trace: true with appBar null shows a dialog and stores it, and a second
                        // true finds it showing and keeps it. False then dismisses it, and the
                        // next true sees it not showing and replaces the reference with a new
                        // dialog.
                        fragment.appBar = LoadingDialogHelper.show(fragment.requireContext());
                        return;
                    }
                    // A true value that arrives while a dialog is already showing keeps it.
                    return;
                }
                // Reached on false. Only a showing dialog is dismissed, and the field keeps its
                // reference.
                Dialog loadingDialog = fragment.appBar;
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    fragment.appBar.dismiss();
                }
                return;
            }

            case 3: {
                OverCProtectionFragment fragment = (OverCProtectionFragment) target;
                // Same handling as kind 2, on OverCProtectionFragment's own appBar field.
                Boolean loading = (Boolean) value;
                if (loading) {
                    Dialog loadingDialog = fragment.appBar;
                    if (loadingDialog == null || !loadingDialog.isShowing()) {
                        fragment.appBar = LoadingDialogHelper.show(fragment.requireContext());
                        return;
                    }
                    return;
                }
                Dialog loadingDialog = fragment.appBar;
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    // Dismissing leaves fragment.appBar set, so the next true sees a non-showing
                    // dialog and creates a fresh one.
                    fragment.appBar.dismiss();
                }
                return;
            }

            case 4: {
                // The cast to MenuButtonNumberFragment only checks the type; the Snackbar code
                // uses nothing beyond Fragment.
                Fragment fragment = (MenuButtonNumberFragment) target;
                String message = (String) value;
                Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_SHORT).show();
                return;
            }

            case 5: {
                Fragment fragment = (MenuEngineOffTimeoutFragment) target;
                // Same dialog as kind 1; only the fragment and the DialogClickAction kind differ.
                if (value == state) {
                    Context context = fragment.requireContext();
                    Context themedContext = context;
                    LayoutInflater inflater = (LayoutInflater) themedContext.getSystemService("layout_inflater");
                    AlertDialog.Builder builder = new LoadingDialogBuilder(themedContext);
                    builder.setCancelable(false);
                    builder.setTitle("Keypad disconnected");
                    builder.setMessage("Press Confirm and return to the Keypad page to reconnect");
                    builder.setPositiveButton(fragment.getString(R.string.label_confirm_upper), new DialogClickAction(fragment, 5));
                    builder.show();
                }
                return;
            }

            case 6: {
                Fragment fragment = (MenuLowVoltageFragment) target;
                String message = (String) value;
                Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_SHORT).show();
                return;
            }

            case 7: {
                Fragment fragment = (MenuSelectPresetFragment) target;
                String message = (String) value;
                Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_SHORT).show();
                return;
            }

            case 8: {
                MenuShareCodeFragment fragment = (MenuShareCodeFragment) target;
                // Same loading-dialog handling as kind 2, on MenuShareCodeFragment's
                // loadingDialog.
                Boolean loading = (Boolean) value;
                if (loading) {
                    Dialog dialog = fragment.loadingDialog;
                    if (dialog == null || !dialog.isShowing()) {
                        // Stored so the next false finds and dismisses this dialog.
                        fragment.loadingDialog = LoadingDialogHelper.show(fragment.requireContext());
                        return;
                    }
                    return;
                }
                Dialog dialog = fragment.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    fragment.loadingDialog.dismiss();
                }
                return;
            }

            case 9: {
                Fragment fragment = (HeadLightFragment) target;
                String message = (String) value;
                Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_SHORT).show();
                return;
            }

            case 10: {
                // Held as BindingFragment so getViewModel is reachable; its result is cast to
                // HeadLightFullScreenViewModel.
                BindingFragment fragment = (HeadLightFullScreenFragment) target;
                Boolean tapped = (Boolean) value;
                // A true value resets controlsVisible to false and a false value does nothing; a null
                // value throws on unboxing.
                if (tapped) {
                    ((HeadLightFullScreenViewModel) fragment.getViewModel()).controlsVisible.setValue(Boolean.FALSE);
                }
                return;
            }

            case 11: {
                Fragment fragment = (HeadLightPreviewFragment) target;
                String message = (String) value;
                Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_SHORT).show();
                return;
            }

            case 12: {
                // Unlike the default branch, this branch uses the fragment's videoAdapter.
                HeadLightVideoGalleryFragment fragment = (HeadLightVideoGalleryFragment) target;
                List list = (List) value;
                fragment.videoAdapter.submitList(list);
                return;
            }

            case 13: {
                // Kinds 13 to 16 differ only in the fragment class the target must be.
                Fragment fragment = (SelectDeviceFragment) target;
                String message = (String) value;
                Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_SHORT).show();
                return;
            }

            case 14: {
                Fragment fragment = (RockLightLightFragment) target;
                String message = (String) value;
                Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_SHORT).show();
                return;
            }

            case 15: {
                Fragment fragment = (RockLightPreviewFragment) target;
                String message = (String) value;
                Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_SHORT).show();
                return;
            }

            case 16: {
                Fragment fragment = (RockLightPrismCycleFragment) target;
                String message = (String) value;
                Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_SHORT).show();
                return;
            }

            default: {
                // Reached by kind 17 and every other kind outside 0 to 16.
                RockLightVideoGalleryFragment fragment = (RockLightVideoGalleryFragment) target;
                List list = (List) value;
                // The list goes to photoAdapter, not to a video adapter as in kind 12.
                fragment.photoAdapter.submitList(list);
                return;
            }
        }
    }
}
