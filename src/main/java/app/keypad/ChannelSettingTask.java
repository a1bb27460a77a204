/*
 * Writes an engine-off setting to one channel of a device, then copies the same values into the
 * stored keypad configuration. The device write comes first and its error is thrown before the
 * database is touched, so a failed write leaves the stored record unchanged. The record is loaded
 * by system id and channel address with a blocking get, edited in place and saved.
 */
package app.keypad;

import cascade.ble.Outcome;
import app.device.KeypadConfig;
import app.ledcontrol.EnginePacket;
import cascade.ble.CascadeDevice;
import util.function.RunnableTask;

public final class ChannelSettingTask implements RunnableTask {
    public final DeviceConnectionManager service;
    public final String deviceAddress;
    public final String channelAddress;
    public final boolean isEnabled;
    public final int level;
    public final int systemId;

    public ChannelSettingTask(DeviceConnectionManager service, String deviceAddress,
                              String channelAddress, boolean isEnabled, int level, int systemId) {
        this.service = service;
        this.deviceAddress = deviceAddress;
        this.channelAddress = channelAddress;
        this.isEnabled = isEnabled;
        this.level = level;
        this.systemId = systemId;
    }

    @Override
    public void run() throws Exception {
        // Send engine off packet to device, update local settings
        DeviceConnectionManager service = this.service;
        String deviceAddr = this.deviceAddress;
        String channelAddr = this.channelAddress;
        boolean isEnabled = this.isEnabled;
        int level = this.level;
        int systemId = this.systemId;
        CascadeDevice device = service.requireDevice(deviceAddr, channelAddr);

        // engineOffRefresh is the only refresh flag set, so only the engine-off fields of this
        // packet are marked; isEmpty false marks the packet as carrying data.
        EnginePacket packet = new EnginePacket();
        packet.engineOffEnable = isEnabled;
        packet.engineOffTimeout = level;
        packet.isEmpty = false;
        packet.engineOffRefresh = true;

        Outcome result = device.writeSetting(channelAddr, packet);
        Exception error = (Exception) result.error;
        if (error != null) {
            throw error;
        }

        KeypadConfig config = service.database.dao()
                .loadKeypadConfig(systemId, channelAddr).blockingGet();
        // The stored record takes enabled from isEnabled and ledRed from level, the same values
        // given to engineOffEnable and engineOffTimeout.
        config.enabled = isEnabled;
        config.ledRed = level;
        service.database.dao().updateKeypadConfig(config).execute();
    }
}
