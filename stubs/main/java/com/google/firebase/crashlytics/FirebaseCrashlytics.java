/*
 * Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics, which no registry serves. It
 * only carries the core whose data-collection setting the app turns on; no reports are sent.
 */
package com.google.firebase.crashlytics;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public class FirebaseCrashlytics {
    public final CrashlyticsCore core;

    public FirebaseCrashlytics(FirebaseApp app) {
        core = new CrashlyticsCore(app);
    }
}
