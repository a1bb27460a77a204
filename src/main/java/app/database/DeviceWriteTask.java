/*
 * Adapts DeviceSaveTask to an RxJava Action so a caller can build a Completable from it; each run
 * hands a fresh DeviceSaveTask over the same arrays to the dao's runInTransaction.
 */
package app.database;

import app.device.DeviceInfo;

import io.reactivex.functions.Action;

public final class DeviceWriteTask implements Action {
    public final DeviceDao dao;
    public final DeviceInfo[] devices;
    public final boolean isBackup;
    public final byte[] data;

    public DeviceWriteTask(DeviceDao dao, DeviceInfo[] devices, boolean isBackup, byte[] data) {
        this.dao = dao;
        this.devices = devices;
        this.isBackup = isBackup;
        this.data = data;
    }

    @Override
    public final void run() {
        DeviceDao dao = this.dao;
        DeviceInfo[] devices = this.devices;
        boolean isBackup = this.isBackup;
        byte[] data = this.data;
        dao.runInTransaction(new DeviceSaveTask(dao, devices, isBackup, data));
    }
}
