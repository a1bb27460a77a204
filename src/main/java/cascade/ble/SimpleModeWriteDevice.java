/*
 * Holds the seven-mode code table for a write-only light and checks only that its service's second
 * characteristic accepts writes. Discovery returns an empty, immutable map, and the base class
 * receives null in place of an AppEventUtils.
 */
package cascade.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;

import app.ble.registry.DeviceRegistry;
import app.bluetooth.BleDevice;
import gatt.GattException;
import model.DeviceType3;
import model.RockLightMode;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SimpleModeWriteDevice extends BaseLightDevice {
    public static final LinkedHashMap<RockLightMode, Integer> modeCodes;
    static {
        modeCodes = new LinkedHashMap<>();
        // MUSIC and RANDOM are absent, so PRISM is 5 and CYCLE is 6 here, while BasicModeDevice
        // uses 6 and 7. The same RockLightMode therefore sends a different code depending on the
        // device class.
        modeCodes.put(RockLightMode.CLOSE, 0);
        modeCodes.put(RockLightMode.GLOW, 1);
        modeCodes.put(RockLightMode.BLINK, 2);
        modeCodes.put(RockLightMode.STROBE, 3);
        modeCodes.put(RockLightMode.FADE, 4);
        modeCodes.put(RockLightMode.PRISM, 5);
        modeCodes.put(RockLightMode.CYCLE, 6);
    }

    public SimpleModeWriteDevice(BluetoothDevice underlying, DeviceType3 type) {
        super(underlying, null);
    }

    @Override public final Map<BluetoothGattCharacteristic, Boolean> discoverCharacteristics(BleDevice bd)
            throws GattException {
        var service1 = bd.getService(DeviceRegistry.CLS2367_SERVICE);
        // Only the second characteristic is checked, and only for write support.
        var char2 = bd.getCharacteristic(service1, DeviceRegistry.CLS2367_CHAR_2);
        bd.requireProperty(char2, BluetoothGattCharacteristic.PROPERTY_WRITE);
        // Returning an empty map means no characteristic is paired for notification, and the
        // immutable map rejects additions.
        return Collections.emptyMap();
    }
}
