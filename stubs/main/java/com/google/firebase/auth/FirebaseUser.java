/*
 * Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Authentication), which no registry
 * serves: a signed-in user with its id, provider and display name.
 */
package com.google.firebase.auth;

public class FirebaseUser {

    private final String uid;
    private final String providerId;
    private final String displayName;

    public FirebaseUser(String uid, String providerId, String displayName) {
        this.uid = uid;
        this.providerId = providerId;
        this.displayName = displayName;
    }

    public String getUid() {
        return uid;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getDisplayName() {
        return displayName;
    }
}
