package app.function;

import androidx.arch.core.util.Function;

import com.wp.core.lifecycle.BaseAndroidViewModel;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.EvdeDorChannel;

import kotlin.jvm.functions.Function1;

/**
 * Maps a ghost-box channel to its header label (CH1, CH2, ALL), read through the view model's
 * resources; channels past the third have no label.
 */
public final class IndexedFunction implements Function<Object, Object>, Function1 {
    public final BaseAndroidViewModel viewModel;

    public IndexedFunction(BaseAndroidViewModel viewModel, int index) {
        this.viewModel = viewModel;
    }

    @Override
    public Object apply(Object value) {
        switch (((EvdeDorChannel) value).ordinal()) {
            case 0:
                return viewModel.getString(R.string.label_ch1_upper);
            case 1:
                return viewModel.getString(R.string.label_ch2_upper);
            case 2:
                return viewModel.getString(R.string.label_all_upper);
            default:
                return null;
        }
    }

    // Transformations.map takes a Kotlin function.
    @Override
    public Object invoke(Object value) {
        return apply(value);
    }
}
