/*
 * Stand-in for room-rxjava2's androidx.room.RxRoom.createFlowable (room-rxjava2 is not served by
 * the registry), in the package of the app's DAOs, which call it.
 */
package app.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Observable queries (what room-rxjava2's RxRoom.createFlowable does): the callable runs once on
 * subscribe and again each time the InvalidationTracker reports a change to one of the tables,
 * on the database's query executor (its transaction executor when inTransaction). A null result
 * is not emitted.
 */
public final class RxRoom {
    private RxRoom() {
    }

    public static <T> Flowable<T> createFlowable(RoomDatabase database, boolean inTransaction,
            String[] tableNames, Callable<T> callable) {
        Flowable<Object> changes = Flowable.create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    if (!emitter.isCancelled()) {
                        emitter.onNext(Boolean.TRUE);
                    }
                }
            };
            if (!emitter.isCancelled()) {
                database.getInvalidationTracker().addObserver(observer);
                emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            }
            if (!emitter.isCancelled()) {
                emitter.onNext(Boolean.TRUE);
            }
        }, BackpressureStrategy.LATEST);
        Scheduler scheduler = Schedulers.from(inTransaction
                ? database.getTransactionExecutor() : database.getQueryExecutor());
        Maybe<T> query = Maybe.fromCallable(callable);
        return changes.subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(scheduler)
                .flatMapMaybe(change -> query);
    }
}
