/* Stand-in for FirebaseUI's EmailProviderResponseHandler (FirebaseUI is not served); only the member the app's merged callback class calls. */
package com.firebase.ui.auth.viewmodel.email;

import providers.ProviderArgs;

public class EmailProviderResponseHandler {
    public void j(ProviderArgs response, q7.e authResult) {
    }
}
