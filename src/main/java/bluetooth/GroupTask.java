package bluetooth;

import app.keypad.DeviceConnectionManager;
import app.keypad.PropertyTask;
import util.function.RunnableTask;

/**
 * One rock-light group step (PropertyTask with the same mode): mode 2 selects the group at
 * groupIndex.
 */
public final class GroupTask implements RunnableTask {
    public final PropertyTask task;

    public GroupTask(DeviceConnectionManager manager, String rockLightAddress, int rockLightId, int groupIndex, int mode) {
        this.task = new PropertyTask(manager, rockLightAddress, rockLightId, groupIndex, mode);
    }

    @Override
    public void run() throws Exception {
        task.run();
    }
}
