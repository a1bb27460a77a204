/*
 * An RxJava Action whose kind picks one of two jobs on untyped owner and payload fields: saving
 * Device rows through a DeviceDao, or detaching a listener from a share-code view model's
 * repository.
 */
package app.database;

import app.device.DeviceInfo;
import app.keypad.DeviceConnectionManager;

import io.reactivex.functions.Action;

import com.zennolia.projectx.ui.ghost_box.menu.MenuShareCodeViewModel;

public final class DeviceTaskRunnable implements Action {
    public final int kind;
    public final Object owner;
    public final Object[] payload;

    /**
     * owner and payload must match kind: 0 needs a DeviceDao and a DeviceInfo[], and any other
     * value needs a MenuShareCodeViewModel and a non-empty Listener[]; otherwise run throws
     * ClassCastException or ArrayIndexOutOfBoundsException.
     */
    public DeviceTaskRunnable(Object dao, Object[] devices, int kind) {
        this.kind = kind;
        this.owner = dao;
        this.payload = devices;
    }

    @Override
    public final void run() {
        // kind 0 stores devices; any other kind hands the first share-code entry to the view model
        switch (this.kind) {
            case 0: {
                DeviceDao dao = (DeviceDao)this.owner;
                DeviceInfo[] devices = (DeviceInfo[])this.payload;
                // The PriorityFilterCall: the Device rows, with their priority.
                dao.runInTransaction(() -> dao.saveDevices(devices));
                return;
            }
        }
        MenuShareCodeViewModel model = (MenuShareCodeViewModel)this.owner;
        DeviceConnectionManager.Listener[] keypads = (DeviceConnectionManager.Listener[])this.payload;
        DeviceConnectionManager.Listener listener = keypads[0];
        model.shareRepository.removeCallback(listener);
    }
}
