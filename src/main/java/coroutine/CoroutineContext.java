package coroutine;

import kotlin.jvm.functions.Function2;

/** Persistent context for the coroutine. It is an indexed set of [Element] instances. An indexed set is a mix
 * between a set and a map. Every element in this set has a unique [Key]. Keys to the set elements are instances of the
 * [Key] interface.
 */
public interface CoroutineContext {

    /** Returns the element with the given [key] from this context or `null`. */
    public <E extends Element> E get(Key<E> key);

    /**
     * Accumulates entries of this context starting with [initial] value and applying [operation]
     * from left to right to current accumulator value and each element of this context.
     */
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation);

    /**
     * Returns a context containing elements from this context and elements from  other [context].
     * The elements from this context with the same key as in the other one are dropped.
     */
    public CoroutineContext plus(CoroutineContext context);

    /**
     * Returns a context containing elements from this context, but without an element with
     * the specified [key].
     */
    public CoroutineContext minusKey(Key<?> key);

    /**
     * Key for the elements of [CoroutineContext]. [E] is a type of element with this key.
     */
    public interface Key<E extends Element> {
        // empty
    }

    /**
     * An element of the [CoroutineContext]. An element of the coroutine context is a singleton context by itself.
     */
    public interface Element extends CoroutineContext {
        /**
         * A key of this coroutine context element.
         */
        public Key<?> getKey();

        @Override
        public <E extends Element> E get(Key<E> key);

        /**
         * Shared get and minusKey logic for a context that holds a single element.
         */
        public final class ElementHelpers {
            public static <E extends Element> E getElement(Element element, Key<E> key) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
                // The cast is unchecked. It relies on a Key<E> being used only by elements of type
                // E.
                return kotlin.jvm.internal.Intrinsics.areEqual(element.getKey(), key) ? (E) element : null;
            }

            /**
             * Returns [EmptyContext] if the only element of this context has the key equal to
             * the key or `this` context otherwise.
             */
            public static CoroutineContext minusKey2(Element element, Key<?> key) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
                // Removing the element's own key gives the shared empty context. Any other key
                // returns the element itself unchanged.
                return kotlin.jvm.internal.Intrinsics.areEqual(element.getKey(), key) ? EmptyContext.INSTANCE : element;
            }
        }
    }

    /**
     * Default plus logic, shared by contexts that do not override it.
     */
    public final class ContextHelpers {
        /**
         * Returns a context containing elements from this context and elements from  other [context].
         * The elements from this context with the same key as in the other one are dropped.
         */
        public static CoroutineContext plus2 (CoroutineContext current, CoroutineContext context) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            // Adding the empty context returns current itself. Otherwise each element of context
            // is folded into current, so on a key clash the element from context wins.
            return context != EmptyContext.INSTANCE ? context.fold(current, PlusFolder.INSTANCE) : current;
        }
    }
}
