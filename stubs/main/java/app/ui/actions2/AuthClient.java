/*
 * Stand-in for the Facebook SDK's login client (com.facebook.login.LoginClient): only the request
 * type that OptionsDialogFragment holds.
 */
package app.ui.actions2;

public final class AuthClient {
    private AuthClient() {
    }

    public static final class Request {
    }
}
