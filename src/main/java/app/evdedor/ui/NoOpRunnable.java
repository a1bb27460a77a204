/*
 * Provides named singleton tasks whose run does nothing, for callers that need a non-null
 * RunnableTask.
 */
package app.evdedor.ui;

import util.function.RunnableTask;

// Shared instances that do nothing when run.
public final class NoOpRunnable implements RunnableTask {
    public final static NoOpRunnable NO_OP_0 = new NoOpRunnable(0);
    /**
     * INSTANCE is the same object as NO_OP_0, and AFTER_SELECT is the same as NO_OP_1, so ==
     * treats each pair as one.
     */
    public final static NoOpRunnable INSTANCE = NO_OP_0;
    public final static NoOpRunnable NO_OP_1 = new NoOpRunnable(1);
    public final static NoOpRunnable NO_OP_2 = new NoOpRunnable(2);
    public final static NoOpRunnable NO_OP_3 = new NoOpRunnable(3);
    public final static NoOpRunnable NO_OP_4 = new NoOpRunnable(4);
    public final static NoOpRunnable AFTER_SELECT = NO_OP_1;

    /**
     * The int argument is discarded, so instances differ only by identity.
     */
    public NoOpRunnable(int i) {
    }

    @Override
    public final void run() {
    }
}
