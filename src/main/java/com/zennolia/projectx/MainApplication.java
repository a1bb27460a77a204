/*
 * Sets up process-wide state when the app process starts. The constructor installs a fresh
 * ScreenSpec singleton. onCreate then turns off an option on the shared LiveDataConfig, loads
 * Firebase Remote Config defaults from an XML resource into the defaults cache, and forces
 * Crashlytics data collection on. getDatabase lazily builds the shared Room database under a class
 * lock and seeds it with one default General row when it has none. Nothing in onCreate opens the
 * database, so it is first built on the first getDatabase call.
 */
package com.zennolia.projectx;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.Log;

import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.ih.R;

import app.base.ScreenSpec;

import app.device.General;

import androidx.room.Room;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import livedata.LiveDataConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import schedulers.SchedulerProvider;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.common.DataCollectionArbiter;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public class MainApplication extends Application {

    /**
     * The platform creates the Application object before any other component of the process, so
     * ScreenSpec.instance is set before anything else runs, and each new process gets a new one.
     */
    public MainApplication() {
        synchronized (ScreenSpec.class) {
            ScreenSpec.instance = new ScreenSpec();
        }
    }

    public final AppDatabase getDatabase() {
        // Locking on AppDatabase.class makes the null check and the build one step, so concurrent
        // first callers all receive the same instance.
        synchronized (AppDatabase.class) {

            if (AppDatabase.instance == null) {

                // allowMainThreadQueries lets the blocking read below run on whichever thread
                // calls getDatabase, including the main thread, without Room rejecting it.
                AppDatabase.instance = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "projectx.db")
                        .allowMainThreadQueries()
                        .build();

                // Seed the table with a default entry when it is empty
                if (AppDatabase.instance.getVehicleDao().observeGenerals().blockingFirst().size() == 0) {

                    // The insert is subscribed without being awaited, so the first caller can get
                    // the database back before the default General is stored.
                    AppDatabase.instance.getVehicleDao()
                            .saveGeneral(new General())
                            .subscribeOn(SchedulerProvider.c)
                            .subscribe();
                }
            }
        }
        // Later calls skip both the build and the seeding and return the cached instance.
        return AppDatabase.instance;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        LiveDataConfig config = LiveDataConfig.Holder.INSTANCE;
        // Throws NullPointerException if config.source is null, which ends onCreate before the
        // Remote Config and Crashlytics setup.
        Objects.requireNonNull(config.source);
        config.options.enabled = false;

        // Read the remote config defaults from res/xml
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        Context context = this;
        // Holds the parsed pairs; a later entry with the same key overwrites the earlier one.
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String currentTag = null;
                String key = null;
                String value = null;
                // Walks parser events until END_DOCUMENT. For an entry element holding key a and
                // value b, the two text events set key and value, and the entry's end tag stores a
                // mapped to b.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        currentTag = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // A pair is stored only at the end of an entry. A missing key or value
                        // drops the pair with a warning, and both are reset so nothing carries
                        // into the next entry.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Cleared on every end tag, so whitespace text between elements is not
                        // read as a key or value.
                        currentTag = null;
                    } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                        switch (currentTag) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException ex) {
            // Pairs stored before the error stay in defaults and are still applied below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", ex);
        }

        // Store the parsed defaults
        applyDefaults:
        {
            ConfigContainer container;
            try {
                Date initialFetchTime = ConfigContainer.DEFAULTS_FETCH_TIME;
                new JSONObject();
                Date fetchTime = ConfigContainer.DEFAULTS_FETCH_TIME;
                JSONArray emptyArray = new JSONArray();
                JSONObject emptyObject = new JSONObject();
                // Converts the string map to JSON; the container gets the defaults fetch time,
                // with an empty JSON array and an empty object as its remaining arguments.
                JSONObject configs = new JSONObject(defaults);
                container = new ConfigContainer(configs, fetchTime, emptyArray, emptyObject);
            } catch (JSONException ex) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", ex);
                Tasks.forResult(null);
                // Leaves the labeled block, so a failed conversion puts nothing in the defaults
                // cache.
                break applyDefaults;
            }
            // Reached only when the container was built; an empty defaults map still stores an
            // empty container.
            remoteConfig.defaultConfigsCache.put(container);
        }

        // Turn on Crashlytics data collection
        FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        // Fails with this message when no Crashlytics component is registered with the default
        // FirebaseApp.
        Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.");
        CrashlyticsCore core = crashlytics.core;
        Boolean enabled = Boolean.TRUE;
        DataCollectionArbiter arbiter = core.dataCollectionArbiter;
        // With enabled set to TRUE, this block marks the setting as not coming from the manifest
        // and sets the in-memory flag to true. It also persists true under
        // firebase_crashlytics_collection_enabled, all while holding the arbiter's lock.
        synchronized (arbiter) {
            if (enabled != null) {
                arbiter.setInManifest = false;
            }
            Boolean collectionEnabled;
            if (enabled != null) {
                collectionEnabled = enabled;
            } else {
                FirebaseApp app = arbiter.firebaseApp;
                app.checkNotDeleted();
                collectionEnabled = arbiter.readCrashlyticsDataCollectionEnabledFromManifest(app.applicationContext);
            }
            arbiter.crashlyticsDataCollectionEnabled = collectionEnabled;
            SharedPreferences.Editor editor = arbiter.sharedPreferences.edit();
            if (enabled != null) {
                editor.putBoolean("firebase_crashlytics_collection_enabled", true);
            } else {
                editor.remove("firebase_crashlytics_collection_enabled");
            }
            // apply writes the preference asynchronously; the in-memory flag set above already
            // holds the new value.
            editor.apply();
            // Under this lock, the task is completed once when collection turns on. It is replaced
            // with a new pending one when collection turns off, and taskResolved records which of
            // these two states it is in.
            synchronized (arbiter.taskLock) {
                // Whether the task gets resolved here depends on what
                // isAutomaticDataCollectionEnabled reports after the writes above.
                if (arbiter.isAutomaticDataCollectionEnabled()) {
                    if (!arbiter.taskResolved) {
                        arbiter.dataCollectionEnabledTask.trySetResult(null);
                        arbiter.taskResolved = true;
                    }
                } else if (arbiter.taskResolved) {
                    arbiter.dataCollectionEnabledTask = new TaskCompletionSource<>();
                    arbiter.taskResolved = false;
                }
            }
        }
    }
}
