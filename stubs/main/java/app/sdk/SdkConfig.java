/*
 * Stand-in for the Facebook SDK's settings (not served), only the Graph API version that the
 * sign-in web dialogs' URL (app/dialog/DialogUrl) reads.
 */
package app.sdk;

/** Settings of the sign-in web dialogs. */
public final class SdkConfig {
    public static final SdkConfig INSTANCE = new SdkConfig();

    private SdkConfig() {
    }

    public static String getApiVersion() {
        return "v16.0";
    }
}
