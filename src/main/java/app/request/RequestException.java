/*
 * Checked exception that a RequestHandler throws when it cannot handle a request, carrying an
 * optional message or cause.
 */
package app.request;

public final class RequestException extends Exception {
    public RequestException() {
        super();
    }

    public RequestException(String reason) {
        super(reason);
    }

    public RequestException(Throwable e) {
        super(e);
    }
}
