/*
 * Serves as the callback for the low-voltage write, with kinds laid out differently from the other
 * menu consumers: kind 1 sets enabled to true, while kind 0 and every other kind post the message
 * of the received Throwable to errorMessage.
 */
package app.host;

import com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageViewModel;

import util.function.ThrowingConsumer;

public final class MenuLowVoltageViewModelConsumer implements ThrowingConsumer, io.reactivex.functions.Consumer {
    public final int kind;
    public final MenuLowVoltageViewModel viewModel;

    public MenuLowVoltageViewModelConsumer(MenuLowVoltageViewModel model, int i) {
        this.kind = i;
        this.viewModel = model;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            // Kind 0 does the same as the default branch; both need a Throwable argument, or the
            // cast throws.
            case 0:
                this.viewModel.errorMessage.post(((Throwable) obj).getMessage());
                return;
            case 1:
                this.viewModel.enabled.setValue(Boolean.TRUE);
                return;
            default:
                this.viewModel.errorMessage.post(((Throwable) obj).getMessage());
                return;
        }
    }
}
