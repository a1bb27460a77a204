/* Stand-in for FirebaseUI's SocialProviderResponseHandler (FirebaseUI is not served); only the members the app's merged callback class calls. */
package com.firebase.ui.auth.viewmodel.idp;

import providers.ProviderArgs;
import status.ResponseFactory;

public class SocialProviderResponseHandler {
    public ResponseFactory result;

    public void h(ResponseFactory response) {
        result = response;
    }

    public void m(String provider, ProviderArgs response) {
    }
}
