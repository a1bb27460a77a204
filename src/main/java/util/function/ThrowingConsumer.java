/*
 * Functional consumer whose accept may throw any Throwable, including checked exceptions.
 */
package util.function;

@FunctionalInterface
public interface ThrowingConsumer<T> {
    void accept(final T t) throws Throwable;
}
