package cascade.ble;

import errors.GattException;

public final class GattMapper implements bb.c_2, bb.b_2 {
    public final BaseLightDevice owner;

    public GattMapper(BaseLightDevice baseLightDevice) {
        this.owner = baseLightDevice;
    }

    @Override
    public final Object apply(Object obj) throws GattException {
        // Yields the discovered characteristic-to-Boolean entries for the device's current
        // connection.
        return this.owner.discoverCharacteristics(this.owner.connection).entrySet();
    }

    @Override
    public final void e(Object obj) {
        BaseLightDevice baseLightDevice = this.owner;
        Throwable th = (Throwable) obj;
        // Any error disconnects the current connection.
        baseLightDevice.connection.disconnect().c();
    }
}
