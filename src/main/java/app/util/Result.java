/*
 * Represents a failed outcome by wrapping its Throwable in Failure. exceptionOrNull accepts any
 * object, so callers can pass either a success value or a Failure.
 */
package app.util;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import checks.Checks;

public final class Result<T> implements Serializable {
    // the exception of a failed result, null for any other value
    public static final Throwable exceptionOrNull(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }

    public static final class Failure implements Serializable {
        @NotNull
        public final Throwable exception;

        public Failure(@NotNull Throwable exception) {
            Checks.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        public boolean equals(@Nullable Object other) {
            // Equality and hashCode both derive from the wrapped exception alone, which keeps the
            // two consistent.
            return other instanceof Result.Failure && Checks.areEqual(this.exception, ((Result.Failure)other).exception);
        }

        public int hashCode() {
            return this.exception.hashCode();
        }

        @NotNull
        public String toString() {
            StringBuilder text = new StringBuilder();
            text.append("Failure(");
            text.append(this.exception);
            text.append(')');
            return text.toString();
        }
    }
}
