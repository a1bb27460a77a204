/*
 * Finds the connected device by address and name and sends it KEY_MASTER through sendKey,
 * rethrowing any error the outcome carries. The eight key indices 0 to 7 are returned whenever
 * nothing is thrown, including when no device is found and nothing is sent.
 */
package app.keypad;

import types.DeviceKey;
import cascade.ble.CascadeDevice;

import java.util.concurrent.Callable;

public final class PairKeysTask implements Callable {
    public final DeviceConnectionManager device;
    public final String address;
    public final String name;

    public PairKeysTask(DeviceConnectionManager deviceConnectionManager, String str, String str2) {
        this.device = deviceConnectionManager;
        this.address = str;
        this.name = str2;
    }

    @Override
    public final Object call() throws Exception {
        DeviceConnectionManager deviceConnectionManager = this.device;
        String str = this.address;
        String str2 = this.name;
        CascadeDevice findConnectedDevice = deviceConnectionManager.findConnectedDevice(str, str2);
        if (findConnectedDevice != null) {
            Exception exc = (Exception) findConnectedDevice.sendKey(str2, DeviceKey.KEY_MASTER).error;
            if (exc != null) {
                throw exc;
            }
        }
        return new Integer[]{0, 1, 2, 3, 4, 5, 6, 7};
    }
}
