/*
 * Stand-in for Crashlytics' CrashlyticsCore (not served): holds the data-collection arbiter.
 */
package com.google.firebase.crashlytics.internal.common;

import com.google.firebase.FirebaseApp;

public class CrashlyticsCore {
    public final DataCollectionArbiter dataCollectionArbiter;

    public CrashlyticsCore(FirebaseApp app) {
        dataCollectionArbiter = new DataCollectionArbiter(app);
    }
}
