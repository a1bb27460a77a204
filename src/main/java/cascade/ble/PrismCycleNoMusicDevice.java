/*
 * Maps RockLightMode values to the codes of a prism-and-cycle light that has no MUSIC mode. It
 * checks that the device's Bluetooth LE service has a writable characteristic and a notifying one.
 * Replies from the notifying characteristic are passed to the base class. That characteristic is
 * returned paired with true, and onNotify reacts only to its UUID.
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

public final class PrismCycleNoMusicDevice extends BaseLightDevice {
    public static final LinkedHashMap<RockLightMode, Integer> modeCodes;
    static {
        // MUSIC is absent, so the codes jump from FADE at 0x40 to PRISM_1 at 0x61, and a lookup
        // for MUSIC returns null. The other codes keep the family-and-variant layout, for example
        // CYCLE_4 is 0x70 + 4 = 0x74.
        modeCodes = new LinkedHashMap<>();
        modeCodes.put(RockLightMode.CLOSE, 0x00);
        modeCodes.put(RockLightMode.GLOW, 0x10);
        modeCodes.put(RockLightMode.BLINK, 0x20);
        modeCodes.put(RockLightMode.STROBE, 0x30);
        modeCodes.put(RockLightMode.FADE, 0x40);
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

    public PrismCycleNoMusicDevice(BluetoothDevice underlying, DeviceType3 type) {
        super(underlying, new AppEventUtils());
    }

    @Override public final Map<BluetoothGattCharacteristic, Boolean> discoverCharacteristics(BleDevice bd)
            throws GattException {
        LinkedHashMap<BluetoothGattCharacteristic, Boolean> notify = new LinkedHashMap<>();
        BluetoothGattService service1 = bd.getService(DeviceRegistry.UG_SERVICE);
        {
            var char1 = bd.getCharacteristic(service1, DeviceRegistry.UG_CHAR_1);
            bd.requireProperty(char1, BluetoothGattCharacteristic.PROPERTY_WRITE);
        }
        var char2 = bd.getCharacteristic(service1, DeviceRegistry.UG_CHAR_2);
        bd.requireProperty(char2, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        notify.put(char2, true);
        return notify;
    }

    @Override public final void onNotify(UUID uuid, byte[] payload) {
        if (uuid.equals(DeviceRegistry.UG_CHAR_2)) {
            // Byte 1 plus the whole payload go to completePending. With fewer than two bytes this
            // line throws ArrayIndexOutOfBoundsException.
            byte ctrl = payload[1];
            completePending(ctrl, payload);
        }
    }
}
