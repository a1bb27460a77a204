/*
 * Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Authentication), which no registry
 * serves. One process-wide instance holding the current user or none; auth-state listeners are
 * told when they are added (at once on the main thread) and, on the main thread, whenever the user
 * changes.
 */
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static FirebaseAuth instance;

    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        if (Looper.myLooper() == Looper.getMainLooper()) listener.onAuthStateChanged(this);
        else mainHandler.post(() -> listener.onAuthStateChanged(this));
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    /** Makes {@code user} the signed-in user (the stand-in sign-in screen calls this). */
    public void updateCurrentUser(FirebaseUser user) {
        synchronized (this) {
            currentUser = user;
        }
        notifyListeners();
    }

    public void signOut() {
        updateCurrentUser(null);
    }

    private void notifyListeners() {
        for (AuthStateListener listener : listeners) {
            mainHandler.post(() -> listener.onAuthStateChanged(this));
        }
    }
}
