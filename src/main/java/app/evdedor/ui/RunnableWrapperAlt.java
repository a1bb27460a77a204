/*
 * Adapts a plain Runnable to RunnableTask by delegating run to it. The kind value is kept but
 * never changes behaviour, because only the default branch exists.
 */
package app.evdedor.ui;

import util.function.RunnableTask;

public final class RunnableWrapperAlt implements RunnableTask {
    public final int kind;
    public final Runnable runnable;

    public RunnableWrapperAlt(Runnable runnable, int i) {
        this.kind = i;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                this.runnable.run();
                break;
        }
    }
}
