package app.callbacks;

import cascade.ble.CascadeDevice;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

import app.keypad.DeviceConnectionManager;

import com.zennolia.projectx.ui.ghost_box.menu.MenuShareCodeViewModel;

/**
 * One share-code write (J17): sets the code on the device at the given address (the keypad
 * itself, or a ghost box paired to it), reached through the keypad's connection.
 */
public final class ShareCodeRequest implements Function<Object, CompletableSource> {
    public final MenuShareCodeViewModel viewModel;
    public final byte[] shareCode;

    public ShareCodeRequest(MenuShareCodeViewModel viewModel, byte[] shareCode, int kind) {
        this.viewModel = viewModel;
        this.shareCode = shareCode;
    }

    @Override
    public CompletableSource apply(Object address) {
        final String target = (String) address;
        return DeviceConnectionManager.runAsync(() -> {
            CascadeDevice device = viewModel.shareRepository.getDevice(viewModel.keypadAddress, target);
            Exception error = (Exception) device.setPassword(target, true, shareCode).error;
            if (error != null) {
                throw error;
            }
        });
    }
}
