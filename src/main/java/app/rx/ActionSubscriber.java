/*
 * Wraps an error consumer and a completion action as a CompletableObserver that can be disposed,
 * keeping the upstream Disposable in the AtomicReference this class extends. After either terminal
 * event the reference holds the DISPOSED marker, so isDisposed turns true without disposing the
 * finished upstream.
 */
package app.rx;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A disposable CompletableObserver that runs onComplete on completion and hands an error to
 * onError.
 */
public final class ActionSubscriber extends AtomicReference<Disposable> implements CompletableObserver, Disposable {
    public final Consumer<? super Throwable> onError;
    public final Action onComplete;

    public ActionSubscriber(Consumer<? super Throwable> onError, Action onComplete) {
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce keeps the first Disposable; a second one is disposed and reported to
        // RxJavaPlugins as a protocol violation.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onComplete() {
        try {
            onComplete.run();
        } catch (Throwable e) {
            // Fatal errors are rethrown; any other exception from the action cannot go downstream,
            // so it goes to the global RxJavaPlugins handler.
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
        }
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onError(Throwable e) {
        try {
            onError.accept(e);
        } catch (Throwable inner) {
            Exceptions.throwIfFatal(inner);
            // Keeps both the original error and the consumer's own failure in one
            // CompositeException.
            RxJavaPlugins.onError(new CompositeException(e, inner));
        }
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
