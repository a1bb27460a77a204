/*
 * Error consumer for the virtual keypad view model: whichever kind it was built with, it casts the
 * received object to a Throwable and posts that throwable's message through the view model's
 * message event.
 */
package app.evdedor.ui;

import com.zennolia.projectx.ui.ghost_box.VirtualKeypadViewModel;

import util.function.ThrowingConsumer;

public final class ErrorHandler implements ThrowingConsumer, io.reactivex.functions.Consumer {

    public final int kind;
    public final VirtualKeypadViewModel viewModel;

    public ErrorHandler(VirtualKeypadViewModel virtualKeypadViewModel, int i) {
        this.kind = i;
        this.viewModel = virtualKeypadViewModel;
    }

    @Override // util.function.ThrowingConsumer
    public final void accept(Object obj) {
        Throwable th;
        int i = this.kind;
        if (i == 0) {
            VirtualKeypadViewModel virtualKeypadViewModel = viewModel;
            // An argument that is not a Throwable makes this cast throw ClassCastException.
            th = (Throwable) obj;
            virtualKeypadViewModel.messageEvent.post(th.getMessage());
        } else if (i == 1) {
            VirtualKeypadViewModel virtualKeypadViewModel2 = viewModel;
            th = (Throwable) obj;
            virtualKeypadViewModel2.messageEvent.post(th.getMessage());
        } else {
            VirtualKeypadViewModel virtualKeypadViewModel3 = viewModel;
            th = (Throwable) obj;
            virtualKeypadViewModel3.messageEvent.post(th.getMessage());
        }
    }
}
