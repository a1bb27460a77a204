/*
 * Writes one value to a GATT descriptor and reports the outcome through a WriteSink. write sets
 * the value on the descriptor, registers the sink in the device's descriptorWriteCallbacks under
 * uuid, then starts the write. A failure at either step becomes a GattException passed to
 * sink.onError instead of being thrown.
 */
package descriptors;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import app.bluetooth.BleDevice;
import gatt.GattException;
import reactive.WriteCallback;
import reactive.WriteSink;

/**
 * Writes one value to a descriptor. The outcome reaches the sink from onDescriptorWrite, or at once
 * when the write cannot start.
 */
public final class DescriptorWriteOperation implements WriteCallback {
    public final BleDevice device;
    public final BluetoothGattDescriptor descriptor;
    public final byte[] value;
    public final UUID uuid;

    public DescriptorWriteOperation(BleDevice device, BluetoothGattDescriptor descriptor, byte[] value, UUID uuid) {
        this.device = device;
        this.descriptor = descriptor;
        this.value = value;
        this.uuid = uuid;
    }

    @Override
    public final void write(WriteSink sink) {
        // A null device throws NullPointerException here, outside the try, so it reaches the
        // caller rather than the sink.
        Objects.requireNonNull(device);
        try {
            BluetoothGatt gatt = device.getGatt();
            if (!descriptor.setValue(value)) {
                throw new GattException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) descriptor(%s) setValue() failed", device.address, uuid));
            }
            // The sink is registered before writeDescriptor so that a completion arriving on
            // another thread can find it; the map is locked because onDescriptorWrite delivery
            // shares it.
            synchronized (device.descriptorWriteCallbacks) {
                device.descriptorWriteCallbacks.put(uuid, sink);
            }
            if (gatt.writeDescriptor(descriptor)) {
                return;
            }
            // A write that never started gets no callback, so the sink is removed before the error
            // is reported.
            synchronized (device.descriptorWriteCallbacks) {
                device.descriptorWriteCallbacks.remove(uuid);
            }
            throw new GattException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) descriptor(%s) writeDescriptor() failed", device.address, uuid));
        } catch (GattException e) {
            sink.onError(e);
        }
    }
}
