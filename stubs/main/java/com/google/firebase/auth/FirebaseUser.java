/*
 * Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Authentication), which no registry
 * serves: a signed-in user with its provider. The constructor takes the id and display name as the
 * library's user has them; nothing reads them, so they are not kept.
 */
package com.google.firebase.auth;

public class FirebaseUser {

    private final String providerId;

    public FirebaseUser(String uid, String providerId, String displayName) {
        this.providerId = providerId;
    }

    public String getProviderId() {
        return providerId;
    }
}
