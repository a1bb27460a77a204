/*
 * Stand-in for the Kotlin standard library's kotlin.coroutines.CombinedContext, for the copy of
 * that library's context code (package coroutine) that the decompile left; PlusFolder builds it.
 */
package coroutine;

import kotlin.jvm.functions.Function2;

/**
 * A context of two or more elements: left holds the rest of the context, element the last one.
 */
public final class CombinedContext implements CoroutineContext {
    private final CoroutineContext left;
    private final CoroutineContext.Element element;

    public CombinedContext(CoroutineContext left, CoroutineContext.Element element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        CombinedContext cur = this;
        while (true) {
            E e = cur.element.get(key);
            if (e != null) {
                return e;
            }
            if (cur.left instanceof CombinedContext) {
                cur = (CombinedContext) cur.left;
            } else {
                return cur.left.get(key);
            }
        }
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return ContextHelpers.plus2(this, context);
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        if (element.get(key) != null) {
            return left;
        }
        CoroutineContext newLeft = left.minusKey(key);
        if (newLeft == left) {
            return this;
        }
        if (newLeft == EmptyContext.INSTANCE) {
            return element;
        }
        return new CombinedContext(newLeft, element);
    }
}
