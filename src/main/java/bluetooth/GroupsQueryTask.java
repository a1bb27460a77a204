package bluetooth;

import app.keypad.DeviceConnectionManager;
import app.keypad.LedConfigTask;
import util.function.RunnableTask;

/**
 * Sends the stored groups of a rock light to the just connected device (LedConfigTask).
 */
public final class GroupsQueryTask implements RunnableTask {
    public final LedConfigTask task;

    public GroupsQueryTask(DeviceConnectionManager manager, String rockLightAddress, int rockLightId) {
        this.task = new LedConfigTask(manager, rockLightAddress, rockLightId);
    }

    @Override
    public void run() throws Exception {
        task.run();
    }
}
