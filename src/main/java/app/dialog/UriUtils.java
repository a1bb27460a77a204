package app.dialog;

import android.net.Uri;
import android.os.Bundle;

public final class UriUtils {
    private UriUtils() {
    }

    /** An https URI on authority and path, with each bundle entry as a query parameter. */
    public static Uri buildUri(String authority, String path, Bundle parameters) {
        Uri.Builder builder = new Uri.Builder().scheme("https").authority(authority).path(path);
        if (parameters != null) {
            for (String key : parameters.keySet()) {
                Object value = parameters.get(key);
                if (value != null) {
                    builder.appendQueryParameter(key, String.valueOf(value));
                }
            }
        }
        return builder.build();
    }
}
