package app.inject;

import app.errors.AppException;

/**
 * A discrete exception type for provider failures.
 */
public final class ProviderException extends AppException {

    /**
     * Constructs an exception with a described context string.
     *
     * @param context Context of the failure helpful to diagnose or debug the issue.
     */
    public ProviderException(String context) {
        // Only the context message is passed up; no cause is chained.
        super(context);
    }

}
