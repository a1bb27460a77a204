/* Stand-in for FirebaseUI's LinkingSocialProviderResponseHandler (FirebaseUI is not served); only the members the app's merged callback class calls. */
package com.firebase.ui.auth.viewmodel.idp;

import credentials.Credential;
import providers.ProviderArgs;
import status.ResponseFactory;

public class LinkingSocialProviderResponseHandler {
    public ResponseFactory result;

    public void h(ResponseFactory response) {
        result = response;
    }

    public void i(Credential credential) {
    }

    public void j(ProviderArgs response, q7.e authResult) {
    }
}
