/*
 * Parses the select_icon screen's Bundle into an immutable value object. fromBundle requires
 * vehicleId, node0Address, keypadAddress and keypadKeyIndex, rejects null addresses, and fills the
 * remaining fields with defaults. The accessors return the fields under names that differ from the
 * bundle keys.
 */
package evdedor;

import android.os.Bundle;

import com.zennolia.projectx.model.EvdeDorChannel;

/**
 * Arguments of the select_icon screen: vehicleId, node0Address, keypadAddress, keypadKeyIndex,
 * sameDeviceKeyIndex, evdeDorChannel and isInitStep, read under the names the view model uses.
 */
public final class SelectIconArgs {
    private final int deviceId;
    private final String node0Address;
    private final String keyPadAddress;
    private final int channelSlot;
    private final int iconIndex;
    private final EvdeDorChannel channel;
    private final boolean flag;

    private SelectIconArgs(int deviceId, String node0Address, String keyPadAddress, int channelSlot,
            int iconIndex, EvdeDorChannel channel, boolean flag) {
        this.deviceId = deviceId;
        this.node0Address = node0Address;
        this.keyPadAddress = keyPadAddress;
        this.channelSlot = channelSlot;
        this.iconIndex = iconIndex;
        this.channel = channel;
        this.flag = flag;
    }

    public static SelectIconArgs fromBundle(Bundle bundle) {
        // The class loader is set so getSerializable can resolve EvdeDorChannel from the bundle.
        bundle.setClassLoader(SelectIconArgs.class.getClassLoader());
        // Only presence is checked here; a key that is present but holds a null string is caught
        // below.
        for (String key : new String[]{"vehicleId", "node0Address", "keypadAddress", "keypadKeyIndex"}) {
            if (!bundle.containsKey(key)) {
                throw new IllegalArgumentException("Required argument \"" + key + "\" is missing and does not have an android:defaultValue");
            }
        }
        String node0Address = bundle.getString("node0Address");
        String keypadAddress = bundle.getString("keypadAddress");
        // If both addresses are null, the message names node0Address, the one checked first.
        if (node0Address == null || keypadAddress == null) {
            throw new IllegalArgumentException("Argument \"" + (node0Address == null ? "node0Address" : "keypadAddress")
                    + "\" is marked as non-null but was passed a null value.");
        }
        // vehicleId becomes deviceId, keypadKeyIndex channelSlot, sameDeviceKeyIndex iconIndex (-1
        // when absent) and isInitStep flag (false when absent); evdeDorChannel is null when
        // absent.
        return new SelectIconArgs(bundle.getInt("vehicleId"), node0Address, keypadAddress,
                bundle.getInt("keypadKeyIndex"), bundle.getInt("sameDeviceKeyIndex", -1),
                (EvdeDorChannel) bundle.getSerializable("evdeDorChannel"), bundle.getBoolean("isInitStep", false));
    }

    public int deviceId() {
        return deviceId;
    }

    public String node0Address() {
        return node0Address;
    }

    public String keyPadAddress() {
        return keyPadAddress;
    }

    public int channelSlot() {
        return channelSlot;
    }

    public int iconIndex() {
        return iconIndex;
    }

    public EvdeDorChannel channel() {
        return channel;
    }

    public boolean flag() {
        return flag;
    }
}
