/*
 * Stand-in for Remote Config's ConfigContainer (not served): one set of config values. The
 * constructor takes the fetch time, experiments and personalization metadata as the library's does;
 * nothing reads them, so they are not kept.
 */
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public class ConfigContainer {
    public static final Date DEFAULTS_FETCH_TIME = new Date(0L);

    public final JSONObject configs;

    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray abtExperiments,
            JSONObject personalizationMetadata) throws JSONException {
        // like the real one, which builds its JSON form here
        new JSONObject().put("configs_key", configs);
        this.configs = configs;
    }

    public JSONObject getConfigs() {
        return configs;
    }
}
