/*
 * Turns a failed operation's Throwable into a user-facing message on the view model's message
 * event, so it can be passed as an RxJava error Consumer.
 */
package app.evdedor.ui;

import com.zennolia.projectx.ui.ghost_box.EvdeDorViewModel;

import util.function.ThrowingConsumer;

// Reports an error's message through the view model's message event.
public final class EvdeDorErrorHandler implements ThrowingConsumer, io.reactivex.functions.Consumer {
    public final int kind;
    public final EvdeDorViewModel model;

    public EvdeDorErrorHandler(EvdeDorViewModel evdeDorViewModel, int i) {
        this.kind = i;
        this.model = evdeDorViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // All three branches send the same thing, so kind never changes the result. A null
        // argument throws NullPointerException, a non-Throwable throws ClassCastException, and a
        // null message is sent as null.
        switch (this.kind) {
            case 0:
                model.messageEvent.send(((Throwable) obj).getMessage());
                break;
            case 1:
                model.messageEvent.send(((Throwable) obj).getMessage());
                break;
            default:
                model.messageEvent.send(((Throwable) obj).getMessage());
                break;
        }
    }
}
