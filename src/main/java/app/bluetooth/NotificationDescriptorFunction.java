/*
 * Maps a BluetoothGattDescriptor to a queued descriptor write on the device, keyed by the
 * descriptor's own UUID. The only constructor sets enable to true, so the value written is always
 * ENABLE_NOTIFICATION_VALUE.
 */
package app.bluetooth;

import android.bluetooth.BluetoothGattDescriptor;

import java.util.Objects;

import descriptors.DescriptorWriteOperation;
import writes.WriteOperation;
import io.reactivex.functions.Function;

public final class NotificationDescriptorFunction implements Function {

    public final BleDevice device;
    public final boolean enable;

    public NotificationDescriptorFunction(BleDevice device) {
        this.device = device;
        this.enable = true;
    }

    @Override
    public final Object apply(Object object) {
        byte[] value;
        if (enable) {
            value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
        } else {
            value = BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE;
        }

        BluetoothGattDescriptor descriptor = (BluetoothGattDescriptor) object;
        byte[] data = value;
        Objects.requireNonNull(descriptor, "descriptor is null");
        Objects.requireNonNull(data, "value is null");
        // The result is whatever device.enqueue returns for the wrapped write operation.
        return device.enqueue(new WriteOperation(new DescriptorWriteOperation(device, descriptor, data, descriptor.getUuid())));
    }
}
