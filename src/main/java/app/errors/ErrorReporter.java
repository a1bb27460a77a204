package app.errors;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.MissingBackpressureException;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

public final class ErrorReporter {

    /**
     * Null and the listed exception types are reported as they are. Any other throwable is wrapped
     * in UndeliverableException.
     */
    public static void reportError(Throwable throwable) {
        if (throwable == null) {
            throwable = ExceptionHelper.createNullPointerException("onError called with a null Throwable.");
        } else if (!(throwable instanceof OnErrorNotImplementedException ||
                throwable instanceof MissingBackpressureException ||
                throwable instanceof IllegalStateException ||
                throwable instanceof NullPointerException ||
                throwable instanceof IllegalArgumentException ||
                throwable instanceof CompositeException)) {
            throwable = new UndeliverableException(throwable);
        }

        // Printed first so the trace is logged even if the handler then terminates the process.
        throwable.printStackTrace();
        Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
}
