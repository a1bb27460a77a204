/*
 * Light device for the FL service. Its discovery checks one characteristic for the write property
 * and another for the notify property, and subscribes only to the second. Its onNotify passes that
 * characteristic's replies to the pending writes, matched by the byte at index 1.
 */
package cascade.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import app.bluetooth.BleDevice;
import app.events.AppEventUtils;
import app.ble.registry.DeviceRegistry;
import gatt.GattException;
import model.DeviceType3;
import model.RockLightMode;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class CycleDevice extends BaseLightDevice {
    /**
     * Table from mode to code, kept in listing order. CLOSE is 0, and GLOW through MUSIC rise by
     * 16 from 16 to 80. PRISM_n is 96 + n and CYCLE_n is 112 + n, so PRISM_3 gives 99 and CYCLE_10
     * gives 122.
     */
    public static final LinkedHashMap colorCodes;

    static {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        colorCodes = linkedHashMap;
        linkedHashMap.put(RockLightMode.CLOSE, 0);
        linkedHashMap.put(RockLightMode.GLOW, 16);
        linkedHashMap.put(RockLightMode.BLINK, 32);
        linkedHashMap.put(RockLightMode.STROBE, 48);
        linkedHashMap.put(RockLightMode.FADE, 64);
        linkedHashMap.put(RockLightMode.MUSIC, 80);
        linkedHashMap.put(RockLightMode.PRISM_1, 97);
        linkedHashMap.put(RockLightMode.PRISM_2, 98);
        linkedHashMap.put(RockLightMode.PRISM_3, 99);
        linkedHashMap.put(RockLightMode.PRISM_4, 100);
        linkedHashMap.put(RockLightMode.PRISM_5, 101);
        linkedHashMap.put(RockLightMode.PRISM_6, 102);
        linkedHashMap.put(RockLightMode.PRISM_7, 103);
        linkedHashMap.put(RockLightMode.PRISM_8, 104);
        linkedHashMap.put(RockLightMode.PRISM_9, 105);
        linkedHashMap.put(RockLightMode.PRISM_10, 106);
        linkedHashMap.put(RockLightMode.CYCLE_1, 113);
        linkedHashMap.put(RockLightMode.CYCLE_2, 114);
        linkedHashMap.put(RockLightMode.CYCLE_3, 115);
        linkedHashMap.put(RockLightMode.CYCLE_4, 116);
        linkedHashMap.put(RockLightMode.CYCLE_5, 117);
        linkedHashMap.put(RockLightMode.CYCLE_6, 118);
        linkedHashMap.put(RockLightMode.CYCLE_7, 119);
        linkedHashMap.put(RockLightMode.CYCLE_8, 120);
        linkedHashMap.put(RockLightMode.CYCLE_9, 121);
        linkedHashMap.put(RockLightMode.CYCLE_10, 122);
    }

    public CycleDevice(BluetoothDevice bluetoothDevice, DeviceType3 deviceType3) {
        // The profile is a new AppEventUtils, the type that writeCharacteristic casts its profile
        // to.
        super(bluetoothDevice, new AppEventUtils());
    }

    @Override
    public final Map<BluetoothGattCharacteristic, Boolean> discoverCharacteristics(BleDevice bleDevice) throws GattException {
        Map<BluetoothGattCharacteristic, Boolean> linkedHashMap = new LinkedHashMap<>();
        BluetoothGattService service = bleDevice.getService(DeviceRegistry.FL_SERVICE);
        BluetoothGattCharacteristic writeCharacteristic = bleDevice.getCharacteristic(service, DeviceRegistry.FL_CHAR_1);
        // Android's PROPERTY_WRITE (8) and PROPERTY_NOTIFY (16) are the properties checked on the
        // two characteristics.
        bleDevice.requireProperty(writeCharacteristic, 8);
        BluetoothGattCharacteristic notifyCharacteristic = bleDevice.getCharacteristic(service, DeviceRegistry.FL_CHAR_2);
        bleDevice.requireProperty(notifyCharacteristic, 16);
        // Only the notify characteristic is listed, with FALSE as its flag for enableNotification;
        // the write characteristic is only checked.
        linkedHashMap.put(notifyCharacteristic, Boolean.FALSE);
        return linkedHashMap;
    }

    @Override
    public final void onNotify(UUID uuid, byte[] bArr) {
        if (uuid.equals(DeviceRegistry.FL_CHAR_2)) {
            // The key is the reply's byte at index 1 widened to int, so a byte above 127 arrives
            // negative. A reply shorter than two bytes throws ArrayIndexOutOfBoundsException.
            completePending(bArr[1], bArr);
        }
    }
}
