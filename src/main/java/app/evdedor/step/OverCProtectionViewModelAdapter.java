package app.evdedor.step;

import androidx.arch.core.util.Function;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.EvdeDorChannel;
import com.zennolia.projectx.ui.ghost_box.add_step.OverCProtectionViewModel;
import com.wp.core.lifecycle.BaseAndroidViewModel;

import io.reactivex.disposables.Disposable;
import util.function.ThrowingConsumer;

/**
 * kind decides what accept does. With 1, the write's subscription (a Disposable) re-enables the
 * view model. Any other value posts the Throwable's message. apply behaves the same for every kind.
 */
public final class OverCProtectionViewModelAdapter implements ThrowingConsumer, Function, io.reactivex.functions.Consumer {
    public final int kind;
    public final OverCProtectionViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 1:
                OverCProtectionViewModel overCProtectionViewModel2 = this.viewModel;
                Disposable actionResult = (Disposable) obj;
                overCProtectionViewModel2.enabled.setValue(Boolean.TRUE);
                return;
            default:
                OverCProtectionViewModel overCProtectionViewModel = this.viewModel;
                Throwable error = (Throwable) obj;
                // getMessage may be null, and that null is posted unchanged.
                overCProtectionViewModel.messageEvent.post(error.getMessage());
                return;
        }
    }

    public OverCProtectionViewModelAdapter(OverCProtectionViewModel overCProtectionViewModel, int i) {
        this.kind = i;
        this.viewModel = overCProtectionViewModel;
    }

    public final Object apply(Object obj) {
        BaseAndroidViewModel model = this.viewModel;
        EvdeDorChannel channel = (EvdeDorChannel) obj;
        // Keyed on ordinal, so reordering the EvdeDorChannel constants shifts the labels.
        // Ordinals above 2 return null.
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
