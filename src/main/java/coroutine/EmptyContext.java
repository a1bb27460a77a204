/*
 * Context holding no elements: lookups return null, folds return the initial value, plus yields
 * the other context and minusKey yields itself.
 */
package coroutine;

import kotlin.jvm.functions.Function2;

import java.io.Serializable;

public final class EmptyContext implements CoroutineContext, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();
    private static final long serialVersionUID = 0L;

    /**
     * Deserialization returns the shared instance, so identity checks against INSTANCE, as in
     * plus2 and PlusFolder, still hold for a deserialized empty context.
     */
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final <E extends Element> E get(CoroutineContext.Key<E> key) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(operation, "operation");
        return initial;
    }

    public final CoroutineContext plus(CoroutineContext context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }

    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        return (CoroutineContext) this;
    }

    /**
     * All instances resolve to the one singleton, so a constant hash is consistent with identity
     * equality.
     */
    public final int hashCode() {
        return 0;
    }

    public final String toString() {
        return "EmptyCoroutineContext";
    }

}
