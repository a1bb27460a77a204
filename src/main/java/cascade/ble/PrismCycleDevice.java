/*
 * Maps RockLightMode values to the one-byte codes of a light with ten prism and ten cycle
 * variants. It checks that the device's Bluetooth LE service has a writable characteristic and a
 * notifying one. Reply notifications are passed to the base class's pending-request handling. The
 * notifying characteristic is returned paired with true, and onNotify reacts only to that same
 * UUID, so any other characteristic's data is ignored.
 */
package cascade.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import app.ble.registry.DeviceRegistry;
import app.bluetooth.BleDevice;
import app.events.AppEventUtils;
import gatt.GattException;
import model.DeviceType3;
import model.RockLightMode;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class PrismCycleDevice extends BaseLightDevice {
    /**
     * The high hex digit holds the mode family and the low digit holds the variant. For example,
     * GLOW is 0x10, PRISM_3 is 0x60 + 3 = 0x63 and CYCLE_10 is 0x70 + 10 = 0x7a. The unnumbered
     * PRISM, CYCLE and RANDOM are not keys, so get returns null for them.
     */
    public static final LinkedHashMap<RockLightMode, Integer> modeCodes;
    static {
        modeCodes = new LinkedHashMap<>();
        modeCodes.put(RockLightMode.CLOSE, 0x00);
        modeCodes.put(RockLightMode.GLOW, 0x10);
        modeCodes.put(RockLightMode.BLINK, 0x20);
        modeCodes.put(RockLightMode.STROBE, 0x30);
        modeCodes.put(RockLightMode.FADE, 0x40);
        modeCodes.put(RockLightMode.MUSIC, 0x50);
        modeCodes.put(RockLightMode.PRISM_1, 0x61);
        modeCodes.put(RockLightMode.PRISM_2, 0x62);
        modeCodes.put(RockLightMode.PRISM_3, 0x63);
        modeCodes.put(RockLightMode.PRISM_4, 0x64);
        modeCodes.put(RockLightMode.PRISM_5, 0x65);
        modeCodes.put(RockLightMode.PRISM_6, 0x66);
        modeCodes.put(RockLightMode.PRISM_7, 0x67);
        modeCodes.put(RockLightMode.PRISM_8, 0x68);
        modeCodes.put(RockLightMode.PRISM_9, 0x69);
        modeCodes.put(RockLightMode.PRISM_10, 0x6a);
        modeCodes.put(RockLightMode.CYCLE_1, 0x71);
        modeCodes.put(RockLightMode.CYCLE_2, 0x72);
        modeCodes.put(RockLightMode.CYCLE_3, 0x73);
        modeCodes.put(RockLightMode.CYCLE_4, 0x74);
        modeCodes.put(RockLightMode.CYCLE_5, 0x75);
        modeCodes.put(RockLightMode.CYCLE_6, 0x76);
        modeCodes.put(RockLightMode.CYCLE_7, 0x77);
        modeCodes.put(RockLightMode.CYCLE_8, 0x78);
        modeCodes.put(RockLightMode.CYCLE_9, 0x79);
        modeCodes.put(RockLightMode.CYCLE_10, 0x7a);
    }

    public PrismCycleDevice(BluetoothDevice underlying, DeviceType3 type) {
        super(underlying, new AppEventUtils());
    }

    @Override public final Map<BluetoothGattCharacteristic, Boolean> discoverCharacteristics(BleDevice bd)
            throws GattException {
        LinkedHashMap<BluetoothGattCharacteristic, Boolean> notify = new LinkedHashMap<>();
        BluetoothGattService service1 = bd.getService(DeviceRegistry.PSL_SERVICE);
        {
            var char2 = bd.getCharacteristic(service1, DeviceRegistry.PSL_CHAR_1);
            bd.requireProperty(char2, BluetoothGattCharacteristic.PROPERTY_WRITE);
        }
        var char2 = bd.getCharacteristic(service1, DeviceRegistry.PSL_CHAR_2);
        bd.requireProperty(char2, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        notify.put(char2, true);
        return notify;
    }

    @Override public final void onNotify(UUID uuid, byte[] payload) {
        if (uuid.equals(DeviceRegistry.PSL_CHAR_2)) {
            // Byte 1 is the control value that completePending uses together with the full
            // payload. Indexing it throws ArrayIndexOutOfBoundsException if the payload has fewer
            // than two bytes.
            byte ctrl = payload[1];
            completePending(ctrl, payload);
        }
    }
}
