/*
 * Functional mapping from T to R whose apply may throw any Throwable.
 */
package util.function;

@FunctionalInterface
public interface ThrowingFunction<T, R> {
    R apply(final T t) throws Throwable;
}
