package coroutine;

import kotlin.coroutines.Continuation;

/**
 * Context element that intercepts continuations.
 */
public interface ContinuationInterceptor extends CoroutineContext.Element {
    public int ID = 0;

    /**
     * The `ContinuationInterceptor` subtype is a [CoroutineContext.Element], and this key serves as its key in the context.
     */
    public final class Key implements CoroutineContext.Key<ContinuationInterceptor> {
        /**
         * Shared key instance. Adding another interceptor under this key replaces the first, so a
         * context holds at most one interceptor.
         */
        public static final Key INSTANCE = new Key();
    }

    /**
     * Returns a continuation that wraps the given [continuation].
     */
    <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation);

    /**
     * Releases a continuation that was returned by [interceptContinuation].
     */
    void releaseInterceptedContinuation(Continuation<?> continuation);
}
