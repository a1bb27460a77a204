/*
 * Runs one of several dialog-button actions, chosen by an integer type fixed at construction,
 * against a target object whose class depends on that type. Type 0 rebuilds an
 * OptionsDialogFragment's content and resumes its pending request. Type 1 opens this app's system
 * details screen. Types 2 to 5 make a fragment's view model navigate, and any other type opens an
 * image picker.
 */
package app.ui.actions2;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zennolia.projectx.ui.StartupActivity;
import com.zennolia.projectx.ui.add_device.AddDeviceSearchFragment;
import com.zennolia.projectx.ui.add_device.AddDeviceSearchViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.EditFunctionFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.EditFunctionViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuDimmerForKeypadFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuDimmerForKeypadViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuEngineOffTimeoutFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuEngineOffTimeoutViewModel;
import com.zennolia.projectx.ui.vehicle.VehicleProfileFragment;

import app.navigation.NavigationHelper;

public final class DialogClickAction implements DialogInterface.OnClickListener {

    /**
     * Type and target must match: each case casts target to its own fragment or activity class, so
     * a mismatched pair throws ClassCastException at click time.
     */
    public final int type;
    public final Object target;

    public DialogClickAction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The pressed-button index is ignored, so every button that shares this listener does the
        // same thing.
        switch (type) {
            case 0: {
                OptionsDialogFragment fragment = (OptionsDialogFragment) target;
                OptionsDialogFragment.Companion companion = OptionsDialogFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The content view is built even when no dialog exists. It is only installed when
                // fragment.dialog is non-null.
                View content = fragment.createContentView(false);
                if (fragment.dialog != null) {
                    fragment.dialog.setContentView(content);
                }

                // A null pendingRequest means there is nothing to resume, so only the view is
                // refreshed.
                AuthClient.Request request = fragment.pendingRequest;
                if (request != null) {
                    fragment.startRequest(request);
                }
                break;
            }

            case 1: {
                StartupActivity activity = (StartupActivity) target;
                String[] permissions = StartupActivity.PERMISSIONS;
                // For a package named a.b, the data URI becomes package:a.b, which tells the
                // settings action whose details page to show.
                String uri = "package:";
                uri += activity.getPackageName();

                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse(uri));
                activity.settingsLauncher.launch(intent);
                break;
            }

            case 2: {
                // Cases 2 to 5 all follow one pattern: take the fragment's view model and navigate
                // with directions from NavigationHelper.createDirections(). That method takes no
                // arguments, so these cases differ only in which view model navigates.
                AddDeviceSearchViewModel viewModel = (AddDeviceSearchViewModel) ((AddDeviceSearchFragment) target).getViewModel2();
                androidx.navigation.NavDirections directions = NavigationHelper.createDirections();
                viewModel.navigate(directions);
                break;
            }

            case 3: {
                EditFunctionViewModel viewModel = (EditFunctionViewModel) ((EditFunctionFragment) target).getViewModel2();
                androidx.navigation.NavDirections directions = NavigationHelper.createDirections();
                viewModel.navigate(directions);
                break;
            }

            case 4: {
                MenuDimmerForKeypadViewModel viewModel = (MenuDimmerForKeypadViewModel) ((MenuDimmerForKeypadFragment) target).getViewModel2();
                androidx.navigation.NavDirections directions = NavigationHelper.createDirections();
                viewModel.navigate(directions);
                break;
            }

            case 5: {
                MenuEngineOffTimeoutViewModel viewModel = (MenuEngineOffTimeoutViewModel) ((MenuEngineOffTimeoutFragment) target).getViewModel2();
                androidx.navigation.NavDirections directions = NavigationHelper.createDirections();
                viewModel.navigate(directions);
                break;
            }

            default:
                ((VehicleProfileFragment) target).galleryLauncher.launch("image/*");
        }
    }
}
