package app.keypad;

import util.function.RunnableTask;

/**
 * Writes the keypad's low-voltage protection (recovery, level, time, lowest level), then stores it
 * in the keypad config (ChannelUpdateTask).
 */
public final class LowVoltageWriteTask implements RunnableTask {
    public final ChannelUpdateTask task;

    public LowVoltageWriteTask(DeviceConnectionManager manager, String keypadAddress, String targetAddress, int recovery, int level, int time, int lowestLevel, int keypadId) {
        this.task = new ChannelUpdateTask(manager, keypadAddress, targetAddress, recovery, level, time, lowestLevel, keypadId);
    }

    @Override
    public void run() throws Exception {
        task.run();
    }
}
