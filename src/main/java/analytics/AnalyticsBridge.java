/*
 * Turns analytics events into breadcrumb strings. Each event given to onAnalyticsEvent is
 * serialized by toJson into a JSON object with "name" and "parameters", prefixed with "$A$:", and
 * passed to the handler installed by setLogger. While logger is null, events are dropped without
 * any output.
 */
package analytics;

import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import breadcrumbs.BreadcrumbHandler;
import breadcrumbs.BreadcrumbSource;

public final class AnalyticsBridge implements EventReceiver, BreadcrumbSource {
    public BreadcrumbHandler logger = null;

    @Override
    public final void onAnalyticsEvent(String eventName, Bundle parameterBundle) {
        if (logger != null) {
            try {
                logger.handleBreadcrumb("$A$:" + toJson(eventName, parameterBundle));
            } catch (JSONException e) {
                // A JSONException from toJson is caught here, so a parameter that cannot be
                // serialized drops only this event and logs a warning instead of reaching the
                // caller.
                Log.w("FirebaseCrashlytics","Unable to serialize Firebase Analytics event to breadcrumb.");
            }
        }
    }

    @Override
    public final void setLogger(BreadcrumbHandler logger) {
        this.logger = logger;
        if (Log.isLoggable("FirebaseCrashlytics",3)) {
            Log.d("FirebaseCrashlytics","Registered Firebase Analytics event receiver for breadcrumbs",null);
        }
    }

    public static String toJson(String eventName, Bundle parameterBundle) throws JSONException {
        JSONObject parameters = new JSONObject();
        for (String key : parameterBundle.keySet()) {
            parameters.put(key, parameterBundle.get(key));
        }

        JSONObject json = new JSONObject();
        json.put("name", eventName);
        json.put("parameters", parameters);

        return json.toString();
    }
}
