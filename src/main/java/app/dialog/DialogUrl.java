/*
 * Builds the Uri for a named dialog endpoint: the path is the SDK API version, then /dialog/, then
 * the dialog name, under the configured dialog authority, with the bundle as parameters.
 */
package app.dialog;

import android.net.Uri;
import android.os.Bundle;

import app.config.ServerConfig;
import app.sdk.SdkConfig;

public class DialogUrl {
    
    public static final UrlBuilder builder = new UrlBuilder();
    
    public Uri uri;
    
    public DialogUrl(String dialog, Bundle params) {
        // A null params bundle is replaced by an empty one before building.
        Bundle bundle = (params == null) ? new Bundle() : params;
        this.uri = builder.buildUri(dialog, bundle);
    }
    
    public static final class UrlBuilder {
        public final Uri buildUri(String dialog, Bundle parameters) {
            String authority = ServerConfig.getDialogAuthority();
            SdkConfig sdkConfig = SdkConfig.INSTANCE;
            return UriUtils.buildUri(authority, SdkConfig.getApiVersion() + "/dialog/" + dialog,
                    parameters);
        }
    }
}
