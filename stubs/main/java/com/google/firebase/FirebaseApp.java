/*
 * Stand-in for com.google.firebase.FirebaseApp, which no registry serves. Holds the application
 * context and one instance per component class, as the app's code asks for them. Set up by
 * FirebaseInitProvider, or, where no provider runs (Robolectric), for the running application.
 */
package com.google.firebase;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class FirebaseApp {
    private static FirebaseApp instance;

    public final Context applicationContext;
    private final FirebaseCrashlytics crashlytics;

    private FirebaseApp(Context context) {
        applicationContext = context.getApplicationContext();
        crashlytics = new FirebaseCrashlytics(this);
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) instance = new FirebaseApp(context);
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        Context current = currentApplication();
        if (current != null && (instance == null || instance.applicationContext != current))
            instance = new FirebaseApp(current);
        if (instance == null)
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        return instance;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** The component of the given class: only FirebaseCrashlytics is asked for. */
    public <T> T get(Class<T> component) {
        return component.isInstance(crashlytics) ? component.cast(crashlytics) : null;
    }

    public void checkNotDeleted() {
    }

    public boolean isDataCollectionDefaultEnabled() {
        return true;
    }
}
