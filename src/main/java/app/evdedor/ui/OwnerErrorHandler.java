/*
 * Routes an error from a device connection listener's work to the message event of the view model
 * that listener holds, for use as an RxJava error Consumer.
 */
package app.evdedor.ui;

import com.zennolia.projectx.ui.ghost_box.EvdeDorViewModel;

import util.function.ThrowingConsumer;

public final class OwnerErrorHandler implements ThrowingConsumer, io.reactivex.functions.Consumer {
    public final int kind;
    public final EvdeDorViewModel.DeviceConnectionListener owner;

    @Override
    public final void accept(Object value) {
        // Both branches send the Throwable's message, so kind has no effect. A null value throws
        // NullPointerException, and a null message is sent as null.
        switch (kind) {
            case 0:
                EvdeDorViewModel.DeviceConnectionListener listener = owner;
                Throwable error = (Throwable) value;
                listener.viewModel.messageEvent.send(error.getMessage());
                break;
            default:
                EvdeDorViewModel.DeviceConnectionListener listener2 = owner;
                Throwable error2 = (Throwable) value;
                listener2.viewModel.messageEvent.send(error2.getMessage());
                break;
        }
    }

    public OwnerErrorHandler(EvdeDorViewModel.DeviceConnectionListener owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
