/*
 * Turns on local notification delivery for one characteristic and reports the outcome to a
 * NotifyOperation.DeviceEventHandler. When the GATT call succeeds, the handler first gets the
 * client configuration descriptor, if one was found, and then onComplete. A failure, or a
 * GattException raised along the way, goes to onError instead.
 */
package app.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import gatt.GattException;
import notifications.NotifyOperation;
import reactive.ConnectCallbackBase;
import app.connection.ConnectionHandle;

public final class SetNotificationCallback implements ConnectCallbackBase {

    public final boolean enable;
    public final BluetoothGattCharacteristic characteristic;
    /**
     * This field is fixed at true, so setCharacteristicNotification always receives true. It does
     * not follow enable.
     */
    public final boolean notify = true;
    public final UUID characteristicUuid;
    public final BleDevice device;

    public SetNotificationCallback(BleDevice device, boolean enable, BluetoothGattCharacteristic characteristic, UUID characteristicUuid) {
        this.device = device;
        this.enable = enable;
        this.characteristic = characteristic;
        this.characteristicUuid = characteristicUuid;
    }

    @Override
    public final void subscribe(ConnectionHandle connectionHandle) {
        BleDevice bleDevice = this.device;
        boolean enable = this.enable;
        BluetoothGattCharacteristic bluetoothGattCharacteristic = this.characteristic;
        boolean notify = this.notify;
        UUID uuid = this.characteristicUuid;
        Objects.requireNonNull(bleDevice);
        try {
            BluetoothGatt gatt = bleDevice.getGatt();
            BluetoothGattDescriptor descriptor;
            // enable only chooses how the client configuration descriptor is looked up: directly
            // on the characteristic when true, or through the device's getDescriptor when false.
            if (enable) {
                descriptor = bluetoothGattCharacteristic.getDescriptor(BleDevice.CLIENT_CONFIG_UUID);
            } else {
                descriptor = bleDevice.getDescriptor(bluetoothGattCharacteristic, BleDevice.CLIENT_CONFIG_UUID);
            }
            if (gatt.setCharacteristicNotification(bluetoothGattCharacteristic, notify)) {
                // A missing descriptor skips onDescriptor but still leads to onComplete, so the
                // handler must cope with completion without a descriptor.
                if (descriptor != null) {
                    ((NotifyOperation.DeviceEventHandler) connectionHandle).onDescriptor(descriptor);
                }
                ((NotifyOperation.DeviceEventHandler) connectionHandle).onComplete();
                // The connectionHandle passed in must be a NotifyOperation.DeviceEventHandler;
                // each path casts it.
                return;
            }
            ((NotifyOperation.DeviceEventHandler) connectionHandle).onError(new GattException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) characteristic(%s) setCharacteristicNotification(%b) failed", new Object[]{bleDevice.address, uuid, Boolean.valueOf(notify)})));
        } catch (GattException e) {
            ((NotifyOperation.DeviceEventHandler) connectionHandle).onError(e);
        }
    }
}
