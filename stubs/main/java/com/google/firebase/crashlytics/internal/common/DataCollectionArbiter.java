/*
 * Stand-in for Crashlytics' DataCollectionArbiter (not served): the state the app's code reads
 * and writes when it turns data collection on, kept in the preferences file Crashlytics uses.
 */
package com.google.firebase.crashlytics.internal.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

public class DataCollectionArbiter {
    public final SharedPreferences sharedPreferences;
    public final FirebaseApp firebaseApp;
    public final Object taskLock = new Object();
    public TaskCompletionSource<Void> dataCollectionEnabledTask = new TaskCompletionSource<>();
    public boolean taskResolved;
    public boolean setInManifest;
    public Boolean crashlyticsDataCollectionEnabled;

    public DataCollectionArbiter(FirebaseApp app) {
        firebaseApp = app;
        sharedPreferences = app.applicationContext
                .getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE);
        if (sharedPreferences.contains("firebase_crashlytics_collection_enabled"))
            crashlyticsDataCollectionEnabled =
                    sharedPreferences.getBoolean("firebase_crashlytics_collection_enabled", true);
    }

    /** No manifest flag is read here: the app's default decides. */
    public Boolean readCrashlyticsDataCollectionEnabledFromManifest(Context context) {
        return null;
    }

    public synchronized boolean isAutomaticDataCollectionEnabled() {
        return crashlyticsDataCollectionEnabled != null
                ? crashlyticsDataCollectionEnabled : firebaseApp.isDataCollectionDefaultEnabled();
    }
}
