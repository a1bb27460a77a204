/*
 * Used by plus2 as the fold operation: each element of the added context is merged into the
 * accumulated context, replacing any element with the same key and re-appending the continuation
 * interceptor so it stays outermost.
 */
package coroutine;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * Folds an element into an accumulated context, keeping the continuation interceptor last.
 */
public final class PlusFolder extends Lambda implements Function2 {
    public static final PlusFolder INSTANCE = new PlusFolder();

    public PlusFolder() {
        super(2);
    }

    @Override
    public final Object invoke(Object accValue, Object elementValue) {
        CoroutineContext acc = (CoroutineContext) accValue;
        CoroutineContext.Element element = (CoroutineContext.Element) elementValue;
        CoroutineContext result = element;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(acc, "acc");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(element, "element");

        // Drops the old element with this key, so the newer element wins; if nothing remains,
        // result stays the lone element.
        CoroutineContext removed = acc.minusKey(element.getKey());
        EmptyContext empty = EmptyContext.INSTANCE;

        if (removed != empty) {
            int id = ContinuationInterceptor.ID;
            ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key.INSTANCE;

            ContinuationInterceptor interceptor = removed.get(interceptorKey);
            if (interceptor == null) {
                result = new CombinedContext(removed, element);
            } else {
                CoroutineContext left = removed.minusKey(interceptorKey);
                if (left == empty) {
                    result = new CombinedContext(result, interceptor);
                } else {
                    result = new CombinedContext(new CombinedContext(left, element), interceptor);
                }
            }
        }

        return result;
    }
}
