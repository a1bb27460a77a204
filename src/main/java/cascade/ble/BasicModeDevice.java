/*
 * Describes one kind of Bluetooth LE light in three parts. A table turns each RockLightMode into a
 * small integer code. Discovery checks one service for a writable characteristic and a notifying
 * one. Notifications from the notifying characteristic are passed to the base class.
 * discoverCharacteristics is what reports the notifying characteristic, paired with true, and
 * onNotify later reacts only to that same UUID.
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

public final class BasicModeDevice extends BaseLightDevice {
    /**
     * Iteration follows put order, with codes from 0 for CLOSE up to 8 for RANDOM. A mode left out
     * of the table, such as any numbered PRISM_n, gets null from get.
     */
    public static final LinkedHashMap<RockLightMode, Integer> modeCodes;
    static {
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

    public BasicModeDevice(BluetoothDevice underlying, DeviceType3 type) {
        super(underlying, new AppEventUtils());
    }

    @Override public final Map<BluetoothGattCharacteristic, Boolean> discoverCharacteristics(BleDevice bd)
            throws GattException {
        LinkedHashMap<BluetoothGattCharacteristic, Boolean> notify = new LinkedHashMap<>();
        BluetoothGattService service1 = bd.getService(DeviceRegistry.SH_LED_SERVICE);
        {
            var char2 = bd.getCharacteristic(service1, DeviceRegistry.SH_LED_CHAR_1);
            bd.requireProperty(char2, BluetoothGattCharacteristic.PROPERTY_WRITE);
        }
        var char2 = bd.getCharacteristic(service1, DeviceRegistry.SH_LED_CHAR_2);
        bd.requireProperty(char2, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        notify.put(char2, true);
        return notify;
    }

    @Override public final void onNotify(UUID uuid, byte[] payload) {
        if (uuid.equals(DeviceRegistry.SH_LED_CHAR_2)) {
            // Byte 1 is handed to completePending as the control value, with the whole payload. A
            // payload shorter than two bytes throws ArrayIndexOutOfBoundsException here.
            byte ctrl = payload[1];
            completePending(ctrl, payload);
        }
    }
}
