/*
 * Reports errors in the style of RxJava's global error hook. A null throwable becomes a
 * NullPointerException. Types outside a fixed set of RxJava and common runtime exceptions are
 * wrapped in UndeliverableException. The result's stack trace is printed, and the throwable is
 * then passed to the current thread's uncaught-exception handler, which can end the thread or the
 * process.
 */
package app.errors;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;

public final class ErrorReporter {

    public static void report(Throwable throwable) {
        reportError(throwable);
    }

    public static void reportError(Throwable throwable) {
        if (throwable == null) {
            throwable = new NullPointerException("onError called with a null Throwable.");
        } else if (!(throwable instanceof OnErrorNotImplementedException ||
                throwable instanceof MissingBackpressureException ||
                throwable instanceof IllegalStateException ||
                throwable instanceof NullPointerException ||
                throwable instanceof IllegalArgumentException ||
                throwable instanceof CompositeException)) {
            throwable = new UndeliverableException(throwable);
        }

        throwable.printStackTrace();
        Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
}
