/*
 * Serves as the callback for the button-count write: kind 0 marks the view model busy by setting
 * enabled to true, and any other kind treats its argument as a Throwable and posts its message to
 * errorMessage.
 */
package app.host;

import com.zennolia.projectx.ui.ghost_box.menu.MenuButtonNumberViewModel;

import util.function.ThrowingConsumer;

public final class MenuButtonNumberViewModelConsumer implements ThrowingConsumer, io.reactivex.functions.Consumer {
    public final int kind;
    public final MenuButtonNumberViewModel viewModel;

    public MenuButtonNumberViewModelConsumer(MenuButtonNumberViewModel model, int i) {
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
                // A non-Throwable argument throws ClassCastException, and a throwable without a
                // message posts null.
                this.viewModel.errorMessage.post(((Throwable) obj).getMessage());
                return;
        }
    }
}
