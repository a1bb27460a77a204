/* Stand-in for FirebaseUI's WelcomeBackPasswordHandler (FirebaseUI is not served); only the members the app's merged callback class calls. */
package com.firebase.ui.auth.viewmodel.email;

import credentials.Credential;
import status.ResponseFactory;

public class WelcomeBackPasswordHandler {
    public ResponseFactory result;

    public void h(ResponseFactory response) {
        result = response;
    }

    public void i(Credential credential) {
    }
}
