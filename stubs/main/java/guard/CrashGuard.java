/* Stand-in for the Facebook SDK's crash shield (shrunk name): nothing is disabled, errors are dropped. */
package guard;

public final class CrashGuard {
    public static boolean isDisabled(Object owner) {
        return false;
    }

    public static void handleError(Throwable error, Object owner) {
    }
}
