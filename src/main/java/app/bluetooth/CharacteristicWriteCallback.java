/*
 * Writes one byte value to a GATT characteristic for a device and reports failures to the caller's
 * sink. The sink is put in the device's characteristicWriteCallbacks map under the uuid before the
 * write starts, so a completion that looks it up there can find it. If the write cannot be
 * started, the sink is taken out of the map again and gets a GattException. A successful start
 * returns without completing the sink here.
 */
package app.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import app.ble.registry.ByteTransformer;
import app.events.AppEventUtils;
import app.keypad.DeviceConnectionManager;
import cascade.ble.BaseLightDevice;
import cascade.ble.StateUpdater;
import gatt.GattException;
import logging.Logger;
import reactive.WriteCallback;
import reactive.WriteSink;
import writes.WriteOperation;

public final class CharacteristicWriteCallback implements WriteCallback {

    public final BleDevice device;
    public final BluetoothGattCharacteristic characteristic;
    public final byte[] value;
    public final UUID uuid;

    public CharacteristicWriteCallback(BleDevice device, BluetoothGattCharacteristic characteristic, byte[] value, UUID uuid) {
        this.device = device;
        this.characteristic = characteristic;
        this.value = value;
        this.uuid = uuid;
    }

    @Override
    public final void write(WriteSink writeSink) {
        BleDevice bleDevice = this.device;
        BluetoothGattCharacteristic bluetoothGattCharacteristic = this.characteristic;
        byte[] data = this.value;
        UUID uuid = this.uuid;
        Objects.requireNonNull(bleDevice);
        // Every GattException raised in this block, including the two thrown below, goes to
        // onError. This needs the sink to be a WriteOperation.WriteOperationEmitter.
        try {
            BluetoothGatt gatt = bleDevice.getGatt();
            // If setValue fails, the method throws before the sink is registered, so there is
            // nothing to remove from the map.
            if (!bluetoothGattCharacteristic.setValue(data)) {
                throw new GattException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) characteristic(%s) setValue() failed", new Object[]{bleDevice.address, uuid}));
            }
            // The map is locked on itself, so any other code that touches it must lock the same
            // object.
            synchronized (bleDevice.characteristicWriteCallbacks) {
                bleDevice.characteristicWriteCallbacks.put(uuid, writeSink);
            }
            // The sink is registered before this call rather than after it, so it is already in
            // the map when the write is started.
            if (gatt.writeCharacteristic(bluetoothGattCharacteristic)) {
                // The device's listener must be a StateUpdater; otherwise the cast throws
                // ClassCastException, which the catch below does not handle.
                ByteTransformer transformer = ((StateUpdater) bleDevice.listener).device.profile;
                if (transformer != null) {
                    // Only the local copy used by the logging branch is transformed; the bytes
                    // already handed to the characteristic stay as they were.
                    data = transformer.decrypt(data);
                }
                BaseLightDevice lightDevice = ((StateUpdater) bleDevice.listener).device;
                if (lightDevice.callback != null) {
                    lightDevice.getName();
                    Objects.toString(DeviceConnectionManager.toHexString(data));
                    Logger.i();
                }
                return;
            }
            synchronized (bleDevice.characteristicWriteCallbacks) {
                bleDevice.characteristicWriteCallbacks.remove(uuid);
            }
            throw new GattException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) characteristic(%s) writeCharacteristic() failed", new Object[]{bleDevice.address, uuid}));
        } catch (GattException e) {
            ((WriteOperation.WriteOperationEmitter) writeSink).onError(e);
        }
    }
}
