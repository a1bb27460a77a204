/*
 * Checks that a Bluetooth LE light offers one service with three characteristics: a writable one,
 * a notifying one and a readable one. Only the notifying characteristic is returned, paired with
 * false, for the caller to subscribe. Unlike the mode-table classes beside it, this class keeps no
 * RockLightMode codes.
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

import java.util.LinkedHashMap;
import java.util.Map;

public final class ExtraWriteDevice extends BaseLightDevice {
    public ExtraWriteDevice(BluetoothDevice underlying, DeviceType3 type) {
        super(underlying, new AppEventUtils());
    }

    @Override public final Map<BluetoothGattCharacteristic, Boolean> discoverCharacteristics(BleDevice bd)
            throws GattException {
        LinkedHashMap<BluetoothGattCharacteristic, Boolean> notify = new LinkedHashMap<>();
        BluetoothGattService service1 = bd.getService(DeviceRegistry.ABCD_SERVICE);
        {
            var char1 = bd.getCharacteristic(service1, DeviceRegistry.ABCD_CHAR_1);
            bd.requireProperty(char1, BluetoothGattCharacteristic.PROPERTY_WRITE);
        }
        {
            var char2 = bd.getCharacteristic(service1, DeviceRegistry.ABCD_CHAR_2);
            bd.requireProperty(char2, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
            notify.put(char2, false);
        }
        // The readable characteristic is checked after the other two and kept out of the returned
        // map. A device without it still fails discovery.
        var char3 = bd.getCharacteristic(service1, DeviceRegistry.ABCD_CHAR_3);
        bd.requireProperty(char3, BluetoothGattCharacteristic.PROPERTY_READ);
        return notify;
    }

}
