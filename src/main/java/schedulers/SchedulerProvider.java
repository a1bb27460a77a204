package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The background schedulers the app runs its database and device work on: all are RxJava's io
 * scheduler, under the names the callers use.
 */
public final class SchedulerProvider {
    public static final Scheduler io = Schedulers.io();
    public static final Scheduler IO = io;
    public static final Scheduler c = io;
    public static final Scheduler BACKGROUND = io;
    public static final Scheduler DEFAULT = io;

    private SchedulerProvider() {
    }

    public static Scheduler get() {
        return io;
    }
}
