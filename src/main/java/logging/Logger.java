package logging;

/**
 * Log helper. The static calls carry no message in this build and log nothing; an instance keeps
 * its tag and prefix.
 */
public final class Logger {
    public final String tag;
    public final String prefix;

    public Logger(String tag, String... components) {
        this.tag = tag;
        this.prefix = components.length == 0 ? "" : "[" + String.join(",", components) + "] ";
    }

    public static void i() {
    }

    public static void info() {
    }

    public static void debug() {
    }

    public static void log() {
    }
}
