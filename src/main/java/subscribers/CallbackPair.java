/*
 * Bridges RxJava's four consumer types onto the two Consumer callbacks. It keeps a Subscription
 * for the Flowable path and a Disposable for the others, and each is set at most once through the
 * helpers. A volatile done flag gates delivery: onNext drops values once it is set, and onError
 * sends a second or late error to RxJavaPlugins.onError instead of the callback. If onValue throws
 * a non-fatal error, the upstream is disposed and that error goes through onError, so one failing
 * value ends the stream. dispose cancels whichever upstream was set, and isDisposed is true if
 * either one was cancelled.
 */
package subscribers;

import io.reactivex.FlowableSubscriber;
import io.reactivex.MaybeObserver;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A disposable subscriber made of two callbacks: each value (onNext or onSuccess) goes to
 * onValue, an error to onError. It subscribes to a Flowable (requesting everything), an
 * Observable, a Single or a Maybe.
 */
public final class CallbackPair<T> implements FlowableSubscriber<T>, Observer<T>, SingleObserver<T>,
        MaybeObserver<T>, Disposable {
    public final Consumer<? super T> onValue;
    public final Consumer<? super Throwable> onError;
    private final AtomicReference<Subscription> subscription = new AtomicReference<>();
    private final AtomicReference<Disposable> disposable = new AtomicReference<>();
    private volatile boolean done;

    public CallbackPair(Consumer<? super T> onValue, Consumer<? super Throwable> onError) {
        this.onValue = onValue;
        this.onError = onError;
    }

    @Override
    public void onSubscribe(Subscription s) {
        // A second Subscription is rejected by setOnce and gets no request, so demand is only ever
        // made once.
        if (SubscriptionHelper.setOnce(subscription, s)) {
            s.request(Long.MAX_VALUE);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(disposable, d);
    }

    @Override
    public void onNext(T value) {
        if (done) return;
        try {
            onValue.accept(value);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            dispose();
            onError(e);
        }
    }

    @Override
    public void onSuccess(T value) {
        onNext(value);
        // Set only after delivery, so the single value still passes the done check in onNext; a
        // later onError then goes to RxJavaPlugins.
        done = true;
    }

    @Override
    public void onError(Throwable e) {
        if (done) {
            RxJavaPlugins.onError(e);
            return;
        }
        done = true;
        try {
            onError.accept(e);
        } catch (Throwable inner) {
            Exceptions.throwIfFatal(inner);
            RxJavaPlugins.onError(new CompositeException(e, inner));
        }
    }

    @Override
    public void onComplete() {
        done = true;
    }

    @Override
    public void dispose() {
        SubscriptionHelper.cancel(subscription);
        DisposableHelper.dispose(disposable);
    }

    @Override
    public boolean isDisposed() {
        // Either upstream being cancelled counts, because only one of the two is ever set for a
        // given source type.
        return subscription.get() == SubscriptionHelper.CANCELLED
                || DisposableHelper.isDisposed(disposable.get());
    }
}
