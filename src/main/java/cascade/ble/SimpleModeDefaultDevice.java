/*
 * Holds the mode-code table for a light that needs only one writable characteristic. During
 * discovery it checks that single characteristic on its service. It returns an empty map, so no
 * characteristic is offered for notification. The base class receives null where most sibling
 * classes pass a new AppEventUtils.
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

public final class SimpleModeDefaultDevice extends BaseLightDevice {
    public static final LinkedHashMap<RockLightMode, Integer> modeCodes;
    static {
        // Insertion order is kept. CLOSE is 0 and GLOW through RANDOM use 1 to 8, the same as in
        // BasicModeDevice.
        modeCodes = new LinkedHashMap<>();
        modeCodes.put(RockLightMode.CLOSE, 0);
        modeCodes.put(RockLightMode.GLOW, 1);
        modeCodes.put(RockLightMode.BLINK, 2);
        modeCodes.put(RockLightMode.STROBE, 3);
        modeCodes.put(RockLightMode.FADE, 4);
        modeCodes.put(RockLightMode.MUSIC, 5);
        modeCodes.put(RockLightMode.PRISM, 6);
        modeCodes.put(RockLightMode.CYCLE, 7);
        modeCodes.put(RockLightMode.RANDOM, 8);
    }

    public SimpleModeDefaultDevice(BluetoothDevice underlying, DeviceType3 type) {
        super(underlying, null);
    }

    @Override public final Map<BluetoothGattCharacteristic, Boolean> discoverCharacteristics(BleDevice bd)
            throws GattException {
        // Nothing is returned until the write property has been checked. If any of these three
        // calls throws GattException, discovery ends without a map.
        var service1 = bd.getService(DeviceRegistry.CLS3900_SERVICE);
        var char1 = bd.getCharacteristic(service1, DeviceRegistry.CLS3900_CHAR_1);
        bd.requireProperty(char1, BluetoothGattCharacteristic.PROPERTY_WRITE);
        // Collections.emptyMap returns an immutable map, so a caller that tries to add entries
        // gets UnsupportedOperationException.
        return Collections.emptyMap();
    }
}
