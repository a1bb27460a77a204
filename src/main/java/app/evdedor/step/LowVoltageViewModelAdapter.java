/*
 * Adapts a LowVoltageViewModel to three callback interfaces: as a consumer it re-enables the view
 * model or posts an error message, depending on kind, and as a function it turns an EvdeDorChannel
 * into an upper-case label.
 */
package app.evdedor.step;

import androidx.arch.core.util.Function;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.EvdeDorChannel;
import com.zennolia.projectx.ui.ghost_box.add_step.LowVoltageViewModel;
import com.wp.core.lifecycle.BaseAndroidViewModel;

import io.reactivex.disposables.Disposable;
import util.function.ThrowingConsumer;

/**
 * kind is fixed at construction and selects what accept does; apply ignores it.
 */
public final class LowVoltageViewModelAdapter implements ThrowingConsumer, Function, io.reactivex.functions.Consumer {
    public final int kind;
    public final LowVoltageViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            // Receives the subscription's Disposable and uses its arrival only to set enabled to
            // true. The Disposable itself is not kept.
            case 1:
                LowVoltageViewModel viewModel3 = this.viewModel;
                Disposable actionResult = (Disposable) obj;
                viewModel3.enabled.setValue(Boolean.TRUE);
                return;
            // Every kind other than 1 lands here and casts the argument to Throwable. getMessage
            // may be null and is passed on unchanged.
            default:
                LowVoltageViewModel viewModel2 = this.viewModel;
                Throwable error = (Throwable) obj;
                viewModel2.messageEvent.post(error.getMessage());
                return;
        }
    }

    public LowVoltageViewModelAdapter(LowVoltageViewModel viewModel2, int i) {
        this.kind = i;
        this.viewModel = viewModel2;
    }

    public final Object apply(Object obj) {
        BaseAndroidViewModel model = this.viewModel;
        // A null channel throws NullPointerException at ordinal().
        EvdeDorChannel channel = (EvdeDorChannel) obj;
        // Branches on ordinal, so reordering the EvdeDorChannel constants changes the labels. Any
        // channel past the third maps to null.
        switch (channel.ordinal()) {
            case 0:
                return model.getString(R.string.label_ch1_upper);
            case 1:
                return model.getString(R.string.label_ch2_upper);
            case 2:
                return model.getString(R.string.label_all_upper);
            default:
                return null;
        }
    }
}
