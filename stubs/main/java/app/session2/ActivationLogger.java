/* Stand-in for the Facebook SDK's app-activation logger (shrunk name): logs nothing. */
package app.session2;

public final class ActivationLogger {
    public static final ActivationLogger instance = new ActivationLogger();

    public void logActivation(String appId) {
    }
}
