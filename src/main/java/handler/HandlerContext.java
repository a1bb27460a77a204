/*
 * Coroutine dispatcher backed by an Android Handler. A plain context always posts, while its
 * immediate twin, made in the constructor, runs blocks in place when already on the handler's
 * looper. If posting fails, the block goes to the IO dispatcher instead.
 */
package handler;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

/**
 * Dispatches coroutine blocks by posting them to handler. With invokeImmediately set, a block
 * already on the handler's thread runs in place.
 */
public final class HandlerContext extends HandlerDispatcher {
    private final Handler handler;
    private final String name;
    private final boolean invokeImmediately;
    private final HandlerContext immediate;

    public HandlerContext(Handler handler, String name, boolean invokeImmediately) {
        this.handler = handler;
        this.name = name;
        this.invokeImmediately = invokeImmediately;
        // An immediate context is its own immediate; a plain one builds a twin with the same
        // handler and name, and that twin's constructor stops there, so the chain is at most two
        // deep.
        this.immediate = invokeImmediately ? this : new HandlerContext(handler, name, true);
    }

    @Override
    public HandlerContext getImmediate() {
        return immediate;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        // An immediate context called on the handler's own thread returns false and the block runs
        // in place; from any other thread, or with invokeImmediately false, it returns true.
        return !invokeImmediately || Looper.myLooper() != handler.getLooper();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        if (!handler.post(block)) {
            // The looper has quit: run the block elsewhere rather than lose it.
            Dispatchers.getIO().dispatch(context, block);
        }
    }

    @Override
    public String toString() {
        String str = name != null ? name : handler.toString();
        return invokeImmediately ? str + ".immediate" : str;
    }

    @Override
    public boolean equals(Object other) {
        // The name is ignored, so two contexts on the same handler with the same flag are equal.
        return other instanceof HandlerContext && ((HandlerContext) other).handler == handler
                && ((HandlerContext) other).invokeImmediately == invokeImmediately;
    }

    @Override
    public int hashCode() {
        // Hashes the handler's identity to match the == test in equals; 1231 and 1237 are the
        // values Boolean.hashCode gives for true and false.
        return System.identityHashCode(handler) ^ (invokeImmediately ? 1231 : 1237);
    }
}
