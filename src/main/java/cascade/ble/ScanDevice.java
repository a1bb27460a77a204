/*
 * Light device for the PROKIT_H service, with the same mode table as PrismScanDevice, SCAN modes
 * included. Discovery checks one characteristic for the write property and another for the notify
 * property, and subscribes only to the second. onNotify passes that characteristic's replies to
 * completePending, where the reply's byte at index 1 picks the waiting write.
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

public final class ScanDevice extends BaseLightDevice {
    /**
     * Table from mode to code, kept in listing order. CLOSE is 0, and GLOW through MUSIC rise by
     * 16 from 16 to 80. PRISM_n is 96 + n and CYCLE_n is 112 + n, so CYCLE_1 gives 113.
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
        // The eighteen SCAN modes take 128 plus their position in this list, from SCAN_SCAN at 129
        // to SCAN_SPARK_PRISM at 146; SCAN_RIPPLE, the eleventh, gives 139.
        linkedHashMap.put(RockLightMode.SCAN_SCAN, 129);
        linkedHashMap.put(RockLightMode.SCAN_SHOOT1, 130);
        linkedHashMap.put(RockLightMode.SCAN_SHOOT2, 131);
        linkedHashMap.put(RockLightMode.SCAN_BOUNCE, 132);
        linkedHashMap.put(RockLightMode.SCAN_BOUNCE_STROBE, 133);
        linkedHashMap.put(RockLightMode.SCAN_SHIFT, 134);
        linkedHashMap.put(RockLightMode.SCAN_FLASH, 135);
        linkedHashMap.put(RockLightMode.SCAN_TRAIL, 136);
        linkedHashMap.put(RockLightMode.SCAN_WAVE, 137);
        linkedHashMap.put(RockLightMode.SCAN_SHOCK_WAVE, 138);
        linkedHashMap.put(RockLightMode.SCAN_RIPPLE, 139);
        linkedHashMap.put(RockLightMode.SCAN_RIDER, 140);
        linkedHashMap.put(RockLightMode.SCAN_BLOCK, 141);
        linkedHashMap.put(RockLightMode.SCAN_SPARK, 142);
        linkedHashMap.put(RockLightMode.SCAN_RAINBOW, 143);
        linkedHashMap.put(RockLightMode.SCAN_WAVE_PRISM, 144);
        linkedHashMap.put(RockLightMode.SCAN_BLOCK_PRISM, 145);
        linkedHashMap.put(RockLightMode.SCAN_SPARK_PRISM, 146);
    }

    public ScanDevice(BluetoothDevice bluetoothDevice, DeviceType3 deviceType3) {
        // The profile is a new AppEventUtils, the type that writeCharacteristic casts its profile
        // to.
        super(bluetoothDevice, new AppEventUtils());
    }

    @Override
    public final Map<BluetoothGattCharacteristic, Boolean> discoverCharacteristics(BleDevice bleDevice) throws GattException {
        Map<BluetoothGattCharacteristic, Boolean> linkedHashMap = new LinkedHashMap<>();
        BluetoothGattService service = bleDevice.getService(DeviceRegistry.PROKIT_H_SERVICE);
        BluetoothGattCharacteristic writeCharacteristic = bleDevice.getCharacteristic(service, DeviceRegistry.PROKIT_H_CHAR_1);
        // Android's PROPERTY_WRITE (8) is checked on the write characteristic, which is not
        // returned.
        bleDevice.requireProperty(writeCharacteristic, 8);
        BluetoothGattCharacteristic notifyCharacteristic = bleDevice.getCharacteristic(service, DeviceRegistry.PROKIT_H_CHAR_2);
        // PROPERTY_NOTIFY (16) is checked on the characteristic that is subscribed to.
        bleDevice.requireProperty(notifyCharacteristic, 16);
        // The subscription flag is FALSE and reaches enableNotification unchanged.
        linkedHashMap.put(notifyCharacteristic, Boolean.FALSE);
        return linkedHashMap;
    }

    @Override
    public final void onNotify(UUID uuid, byte[] bArr) {
        if (uuid.equals(DeviceRegistry.PROKIT_H_CHAR_2)) {
            // The key is byte 1 widened to int, so a byte above 127 arrives negative. A reply
            // shorter than two bytes throws ArrayIndexOutOfBoundsException.
            completePending(bArr[1], bArr);
        }
    }
}
