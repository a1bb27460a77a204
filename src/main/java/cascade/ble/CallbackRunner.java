/*
 * A Runnable bound to a CascadeDevice and a Callback; running it only checks that both are
 * non-null.
 */
package cascade.ble;

import java.util.Objects;

public final class CallbackRunner implements Runnable {
    public final CascadeDevice.Callback callback;
    public final CascadeDevice owner;

    public CallbackRunner(CascadeDevice cascadeDevice, CascadeDevice.Callback callback, String str, byte b, byte[] bArr) {
        this.owner = cascadeDevice;
        this.callback = callback;
    }

    @Override
    public final void run() {
        CascadeDevice owner = this.owner;
        CascadeDevice.Callback callback = this.callback;
        Objects.requireNonNull(owner);
        Objects.requireNonNull(callback);
    }
}
