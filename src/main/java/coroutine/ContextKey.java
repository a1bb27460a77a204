package coroutine;

import kotlin.jvm.functions.Function1;

/**
 * Key for context elements that is derived from a base key. Nested keys resolve to the topmost base key.
 */
public abstract class ContextKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
    public final CoroutineContext.Key<?> topmostKey;
    public final Function1<CoroutineContext.Element, E> safeCast;

    /**
     * Creates a context key with the specified [baseKey] and [safeCast] function.
     *
     * @param baseKey the key this key is derived from.
     * @param safeCast a function that returns the element as an instance of [E], or null when it is not one.
     */
    public ContextKey(CoroutineContext.Key<B> baseKey, Function1<? super CoroutineContext.Element, ? extends E> safeCast) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(safeCast, "safeCast");
        // Narrowing the wildcards is sound here: a function that accepts any supertype of Element
        // accepts Element, and it returns a subtype of E.
        this.safeCast = (Function1<CoroutineContext.Element, E>) safeCast;
        // Flattens chains of derived keys. A key derived from another ContextKey stores that key's
        // topmost key, so every level shares one base.
        topmostKey = baseKey instanceof ContextKey ? ((ContextKey<?, ?>) baseKey).topmostKey : baseKey;
    }


}
