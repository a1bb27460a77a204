/*
 * Serves as a Function that maps any input to the owner's discovered characteristic entries, and
 * as a Consumer that, given an error, closes the owner's connection.
 */
package cascade.ble;

import gatt.GattException;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import java.util.concurrent.TimeUnit;

public final class GattMapper implements Function, Consumer {
    public final BaseLightDevice owner;

    public GattMapper(BaseLightDevice baseLightDevice) {
        this.owner = baseLightDevice;
    }

    @Override
    public final Object apply(Object obj) throws GattException {
        return this.owner.discoverCharacteristics(this.owner.connection).entrySet();
    }

    @Override
    public final void accept(Object obj) {
        BaseLightDevice baseLightDevice = this.owner;
        Throwable th = (Throwable) obj;
        // Waits up to 10 seconds for the disconnect; errors from the disconnect itself are turned
        // into completion.
        baseLightDevice.connection.disconnect().onErrorComplete().blockingAwait(10L, TimeUnit.SECONDS);
    }
}
