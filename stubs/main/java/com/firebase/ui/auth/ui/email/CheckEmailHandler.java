/* Stand-in for FirebaseUI's CheckEmailHandler (FirebaseUI is not served); only the member the app's merged callback class calls. */
package com.firebase.ui.auth.ui.email;

import status.ResponseFactory;

public class CheckEmailHandler {
    public ResponseFactory result;

    public void h(ResponseFactory response) {
        result = response;
    }
}
