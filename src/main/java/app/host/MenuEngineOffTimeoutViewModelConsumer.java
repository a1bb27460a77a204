/*
 * Serves as the callback for the engine-off timeout write: kind 0 sets the view model's enabled
 * flag to true, and any other kind posts the message of the Throwable it receives to errorMessage.
 */
package app.host;

import com.zennolia.projectx.ui.ghost_box.menu.MenuEngineOffTimeoutViewModel;

import util.function.ThrowingConsumer;

public final class MenuEngineOffTimeoutViewModelConsumer implements ThrowingConsumer, io.reactivex.functions.Consumer {
    public final int kind;
    public final MenuEngineOffTimeoutViewModel viewModel;

    public MenuEngineOffTimeoutViewModelConsumer(MenuEngineOffTimeoutViewModel model, int i) {
        this.kind = i;
        this.viewModel = model;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.viewModel.enabled.setValue(Boolean.TRUE);
                return;
            default:
                // The argument must be a Throwable or the cast throws; a throwable with no message
                // posts null.
                this.viewModel.errorMessage.post(((Throwable) obj).getMessage());
                return;
        }
    }
}
