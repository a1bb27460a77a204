/*
 * Writes four LED levels to one channel as the low-voltage protection group of an engine packet,
 * then saves them in the stored keypad configuration for that system and channel. The device write
 * runs first and any error in its Outcome is thrown before the database step, so the stored values
 * change only after the write reported no error. The record is loaded with a blocking get, so run
 * holds its thread until the load finishes.
 */
package app.keypad;

import cascade.ble.Outcome;
import app.device.KeypadConfig;
import app.ledcontrol.EnginePacket;
import cascade.ble.CascadeDevice;
import util.function.RunnableTask;

public final class ChannelUpdateTask implements RunnableTask {
    public final DeviceConnectionManager service;
    public final String deviceAddress;
    public final String channelAddress;
    public final int ledGreen;
    public final int ledBlue;
    public final int ledWhite;
    public final int ledAmber;
    public final int systemId;

    public ChannelUpdateTask(DeviceConnectionManager service, String deviceAddress,
                             String channelAddress, int ledGreen, int ledBlue,
                             int ledWhite, int ledAmber, int systemId) {
        this.service = service;
        this.deviceAddress = deviceAddress;
        this.channelAddress = channelAddress;
        this.ledGreen = ledGreen;
        this.ledBlue = ledBlue;
        this.ledWhite = ledWhite;
        this.ledAmber = ledAmber;
        this.systemId = systemId;
    }

    @Override
    public void run() throws Exception {
        // Send LED values to the channel, update database
        DeviceConnectionManager service = this.service;
        String deviceAddr = this.deviceAddress;
        String channelAddr = this.channelAddress;
        int green = this.ledGreen;
        int blue = this.ledBlue;
        int white = this.ledWhite;
        int amber = this.ledAmber;
        int systemId = this.systemId;
        CascadeDevice device = service.requireDevice(deviceAddr, channelAddr);

        // Green, blue, white and amber go into lowVRecovery, lowVLLevel, lowVLTime and lowVLlLevel
        // in that order; lowVProtectionRefresh is the only refresh flag set, so no other packet
        // group is marked.
        EnginePacket packet = new EnginePacket();
        packet.lowVRecovery = green;
        packet.lowVLLevel = blue;
        packet.lowVLTime = white;
        packet.lowVLlLevel = amber;
        packet.isEmpty = false;
        packet.lowVProtectionRefresh = true;

        Outcome result = device.writeSetting(channelAddr, packet);
        Exception error = (Exception) result.error;
        if (error != null) {
            throw error;
        }

        KeypadConfig config = service.database.dao()
                .loadKeypadConfig(systemId, channelAddr).blockingGet();
        // The same four values are stored back under their LED names, so the stored record matches
        // the packet just written.
        config.ledGreen = green;
        config.ledBlue = blue;
        config.ledWhite = white;
        config.ledAmber = amber;
        service.database.dao().updateKeypadConfig(config).execute();
    }
}
