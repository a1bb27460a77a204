package trace;

/**
 * A composite of trimmers. Iterates in forward order and stops trimming after it gets trimmed to the correct size.
 * If at the end it's still not trimmed, fallback to {@link StackTraceLimiter#trim(StackTraceElement[])}
 */

public final class CompositeStackTraceTrimmer implements StackTraceTrimmer {

    public final StackTraceTrimmer[] trimmers;
    public final StackTraceLimiter fallback = new StackTraceLimiter();

    public CompositeStackTraceTrimmer(StackTraceTrimmer... trimmers) {
        this.trimmers = trimmers;
    }

    @Override
    public final StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        // Traces within the 1024-element default are returned as they are, and no trimmer runs.
        if (stackTrace.length <= StackTraceLimiter.DEFAULT_LIMIT) {
            return stackTrace;
        }

        StackTraceElement[] elements = stackTrace;
        // Trimmers run in the given order, and the loop stops at the first result within the
        // limit.
        for (StackTraceTrimmer stackTraceTrimmer : trimmers) {
            if (elements.length <= StackTraceLimiter.DEFAULT_LIMIT) {
                break;
            }
            elements = stackTraceTrimmer.trim(elements);
        }
        // With no trimmers, or when none gets within 1024, the limiter cuts out the middle, so the
        // result never exceeds 1024.
        if (elements.length > StackTraceLimiter.DEFAULT_LIMIT) {
            elements = fallback.trim(elements);
        }
        return elements;
    }
}
