/*
 * Wraps a load callback as a runnable task. run calls the callback's onComplete once per run. kind
 * is stored but has no effect, because the switch has only a default branch.
 */
package app.evdedor.ui;

import util.function.RunnableTask;
import loader.DeviceLoader;

public final class CallbackRunnable implements RunnableTask {
    public final int kind;
    public final DeviceLoader.LoadCallback callback;

    public CallbackRunnable(DeviceLoader.LoadCallback loadCallback, int i) {
        this.kind = i;
        this.callback = loadCallback;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                this.callback.onComplete();
                break;
        }
    }
}
