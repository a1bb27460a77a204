/*
 * Serves AddDeviceSearchViewModel in two roles. As a consumer it posts the message of a received
 * Throwable to the view model's noticeEvent, and as a Function it tests list items against
 * pairedAddresses and their enabled flag, returning a boxed Boolean.
 */
package app.ui.devices;

import androidx.arch.core.util.Function;

import util.function.ThrowingConsumer;

import com.zennolia.projectx.ui.add_device.DeviceAdapter;
import com.zennolia.projectx.ui.add_device.AddDeviceSearchViewModel;

public final class DeviceFilterErrorHandler implements Function, ThrowingConsumer {
    public final AddDeviceSearchViewModel viewModel;

    public DeviceFilterErrorHandler(AddDeviceSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object value) {
        onError(value);
    }

    public final void onError(Object value) {
        AddDeviceSearchViewModel viewModel = this.viewModel;
        // A value that is not a Throwable throws ClassCastException; getMessage may return null,
        // and that null is passed to post unchanged.
        value = (Throwable) value;
        viewModel.noticeEvent.post(((Throwable) value).getMessage());
    }

    /**
     * Returns true for items that are already selected or not enabled.
     */
    @Override
    public final Object apply(Object value) {
        AddDeviceSearchViewModel viewModel = this.viewModel;
        value = (DeviceAdapter.AddDeviceListItem) value;
        return viewModel.pairedAddresses.contains(((DeviceAdapter.AddDeviceListItem) value).code) || !((DeviceAdapter.AddDeviceListItem) value).enabled;
    }
}
