/*
 * Immutable record linking one BLE device implementation class to its protocol type, the service
 * UUID it advertises, and a NameFilter that tests advertised device names. Only the UUID is
 * required to be non-null. It is wrapped in a ParcelUuid so that Android scan APIs can use it
 * directly.
 */
package app.ble.registry;

import android.os.ParcelUuid;

import java.util.Objects;
import java.util.UUID;

import cascade.ble.BaseLightDevice;
import model.DeviceType3;

public final class ServiceConfig {

    public final Class<? extends BaseLightDevice> serviceClass;
    public final DeviceType3 protocol;
    public final ParcelUuid serviceUuid;
    public final NameFilter filter;

    public ServiceConfig(Class<? extends BaseLightDevice> serviceClass,
                         DeviceType3 protocol,
                         UUID serviceUuid,
                         NameFilter filter) {
        this.serviceClass = serviceClass;
        this.protocol = protocol;
        this.serviceUuid = new ParcelUuid(Objects.requireNonNull(serviceUuid, "serviceUuid is null"));
        this.filter = filter;
    }

    public interface NameFilter {
        boolean matches(String name);
    }
}
