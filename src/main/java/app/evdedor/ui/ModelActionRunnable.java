/*
 * Runs one of two follow-up actions, chosen by kind. model, payload and extra are untyped and cast
 * only inside the branch. A constructor call with mismatched types therefore fails with
 * ClassCastException when run is called, not when the object is built.
 */
package app.evdedor.ui;

import com.zennolia.projectx.ui.ghost_box.EvdeDorViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuShareCodeViewModel;
import com.wp.core.lifecycle.BaseAndroidViewModel;

import app.keypad.DeviceConnectionManager;
import util.function.RunnableTask;
import loader.DeviceLoader;
import schedulers.SchedulerProvider;

import java.util.Objects;

/**
 * Kind 0 expects a EvdeDorViewModel, a LoadCallback and a Listener array. Any other kind expects
 * a MenuShareCodeViewModel, a byte array and a Runnable.
 */
public final class ModelActionRunnable implements RunnableTask {
    public final int kind;
    public final BaseAndroidViewModel model;
    public final Object payload;
    public final Object extra;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                EvdeDorViewModel viewModel = (EvdeDorViewModel) model;
                DeviceLoader.LoadCallback loadCallback = (DeviceLoader.LoadCallback) payload;
                DeviceConnectionManager.Listener[] listeners = (DeviceConnectionManager.Listener[]) extra;
                // Fails fast with NullPointerException if no view model was given, before the
                // callback fires.
                Objects.requireNonNull(viewModel);
                loadCallback.onComplete();
                // Only the first listener in the array is removed. Because the callback has
                // already run by this point, an empty array throws ArrayIndexOutOfBoundsException
                // after onComplete.
                viewModel.connectionManager.removeListener(listeners[0]);
                break;
            default:
                MenuShareCodeViewModel viewModel2 = (MenuShareCodeViewModel) model;
                byte[] data = (byte[]) payload;
                Runnable completionRunnable = (Runnable) extra;
                // The new icon bytes go into the in-memory config first, so the DAO update that
                // follows persists them along with the rest of codeDataSource.
                viewModel2.codeDataSource.config.iconData = data;
                // The update runs on the IO scheduler, and its disposable is tracked by the view
                // model. completionRunnable runs immediately after subscribing and does not wait
                // for the write to finish.
                viewModel2.addDisposable(viewModel2.appDatabase.keypadDao().update(viewModel2.codeDataSource).subscribeOn(SchedulerProvider.IO).subscribe());
                completionRunnable.run();
                break;
        }
    }

    public ModelActionRunnable(BaseAndroidViewModel baseAndroidViewModel, Object obj, Object obj2, int i) {
        this.kind = i;
        this.model = baseAndroidViewModel;
        this.payload = obj;
        this.extra = obj2;
    }
}
