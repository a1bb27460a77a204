/*
 * Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig, which no registry serves.
 * Values come from the in-app defaults the app stores (res/xml/remote_config_defaults.xml); there
 * is no server here, so a fetch activates nothing new.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public String getString(String key) {
        ConfigContainer defaults = defaultConfigsCache.getBlocking();
        if (defaults == null) return DEFAULT_VALUE_FOR_STRING;
        return defaults.getConfigs().optString(key, DEFAULT_VALUE_FOR_STRING);
    }

    /** Nothing can be fetched here: the task completes with false (no new values activated). */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }
}
