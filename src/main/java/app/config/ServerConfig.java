package app.config;

/** Host names used by the sign-in web dialogs. */
public final class ServerConfig {
    private ServerConfig() {
    }

    public static String getDialogAuthority() {
        return "m.facebook.com";
    }
}
