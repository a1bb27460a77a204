package app.keypad;

import app.rocklight.ColorMode;
import util.function.RunnableTask;

/**
 * Applies one colour to the selected LEDs of a rock light, on the device and in the database
 * (DeviceWriteTask, mode 1).
 */
public final class RockLightColorWriteTask implements RunnableTask {
    public final DeviceWriteTask task;

    public RockLightColorWriteTask(DeviceConnectionManager manager, String rockLightAddress, int rockLightId, ColorMode color) {
        this.task = new DeviceWriteTask(manager, rockLightAddress, rockLightId, color);
    }

    @Override
    public void run() throws Exception {
        task.run();
    }
}
