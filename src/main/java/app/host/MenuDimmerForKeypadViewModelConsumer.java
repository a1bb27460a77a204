/*
 * Serves as the callback for the dimmer write: kind 0 sets enabled to true, and
 * ViewModelActionRunnable kind 0 sets it back to false. Any other kind casts its argument to
 * Throwable and posts the message to errorMessage.
 */
package app.host;

import com.zennolia.projectx.ui.ghost_box.menu.MenuDimmerForKeypadViewModel;

import util.function.ThrowingConsumer;

public final class MenuDimmerForKeypadViewModelConsumer implements ThrowingConsumer, io.reactivex.functions.Consumer {
    public final int kind;
    public final MenuDimmerForKeypadViewModel viewModel;

    public MenuDimmerForKeypadViewModelConsumer(MenuDimmerForKeypadViewModel model, int i) {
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
                // A non-Throwable argument throws ClassCastException; a throwable with no message
                // posts null.
                this.viewModel.errorMessage.post(((Throwable) obj).getMessage());
                return;
        }
    }
}
