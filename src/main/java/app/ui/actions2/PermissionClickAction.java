/*
 * Captures the data needed to finish a login inside a dialog button listener. The constructor
 * stores the owner fragment, user id, permission set, access token and a start and end date.
 * onClick passes them unchanged to owner.completeLogin, whichever button was pressed.
 */
package app.ui.actions2;

import android.content.DialogInterface;

import java.util.Date;

public final class PermissionClickAction implements DialogInterface.OnClickListener {

    public final Date startDate;
    public final Date endDate;

    public final OptionsDialogFragment owner;
    public final String userId;
    public final OptionsDialogFragment.PermissionSet permissions;
    public final String accessToken;

    public PermissionClickAction(
            OptionsDialogFragment owner,
            String userId,
            OptionsDialogFragment.PermissionSet permissions,
            String accessToken,
            Date startDate,
            Date endDate
    ) {
        this.owner = owner;
        this.userId = userId;
        this.permissions = permissions;
        this.accessToken = accessToken;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The fields are set only in the constructor, so every click completes the login with the
        // same values.
        OptionsDialogFragment owner = this.owner;
        String userId = this.userId;
        OptionsDialogFragment.PermissionSet permissions = this.permissions;
        String accessToken = this.accessToken;
        Date startDate = this.startDate;
        Date endDate = this.endDate;

        OptionsDialogFragment.Companion companion = OptionsDialogFragment.Companion;
        // Each of the four non-date values goes to e7.e.i with a label first, but the two dates
        // are passed on without that call.
        e7.e.i(owner, "this$0");
        e7.e.i(userId, "$userId");
        e7.e.i(permissions, "$permissions");
        e7.e.i(accessToken, "$accessToken");

        owner.completeLogin(userId, permissions, accessToken, startDate, endDate);
    }
}
