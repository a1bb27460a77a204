package app.keypad;

import util.function.RunnableTask;

/**
 * Writes the keypad backlight brightness, then stores it in the keypad config (KeypadCommand,
 * kind 1).
 */
public final class DimmerWriteTask implements RunnableTask {
    public final KeypadCommand command;

    public DimmerWriteTask(DeviceConnectionManager manager, String keypadAddress, String targetAddress, int brightness, int keypadId) {
        this.command = new KeypadCommand(manager, keypadAddress, targetAddress, brightness, keypadId);
    }

    @Override
    public void run() throws Exception {
        command.run();
    }
}
