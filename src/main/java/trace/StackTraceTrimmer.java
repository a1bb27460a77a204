package trace;

/**
 * Reduces a stack trace to fewer elements.
 */
public interface StackTraceTrimmer {

    /**
     * May return the same array; callers compare the result's length to see whether it is short
     * enough.
     */
    StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
