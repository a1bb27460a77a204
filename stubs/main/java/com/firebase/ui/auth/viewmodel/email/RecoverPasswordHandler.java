/* Stand-in for FirebaseUI's RecoverPasswordHandler (FirebaseUI is not served); only the member the app's merged callback class calls. */
package com.firebase.ui.auth.viewmodel.email;

import status.ResponseFactory;

public class RecoverPasswordHandler {
    public ResponseFactory result;

    public void h(ResponseFactory response) {
        result = response;
    }
}
