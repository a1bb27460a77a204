package reactive;

import io.reactivex.CompletableEmitter;

/**
 * Where a queued GATT operation reports its outcome: completion or an error.
 */
public interface WriteSink extends CompletableEmitter {
}
