/*
 * Gives a context element the behaviour of a one-element context: it stores its key, matches
 * lookups and removals against that key alone, folds by applying the operation once to itself, and
 * merges other contexts into itself through the shared plus helper.
 */
package coroutine;

import kotlin.jvm.functions.Function2;

/**
 * Base class for [CoroutineContext.Element] implementations.
 */
public abstract class AbstractContextElement implements CoroutineContext.Element {

    /**
     * Fixed at construction; getKey, get and minusKey all compare against it.
     */
    private final CoroutineContext.Key<?> key;

    public AbstractContextElement(CoroutineContext.Key<?> key) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public CoroutineContext.Key<?> getKey() {
        return key;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(operation, "operation");
        return operation.invoke(initial, this);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.ElementHelpers.getElement(this, key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.ElementHelpers.minusKey2(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // An empty argument returns this element unchanged; otherwise each element of context is
        // folded into it by PlusFolder.
        return CoroutineContext.ContextHelpers.plus2(this, context);
    }
}
