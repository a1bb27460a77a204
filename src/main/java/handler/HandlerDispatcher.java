package handler;

import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * A main-thread coroutine dispatcher that runs its blocks through an android.os.Handler.
 */
public abstract class HandlerDispatcher extends MainCoroutineDispatcher {

    @Override
    public abstract HandlerDispatcher getImmediate();
}
