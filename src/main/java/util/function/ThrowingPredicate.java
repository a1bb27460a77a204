/*
 * Functional boolean test on T that may throw any Throwable.
 */
package util.function;

@FunctionalInterface
public interface ThrowingPredicate<T> {
    boolean test(final T t) throws Throwable;
}
