/*
 * Maps RockLightMode values to codes for a light with basic, prism, cycle and scan effects. The
 * table is identical to PrismCycleScanDevice's, but this class discovers a different service.
 * Discovery requires a writable characteristic and a notifying one, and returns the notifying one
 * paired with false. onNotify passes replies from that UUID to the base class's pending-request
 * handling.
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

public final class ScanModeDevice extends BaseLightDevice {
    public static final LinkedHashMap<RockLightMode, Integer> modeCodes;
    static {
        // Basic modes are multiples of 0x10, from CLOSE at 0x00 to MUSIC at 0x50. PRISM_n is 0x60
        // + n and CYCLE_n is 0x70 + n, so CYCLE_7 is 0x77.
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
        // The 18 scan modes take consecutive codes from 0x81. Past SCAN_RAINBOW at 0x8f they
        // continue into 0x90, 0x91 and 0x92, so the low digit no longer follows a family layout.
        modeCodes.put(RockLightMode.SCAN_SCAN, 0x81);
        modeCodes.put(RockLightMode.SCAN_SHOOT1, 0x82);
        modeCodes.put(RockLightMode.SCAN_SHOOT2, 0x83);
        modeCodes.put(RockLightMode.SCAN_BOUNCE, 0x84);
        modeCodes.put(RockLightMode.SCAN_BOUNCE_STROBE, 0x85);
        modeCodes.put(RockLightMode.SCAN_SHIFT, 0x86);
        modeCodes.put(RockLightMode.SCAN_FLASH, 0x87);
        modeCodes.put(RockLightMode.SCAN_TRAIL, 0x88);
        modeCodes.put(RockLightMode.SCAN_WAVE, 0x89);
        modeCodes.put(RockLightMode.SCAN_SHOCK_WAVE, 0x8a);
        modeCodes.put(RockLightMode.SCAN_RIPPLE, 0x8b);
        modeCodes.put(RockLightMode.SCAN_RIDER, 0x8c);
        modeCodes.put(RockLightMode.SCAN_BLOCK, 0x8d);
        modeCodes.put(RockLightMode.SCAN_SPARK, 0x8e);
        modeCodes.put(RockLightMode.SCAN_RAINBOW, 0x8f);
        modeCodes.put(RockLightMode.SCAN_WAVE_PRISM, 0x90);
        modeCodes.put(RockLightMode.SCAN_BLOCK_PRISM, 0x91);
        modeCodes.put(RockLightMode.SCAN_SPARK_PRISM, 0x92);
    }

    public ScanModeDevice(BluetoothDevice underlying, DeviceType3 type) {
        super(underlying, new AppEventUtils());
    }

    @Override public final Map<BluetoothGattCharacteristic, Boolean> discoverCharacteristics(BleDevice bd)
            throws GattException {
        LinkedHashMap<BluetoothGattCharacteristic, Boolean> notify = new LinkedHashMap<>();
        BluetoothGattService service1 = bd.getService(DeviceRegistry.RL_SERVICE);
        {
            var char1 = bd.getCharacteristic(service1, DeviceRegistry.RL_CHAR_1);
            bd.requireProperty(char1, BluetoothGattCharacteristic.PROPERTY_WRITE);
        }
        var char2 = bd.getCharacteristic(service1, DeviceRegistry.RL_CHAR_2);
        bd.requireProperty(char2, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        // The Boolean here is false, matching PrismCycleScanDevice and the spot-and-color classes.
        notify.put(char2, false);
        return notify;
    }

    @Override public final void onNotify(UUID uuid, byte[] payload) {
        if (uuid.equals(DeviceRegistry.RL_CHAR_2)) {
            // The control byte at index 1 is passed with the full payload. A payload shorter than
            // two bytes throws ArrayIndexOutOfBoundsException.
            byte ctrl = payload[1];
            completePending(ctrl, payload);
        }
    }
}
