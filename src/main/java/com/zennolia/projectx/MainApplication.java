package com.zennolia.projectx;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.Log;

import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.ih.R;

import app.base.ScreenSpec;

import app.device.CounterState;

import app.callbacks.e;
import app.callbacks.t_2;

import g6.j_2;
import g6.l_2;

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

import u8.b_2;

import tasks.c_2;

import x7.a0_2;
import x7.v;

public class MainApplication extends Application {

    /**
     * Each Application instance installs a fresh ScreenSpec singleton, under the class lock so
     * other synchronized users see the new object.
     */
    public MainApplication() {
        synchronized (ScreenSpec.class) {
            ScreenSpec.instance = new ScreenSpec();
        }
    }

    /**
     * Builds the database only once, on first call. Holding the class lock keeps concurrent
     * callers from creating two instances or seeding twice.
     */
    public final AppDatabase getDatabase() {
        synchronized (AppDatabase.class) {

            if (AppDatabase.instance == null) {

                t_2.a_2<AppDatabase> builder = new t_2.a_2<>(getApplicationContext());
                builder.f = false;
                builder.g = true;
                AppDatabase.instance = builder.a();

                // Seed the table with a default entry when it is empty
                if (AppDatabase.instance.getVehicleDao().observeGenerals().a().size() == 0) {

                    // The default row is saved through SchedulerProvider.c. It only happens on the
                    // call that creates the instance.
                    AppDatabase.instance.getVehicleDao()
                            .saveGeneral(new CounterState())
                            .n(SchedulerProvider.c)
                            .k();
                }
            }
        }
        return AppDatabase.instance;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        LiveDataConfig config = LiveDataConfig.Holder.INSTANCE;
        // Fails fast with a NullPointerException if the shared config has no source, before its
        // options are touched.
        Objects.requireNonNull(config.source);
        config.options.enabled = false;

        // Read the remote config defaults from res/xml
        b_2 remoteConfig = b_2.a();
        Context context = remoteConfig.a;
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = context.getResources();
            // Without resources no defaults are read, and an empty map is still passed on below.
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String currentTag = null;
                String key = null;
                String value = null;
                // An entry is stored only when both key and value text were seen before its
                // closing entry tag.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        currentTag = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                // A repeated key overwrites the earlier value, so the last entry
                                // in the file wins.
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            // Cleared so an incomplete entry cannot reuse the previous entry's key
                            // or value.
                            key = null;
                            value = null;
                        }
                        // Cleared on every end tag so whitespace text between tags is never taken
                        // as a key or value.
                        currentTag = null;
                    } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                        switch (currentTag) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            // Text inside any other tag is ignored after the warning.
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException ex) {
            // Entries parsed before the error stay in the map and are still applied below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", ex);
        }

        // Store the parsed defaults
        applyDefaults:
        {
            c_2 container;
            try {
                Date initialFetchTime = c_2.f;
                new JSONObject();
                Date fetchTime = c_2.f;
                JSONArray emptyArray = new JSONArray();
                JSONObject emptyObject = new JSONObject();
                // Every default is stored as a string value.
                JSONObject configs = new JSONObject(defaults);
                container = new c_2(configs, fetchTime, emptyArray, emptyObject);
            } catch (JSONException ex) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", ex);
                l_2.e(null);
                // Leaves the block without storing anything when the map cannot become JSON.
                break applyDefaults;
            }
            remoteConfig.f.c(container).r(e.A);
        }

        // Turn on Crashlytics data collection
        t7.e crashlytics = k7.e.d().b(t7.e.class);
        Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.");
        v core = crashlytics.a;
        // The value here is always non-null, so the override flag is cleared, collection is set to
        // true and true is persisted.
        Boolean enabled = Boolean.TRUE;
        a0_2 arbiter = core.b;
        synchronized (arbiter) {
            if (enabled != null) {
                arbiter.f = false;
            }
            Boolean collectionEnabled;
            if (enabled != null) {
                collectionEnabled = enabled;
            } else {
                k7.e app = arbiter.b;
                app.a();
                collectionEnabled = arbiter.a(app.a);
            }
            arbiter.g = collectionEnabled;
            SharedPreferences.Editor editor = arbiter.a.edit();
            if (enabled != null) {
                // apply() writes the preference asynchronously.
                editor.putBoolean("firebase_crashlytics_collection_enabled", true);
            } else {
                editor.remove("firebase_crashlytics_collection_enabled");
            }
            editor.apply();
            // Under this lock, d is completed once when collection turns on. It is replaced with a
            // new pending j_2 when collection turns off, and e_3 records which of these two states
            // d is in.
            synchronized (arbiter.c) {
                if (arbiter.b()) {
                    if (!arbiter.e_3) {
                        arbiter.d.d(null);
                        arbiter.e_3 = true;
                    }
                } else if (arbiter.e_3) {
                    arbiter.d = new j_2<>();
                    arbiter.e_3 = false;
                }
            }
        }
    }
}
