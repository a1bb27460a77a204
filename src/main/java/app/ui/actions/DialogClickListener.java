/*
 * Handles a dialog button press by dispatching on an integer kind to an action on the stored
 * target, whichever button was pressed. Kind 0 forwards the click to the startup activity, and
 * kinds 1 to 5 post a menu-edit navigation event through the fragment's view model. Any other kind
 * empties a temporary image folder, picks a fresh file path and launches the camera to write to
 * it.
 */
package app.ui.actions;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.zennolia.projectx.ui.StartupActivity;
import com.zennolia.projectx.ui.ghost_box.SelectChannelFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.OverCProtectionFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.SelectIconFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuShareCodeFragment;
import com.zennolia.projectx.ui.vehicle.VehicleProfileFragment;
import com.zennolia.projectx.ui.vehicle.VehicleProfileViewModel;

import java.io.File;
import java.util.UUID;

import app.navigation.NavigationHelper;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Values 0 to 5 pick a specific branch; any other value takes the camera branch.
     */
    public final int kind;
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                StartupActivity activity = (StartupActivity) target;
                activity.onDialogClick();
                break;
            case 1:
                SelectChannelFragment selectChannelFragment = (SelectChannelFragment) target;
                selectChannelFragment.getViewModel2().navigationEvent.post(NavigationHelper.menuEditDirections());
                break;
            case 2:
                OverCProtectionFragment overCProtectionFragment = (OverCProtectionFragment) target;
                overCProtectionFragment.getViewModel2().navigationEvent.post(NavigationHelper.menuEditDirections());
                break;
            case 3:
                SelectIconFragment selectIconFragment = (SelectIconFragment) target;
                selectIconFragment.getViewModel2().navigationEvent.post(NavigationHelper.menuEditDirections());
                break;
            case 4:
                MenuLowVoltageFragment menuLowVoltageFragment = (MenuLowVoltageFragment) target;
                menuLowVoltageFragment.getViewModel2().navigationEvent.post(NavigationHelper.menuEditDirections());
                break;
            case 5:
                MenuShareCodeFragment menuShareCodeFragment = (MenuShareCodeFragment) target;
                menuShareCodeFragment.getViewModel2().navigationEvent.post(NavigationHelper.menuEditDirections());
                break;
            default:
                VehicleProfileFragment vehicleProfileFragment = (VehicleProfileFragment) target;
                VehicleProfileViewModel vehicleProfileViewModel = vehicleProfileFragment.getViewModel2();
                Context context = vehicleProfileFragment.requireContext();
                // Captures go in a fixed subfolder of the app cache directory, which the platform
                // may reclaim.
                File tmpFolder = new File(context.getCacheDir(), "TempImage");
                File temp = null;
                // If the folder is missing and mkdirs fails, the failure is posted as a message
                // and temp stays null, so the camera is not launched.
                if (!tmpFolder.exists() && !tmpFolder.mkdirs()) {
                    vehicleProfileViewModel.message.post(tmpFolder.getAbsolutePath() + " mkdirs failed");
                } else {
                    // Clears earlier captures first; listFiles returns null on an I/O error, which
                    // skips cleanup. A failed delete is reported but does not stop the capture.
                    File[] files = tmpFolder.listFiles();
                    if (files != null) {
                        for (File newFile : files) {
                            if (!newFile.delete())
                                vehicleProfileViewModel.message.post(newFile.getAbsolutePath() + " delete failed");
                        }
                    }

                    // Only a path is built here; the random UUID name keeps each capture distinct.
                    temp = new File(tmpFolder, UUID.randomUUID().toString() + ".jpg");
                }
                if (temp != null) {
                    // The fragment keeps the plain file Uri, while the camera receives a
                    // FileProvider content Uri, since other apps cannot be handed a file Uri
                    // directly.
                    vehicleProfileFragment.photoUri = Uri.fromFile(temp);
                    // The authority must match the provider declared for this app, or
                    // getUriForFile throws IllegalArgumentException.
                    Uri uri = FileProvider.getUriForFile(vehicleProfileFragment.requireContext(),
                            vehicleProfileFragment.requireContext().getPackageName() + ".fileprovider", temp);
                    vehicleProfileFragment.cameraLauncher.launch(uri);
                }
                break;
        }
    }
}
