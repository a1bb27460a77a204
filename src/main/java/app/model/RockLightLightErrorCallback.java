package app.model;

import io.reactivex.functions.Consumer;

import com.zennolia.projectx.ui.rock_light.RockLightLightViewModel;

/**
 * Error callbacks of the rock-light light screen (load, preset recall, preset save): each posts
 * the error's message.
 */
public final class RockLightLightErrorCallback implements Consumer<Throwable> {
    public final RockLightLightViewModel viewModel;

    public RockLightLightErrorCallback(RockLightLightViewModel viewModel, int kind) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable error) {
        viewModel.messageEvent.post(error.getMessage());
    }
}
