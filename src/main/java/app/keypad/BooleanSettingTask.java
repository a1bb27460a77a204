/*
 * Sends a single-byte setting command to one target of a device and turns a non-zero status byte
 * into an exception. run looks up the device, sends command code 5 with a value byte chosen by
 * mode, and wraps the result in an Outcome, so callers see either a normal return or the exception
 * itself.
 */
package app.keypad;

import cascade.ble.Outcome;
import app.ledcontrol.CommandErrorException;
import cascade.ble.CascadeDevice;
import util.function.RunnableTask;

/**
 * Task that sends a boolean setting command to the device.
 */
public final class BooleanSettingTask implements RunnableTask {
    public final DeviceConnectionManager service;
    public final String deviceAddress;
    public final String targetAddress;
    public final boolean mode;

    public BooleanSettingTask(DeviceConnectionManager service,
                               String deviceAddress, String targetAddress) {
        this.service = service;
        this.deviceAddress = deviceAddress;
        this.targetAddress = targetAddress;
        this.mode = true;
    }

    @Override
    public void run() throws Exception {
        // Require device, send mode command, check result
        DeviceConnectionManager service = this.service;
        String deviceAddr = this.deviceAddress;
        String targetAddr = this.targetAddress;
        boolean mode = this.mode;
        CascadeDevice device = service.requireDevice(deviceAddr, targetAddr);
        Outcome result;
        try {
            byte[] value = new byte[]{mode ? (byte) 0xAB : (byte) 0xCD};
            byte[] response = device.sendCommand(targetAddr, (byte) 5, value);
            // The first response byte is read as an unsigned status: 0 is success, and any other
            // value, for example 3, is reported as "errorCode: 3".
            int error = response[0] & 0xFF;
            if (error == 0) {
                result = Outcome.success(true);
            } else {
                result = Outcome.failure(new CommandErrorException("errorCode: " + error));
            }
        } catch (Exception e) {
            // Exceptions from the send, including an index error on an empty response, are caught
            // here and rethrown unchanged below.
            result = Outcome.failure(e);
        }
        Exception err = (Exception) result.error;
        if (err != null) {
            throw err;
        }
    }
}
