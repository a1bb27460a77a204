package config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Reads the app's values from Firebase Remote Config; the makers catalogue is a JSON object of
 * make name to {makerId, model: {model name: {modelId, years}}}.
 */
public final class RemoteConfigManager {

    public static final String KEY_CAR_MAKERS = "car_makers";

    private static RemoteConfigManager instance;

    private final FirebaseRemoteConfig remoteConfig;

    private RemoteConfigManager(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    public static synchronized RemoteConfigManager getInstance() {
        if (instance == null) {
            instance = new RemoteConfigManager(FirebaseRemoteConfig.getInstance());
        }
        return instance;
    }

    public String getMakersJson() {
        return remoteConfig.getString(KEY_CAR_MAKERS);
    }
}
