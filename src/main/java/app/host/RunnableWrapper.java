/*
 * Adapts a plain Runnable to RunnableTask; every kind runs the wrapped runnable once, so the kind
 * has no effect.
 */
package app.host;

import util.function.RunnableTask;

public final class RunnableWrapper implements RunnableTask {
    public final Runnable runnable;
    public final int kind;

    public RunnableWrapper(Runnable runnable, int i) {
        this.kind = i;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                this.runnable.run();
                return;
        }
    }
}
