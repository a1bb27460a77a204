package coroutine;

import cc.p_2;

import java.io.Serializable;

public final class EmptyContext implements CoroutineContext, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();
    private static final long serialVersionUID = 0L;

    /**
     * Deserialization returns the singleton, so identity checks against INSTANCE in plus2 and
     * PlusFolder keep working.
     */
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final <E extends Element> E get(CoroutineContext.Key<E> key) {
        e7.e.i(key, "key");
        return null;
    }

    public final <R> R fold(R initial, p_2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        e7.e.i(operation, "operation");
        return initial;
    }

    public final CoroutineContext plus(CoroutineContext context) {
        e7.e.i(context, "context");
        // Adding anything to the empty context returns that context unchanged.
        return context;
    }

    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        e7.e.i(key, "key");
        // Removing any key from the empty context leaves it empty.
        return (CoroutineContext) this;
    }

    public final int hashCode() {
        return 0;
    }

    public final String toString() {
        return "EmptyCoroutineContext";
    }

}
