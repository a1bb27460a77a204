package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The outcome of an asynchronous step: pending until setResult, setError or cancel is called
 * once; listeners added before or after completion are told on their executor.
 */
public final class PermissionResult<T> {

    public interface OnSuccessListener<T> {
        void onSuccess(T result);
    }

    public interface OnFailureListener {
        void onFailure(Exception error);
    }

    public interface OnCanceledListener {
        void onCanceled();
    }

    private static final Executor DIRECT = Runnable::run;

    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private T result;
    private Exception error;

    public static <T> PermissionResult<T> forResult(T result) {
        PermissionResult<T> task = new PermissionResult<>();
        task.setResult(result);
        return task;
    }

    public static <T> PermissionResult<T> forError(Exception error) {
        PermissionResult<T> task = new PermissionResult<>();
        task.setError(error);
        return task;
    }

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && error == null;
        }
    }

    /** The result of a successful task; throws while pending, and on failure or cancel. */
    public T getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new IllegalStateException("Task was canceled");
            }
            if (error != null) {
                throw new IllegalStateException(error);
            }
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return error;
        }
    }

    public Exception getError() {
        return getException();
    }

    public boolean setResult(T value) {
        return finish(value, null, false);
    }

    public boolean setError(Exception e) {
        return finish(null, e, false);
    }

    public boolean cancel() {
        return finish(null, null, true);
    }

    private boolean finish(T value, Exception e, boolean cancel) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            canceled = cancel;
            result = value;
            error = e;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable runnable : toRun) {
            runnable.run();
        }
        return true;
    }

    private void whenComplete(Executor executor, Runnable runnable) {
        Runnable posted = () -> executor.execute(runnable);
        synchronized (lock) {
            if (!complete) {
                pending.add(posted);
                return;
            }
        }
        posted.run();
    }

    public PermissionResult<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        whenComplete(executor, () -> {
            if (isSuccessful()) {
                listener.onSuccess(getResult());
            }
        });
        return this;
    }

    public PermissionResult<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
        whenComplete(executor, () -> {
            Exception e = getException();
            if (e != null && !isCanceled()) {
                listener.onFailure(e);
            }
        });
        return this;
    }

    public PermissionResult<T> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        whenComplete(executor, () -> {
            if (isCanceled()) {
                listener.onCanceled();
            }
        });
        return this;
    }

    public PermissionResult<T> addOnCompleteListener(PhotoPickCallback listener) {
        whenComplete(DIRECT, () -> listener.onComplete(this));
        return this;
    }
}
