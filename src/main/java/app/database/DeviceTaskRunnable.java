package app.database;

import app.device.DeviceInfo;
import app.menu.ShareCodeMenu;

import b0.PriorityFilterCall;

import util.function.a_2;

import com.zennolia.projectx.ui.ghost_box.menu.MenuShareCodeViewModel;

/**
 * One task class for two jobs. kind decides how owner and payload are cast, so constructor
 * arguments must match the kind or run throws ClassCastException.
 */
public final class DeviceTaskRunnable implements a_2 {
    public final int kind;
    public final Object owner;
    public final Object[] payload;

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
                dao.runInTransaction(new PriorityFilterCall(dao, devices, 7));
                return;
            }
        }
        MenuShareCodeViewModel model = (MenuShareCodeViewModel)this.owner;
        ShareCodeMenu.Listener[] keypads = (ShareCodeMenu.Listener[])this.payload;
        // Only the first listener is used. An empty payload throws ArrayIndexOutOfBoundsException.
        ShareCodeMenu.Listener listener = keypads[0];
        model.shareRepository.C(listener);
    }
}
