/*
 * Stand-in for com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult (FirebaseUI
 * Auth), which no registry serves: the result code of a sign-in.
 */
package com.firebase.ui.auth.data.model;

public class FirebaseAuthUIAuthenticationResult {

    private final int resultCode;

    public FirebaseAuthUIAuthenticationResult(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
