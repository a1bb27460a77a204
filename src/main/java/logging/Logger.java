package logging;

/**
 * Log helper. The static calls carry no message in this build and log nothing.
 */
public final class Logger {
    public static void i() {
    }

    public static void info() {
    }

    public static void debug() {
    }

    public static void log() {
    }
}
