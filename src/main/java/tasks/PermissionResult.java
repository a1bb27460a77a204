package tasks;

/**
 * The outcome of an asynchronous step, as the completion callbacks read it: whether it succeeded,
 * its result, or the error it failed with.
 */
public interface PermissionResult<T> {

    boolean isSuccessful();

    T getResult();

    Exception getError();
}
