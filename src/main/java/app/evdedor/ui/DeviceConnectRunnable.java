/*
 * Marks a group of channel states as connected on behalf of a view model's connection listener.
 * When run, it first unsuppresses the address on the listener's view-model connection manager. It
 * then sets every entry of the device list to STATE_CONNECTED. Each list element must be a
 * MutableLiveData of DeviceState, or the cast throws ClassCastException partway through the loop.
 */
package app.evdedor.ui;

import androidx.lifecycle.MutableLiveData;

import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.ghost_box.EvdeDorViewModel;

import util.function.RunnableTask;

import java.util.Iterator;
import java.util.List;

public final class DeviceConnectRunnable implements RunnableTask {
    public final EvdeDorViewModel.DeviceConnectionListener owner;
    public final String address;
    public final List devices;

    @Override
    public final void run() {
        EvdeDorViewModel.DeviceConnectionListener listener = owner;
        String address = this.address;
        List devices = this.devices;
        // The address is unsuppressed before any state is set. LiveData setValue must be called on
        // the main thread, so this task has to run there.
        listener.viewModel.connectionManager.unsuppressAddress(address);
        Iterator it = devices.iterator();
        while (it.hasNext()) {
            ((MutableLiveData<DeviceState>) it.next()).setValue(DeviceState.STATE_CONNECTED);
        }
    }

    public DeviceConnectRunnable(EvdeDorViewModel.DeviceConnectionListener owner, String address, List devices) {
        this.owner = owner;
        this.address = address;
        this.devices = devices;
    }
}
