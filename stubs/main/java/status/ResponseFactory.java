/*
 * Stand-in for FirebaseUI Auth's sign-in step resource (FirebaseUI is not served: its artifact
 * needs firebase-auth, which no registry serves), under the shortened name the decompile left.
 */
package status;

/**
 * The state of a sign-in step: SUCCESS with a value, FAILURE with an exception, or LOADING.
 */
public final class ResponseFactory<T> {
    public static final int SUCCESS = 1;
    public static final int FAILURE = 2;
    public static final int LOADING = 3;

    public final int status;
    public final T value;
    public final Exception exception;
    private boolean used;

    private ResponseFactory(int status, T value, Exception exception) {
        this.status = status;
        this.value = value;
        this.exception = exception;
    }

    public static <T> ResponseFactory<T> forSuccess(T value) {
        return new ResponseFactory<>(SUCCESS, value, null);
    }

    public static <T> ResponseFactory<T> forFailure(Exception exception) {
        return new ResponseFactory<>(FAILURE, null, exception);
    }

    public static <T> ResponseFactory<T> forLoading() {
        return new ResponseFactory<>(LOADING, null, null);
    }

    public int getState() {
        return status;
    }

    public T getValue() {
        used = true;
        return value;
    }

    public Exception getException() {
        used = true;
        return exception;
    }

    public boolean isUsed() {
        return used;
    }
}
