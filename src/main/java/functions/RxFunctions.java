package functions;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Shared callbacks for subscriptions: no-op actions and consumers, and the error consumer used
 * where a caller gives no error handling (it reports to RxJavaPlugins, as RxJava does).
 */
public final class RxFunctions {
    public static final EmptyAction EMPTY_ACTION = new EmptyAction();
    public static final EmptyConsumer EMPTY_CONSUMER = new EmptyConsumer();
    public static final ErrorConsumer ON_ERROR = new ErrorConsumer();

    private RxFunctions() {
    }

    public static final class EmptyAction implements Action {
        @Override
        public void run() {
        }
    }

    public static class EmptyConsumer implements Consumer<Object> {
        @Override
        public void accept(Object value) {
        }
    }

    public static final class ErrorConsumer implements Consumer<Throwable> {
        @Override
        public void accept(Throwable error) {
            RxJavaPlugins.onError(new OnErrorNotImplementedException(error));
        }
    }
}
