package keypad;

import app.keypad.DeviceConnectionManager;
import app.ledcontrol.ConfigPacket;
import cascade.ble.CascadeDevice;
import protocol.ChannelMode;
import util.function.RunnableTask;

/**
 * Sets both channels of a ghost box to one effect (GLOW to make it blink so the user can find it,
 * OFF to stop), through the connection of node0Address.
 */
public final class SetEffectTask implements RunnableTask {
    public final DeviceConnectionManager manager;
    public final ChannelMode mode;
    public final String node0Address;
    public final String evdeDorAddress;

    public SetEffectTask(DeviceConnectionManager manager, ChannelMode mode, String node0Address, String evdeDorAddress) {
        this.manager = manager;
        this.mode = mode;
        this.node0Address = node0Address;
        this.evdeDorAddress = evdeDorAddress;
    }

    @Override
    public final void run() throws Exception {
        CascadeDevice device = manager.requireDevice(node0Address, evdeDorAddress);
        ConfigPacket.ConfigPacketBuilder builder = new ConfigPacket.ConfigPacketBuilder();
        builder.setChannel1Mode(mode, 0, 0);
        builder.setChannel2Mode(mode, 0, 0);
        Exception error = (Exception) device.writeConfig(evdeDorAddress, builder.packet).error;
        if (error != null) {
            throw error;
        }
    }
}
