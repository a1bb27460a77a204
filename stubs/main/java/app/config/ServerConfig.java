/*
 * Stand-in for the Facebook SDK's server settings (not served), only the dialog host that the
 * sign-in web dialogs' URL (app/dialog/DialogUrl) reads.
 */
package app.config;

/** Host names used by the sign-in web dialogs. */
public final class ServerConfig {
    private ServerConfig() {
    }

    public static String getDialogAuthority() {
        return "m.facebook.com";
    }
}
