/*
 * Maps five RockLightMode values to the codes of a spot-and-color light. It checks that the
 * device's Bluetooth LE service has a writable characteristic and a notifying one. Replies are
 * passed to the base class. The notifying characteristic is returned paired with false, and
 * onNotify reacts only to its UUID.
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

public final class SpotColorAltDevice extends BaseLightDevice {
    public static final LinkedHashMap<RockLightMode, Integer> modeCodes;
    static {
        modeCodes = new LinkedHashMap<>();
        // Codes run consecutively from 0x00 to 0x04. STROBE is 0x04 here, but 0x30 in the
        // prism-and-cycle tables and 3 in BasicModeDevice.
        modeCodes.put(RockLightMode.CLOSE, 0x00);
        modeCodes.put(RockLightMode.SPOT, 0x01);
        modeCodes.put(RockLightMode.COLOR, 0x02);
        modeCodes.put(RockLightMode.SPOT_COLOR, 0x03);
        modeCodes.put(RockLightMode.STROBE, 0x04);
    }

    public SpotColorAltDevice(BluetoothDevice underlying, DeviceType3 type) {
        super(underlying, new AppEventUtils());
    }

    @Override public final Map<BluetoothGattCharacteristic, Boolean> discoverCharacteristics(BleDevice bd)
            throws GattException {
        LinkedHashMap<BluetoothGattCharacteristic, Boolean> notify = new LinkedHashMap<>();
        BluetoothGattService service1 = bd.getService(DeviceRegistry.TUG_SERVICE);
        {
            var char2 = bd.getCharacteristic(service1, DeviceRegistry.TUG_CHAR_1);
            bd.requireProperty(char2, BluetoothGattCharacteristic.PROPERTY_WRITE);
        }
        var char2 = bd.getCharacteristic(service1, DeviceRegistry.TUG_CHAR_2);
        bd.requireProperty(char2, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        notify.put(char2, false);
        return notify;
    }

    @Override public final void onNotify(UUID uuid, byte[] payload) {
        if (uuid.equals(DeviceRegistry.TUG_CHAR_2)) {
            // Byte 1 is handed to completePending as the control value, with the full payload. A
            // payload shorter than two bytes throws ArrayIndexOutOfBoundsException.
            byte ctrl = payload[1];
            completePending(ctrl, payload);
        }
    }
}
