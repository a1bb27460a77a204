/*
 * Sends one channel configuration for a set of keys that must all share the same paired label,
 * then returns the keys' indices. call walks the keys in order and picks an effect and two numbers
 * for channel 1 and channel 2 from the slot matching each key's ledIndex; later keys overwrite
 * earlier picks. It then looks up the connected device by address and that label. It writes a
 * ConfigPacket holding only the channels some key selected, and rethrows a failed write.
 */
package app.keypad;

import app.device.DeviceSettings;
import app.ledcontrol.ConfigPacket;
import protocol.ChannelMode;
import cascade.ble.CascadeDevice;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class ApplyLedTask implements Callable {
    public final DeviceConnectionManager device;
    /**
     * When false, every key takes the branch that can only switch channels OFF, whatever its
     * ledIndex.
     */
    public final boolean enabled;
    public final String address;
    public final DeviceSettings[] keys;

    @Override
    public final Object call() throws Exception {
        DeviceConnectionManager deviceConnectionManager = this.device;
        DeviceSettings[] deviceSettingsArr = this.keys;
        boolean z = this.enabled;
        String str = this.address;
        Objects.requireNonNull(deviceConnectionManager);
        // OFF is reused below as the slot-0 choice; the starting values reach the packet only if
        // some key sets the matching flag.
        ChannelMode channelMode = ChannelMode.OFF;
        ChannelMode channelMode2 = channelMode;
        ChannelMode channelMode3 = channelMode2;
        String str2 = null;
        int i = 0;
        int i2 = 0;
        // z3 and z4 record whether any key picked channel 1 or channel 2; without them the builder
        // is left untouched for that channel.
        boolean z3 = false;
        int i3 = 0;
        int i4 = 0;
        boolean z4 = false;
        Integer[] numArr = new Integer[deviceSettingsArr.length];
        for (int i5 = 0; i5 < deviceSettingsArr.length; i5++) {
            DeviceSettings deviceSettings = deviceSettingsArr[i5];
            int i6 = deviceSettings.index;
            numArr[i5] = Integer.valueOf(i6);
            String str3 = deviceSettings.label;
            Objects.requireNonNull(str3, "keyIndex " + i6 + " has not been paired with evdeDor yet");
            // The first key fixes the label every later key is checked against. With an empty
            // array it stays null and is passed as such to the device lookup.
            if (str2 == null) {
                str2 = str3;
            } else if (!str3.equals(str2)) {
                throw new IllegalArgumentException("keyPadKeyArr need include the same evdeDorAddress");
            }
            // Example: enabled, ledIndex 2, slot2Active true and slot2Flashing false gives channel
            // 1 secondaryEffect, repeatCount and flashCount, and leaves channel 2 to other keys.
            if (z && deviceSettings.ledIndex == 1) {
                if (deviceSettings.slot1Active) {
                    channelMode2 = deviceSettings.primaryEffect;
                    i = deviceSettings.primaryDelay;
                    i2 = deviceSettings.secondaryDelay;
                    z3 = true;
                }
                if (deviceSettings.slot1Flashing) {
                    channelMode3 = deviceSettings.primaryEffect;
                    i3 = deviceSettings.primaryDelay;
                    i4 = deviceSettings.secondaryDelay;
                    z4 = true;
                }
            } else if (z && deviceSettings.ledIndex == 2) {
                if (deviceSettings.slot2Active) {
                    channelMode2 = deviceSettings.secondaryEffect;
                    i = deviceSettings.repeatCount;
                    i2 = deviceSettings.flashCount;
                    z3 = true;
                }
                if (deviceSettings.slot2Flashing) {
                    channelMode3 = deviceSettings.secondaryEffect;
                    i3 = deviceSettings.repeatCount;
                    i4 = deviceSettings.flashCount;
                    z4 = true;
                }
            } else if (!z || deviceSettings.ledIndex != 3) {
                if (deviceSettings.slot0Active) {
                    channelMode2 = channelMode;
                    z3 = true;
                    i = 0;
                    i2 = 0;
                }
                if (deviceSettings.slot0Flashing) {
                    channelMode3 = channelMode;
                    i3 = 0;
                    i4 = 0;
                    z4 = true;
                }
            } else {
                if (deviceSettings.slot3Active) {
                    channelMode2 = deviceSettings.tertiaryEffect;
                    i = deviceSettings.startOffset;
                    i2 = deviceSettings.tertiaryRepeat;
                    z3 = true;
                }
                if (deviceSettings.slot3Flashing) {
                    channelMode3 = deviceSettings.tertiaryEffect;
                    i3 = deviceSettings.startOffset;
                    i4 = deviceSettings.tertiaryRepeat;
                    z4 = true;
                }
            }
        }
        String str4 = str2;
        CascadeDevice findConnectedDevice = deviceConnectionManager.findConnectedDevice(str, str4);
        // With no connected device nothing is written, yet the index array is still returned.
        if (findConnectedDevice != null) {
            ConfigPacket.ConfigPacketBuilder configPacketBuilder = new ConfigPacket.ConfigPacketBuilder();
            if (z3) {
                configPacketBuilder.setChannel1Mode(channelMode2, i, i2);
            }
            if (z4) {
                configPacketBuilder.setChannel2Mode(channelMode3, i3, i4);
            }
            // The outcome's error field is checked and, when set, rethrown so call ends with that
            // exception.
            Exception exc = (Exception) findConnectedDevice.writeConfig(str4, configPacketBuilder.packet).error;
            if (exc != null) {
                throw exc;
            }
        }
        return numArr;
    }

    public ApplyLedTask(DeviceConnectionManager deviceConnectionManager, DeviceSettings[] deviceSettingsArr, boolean z, String str) {
        this.device = deviceConnectionManager;
        this.keys = deviceSettingsArr;
        this.enabled = z;
        this.address = str;
    }
}
