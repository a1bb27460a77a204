/*
 * Deferred step that unsuppresses the view model's own evdeDorAddress on its connection manager
 * and then calls the load callback's onComplete. Both switch branches are identical, so kind never
 * changes what happens.
 */
package app.evdedor.ui;

import com.zennolia.projectx.ui.ghost_box.EvdeDorViewModel;

import util.function.RunnableTask;
import loader.DeviceLoader;

public final class ModelRunnable implements RunnableTask {
    public final int kind;
    public final EvdeDorViewModel model;
    public final DeviceLoader.LoadCallback callback;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                EvdeDorViewModel viewModel = model;
                DeviceLoader.LoadCallback loadCallback = callback;
                // The unsuppress call comes before onComplete, so anything the callback triggers
                // runs with the address already unsuppressed.
                viewModel.connectionManager.unsuppressAddress(viewModel.evdeDorAddress);
                loadCallback.onComplete();
                break;
            default:
                EvdeDorViewModel viewModel2 = model;
                DeviceLoader.LoadCallback loadCallback2 = callback;
                viewModel2.connectionManager.unsuppressAddress(viewModel2.evdeDorAddress);
                loadCallback2.onComplete();
                break;
        }
    }

    public ModelRunnable(EvdeDorViewModel evdeDorViewModel, DeviceLoader.LoadCallback loadCallback, int i) {
        this.kind = i;
        this.model = evdeDorViewModel;
        this.callback = loadCallback;
    }
}
