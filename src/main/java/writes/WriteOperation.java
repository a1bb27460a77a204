/*
 * Each subscribe wraps the emitter from Completable.create in a fresh WriteOperationEmitter and
 * hands it to source.write, so the callback runs again for every subscriber. The outcome is
 * whatever the callback reports. The sink forwards each call straight to the emitter: succeed and
 * onComplete both complete, and fail and onError both signal the error. setDisposable and
 * setCancellable tie the callback's resources to disposal of the subscription.
 */
package writes;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import reactive.WriteCallback;
import reactive.WriteSink;

/**
 * A Completable that runs one WriteCallback per subscription and ends when the callback reports
 * to its sink.
 */
public final class WriteOperation extends Completable {
    public final WriteCallback source;

    public WriteOperation(WriteCallback source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        // Completable.create catches a non-fatal exception thrown by write and delivers it as an
        // error, and only the first terminal signal reaches the observer.
        Completable.create(emitter -> source.write(new WriteOperationEmitter(emitter))).subscribe(observer);
    }

    public static final class WriteOperationEmitter implements WriteSink {
        public final CompletableEmitter emitter;

        public WriteOperationEmitter(CompletableEmitter emitter) {
            this.emitter = emitter;
        }

        public void succeed() {
            emitter.onComplete();
        }

        public void fail(Throwable error) {
            emitter.onError(error);
        }

        @Override
        public void onComplete() {
            emitter.onComplete();
        }

        @Override
        public void onError(Throwable error) {
            emitter.onError(error);
        }

        @Override
        public void setDisposable(Disposable d) {
            emitter.setDisposable(d);
        }

        @Override
        public void setCancellable(Cancellable c) {
            emitter.setCancellable(c);
        }

        @Override
        public boolean isDisposed() {
            return emitter.isDisposed();
        }

        @Override
        public boolean tryOnError(Throwable t) {
            return emitter.tryOnError(t);
        }
    }
}
