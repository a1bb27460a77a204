/*
 * Builds the dialog by passing the context and the request's application id and nonce to the
 * superclass.
 */
package app.ui.actions2;

import android.content.Context;

import app.dialog.x;

public final class ShareDialog extends x {

    public ShareDialog(Context context, AuthClient.Request request) {
        super(context, request.applicationId, request.nonce);
    }
}
