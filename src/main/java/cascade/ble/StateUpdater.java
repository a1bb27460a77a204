/*
 * Keeps a device's state field and the shared activeDevices map in step with 1-based connection
 * states. It then reports the resulting state to the device's keypad listener on the Android main
 * thread.
 */
package cascade.ble;

import app.bluetooth.ConnectionStateListener;
import app.keypad.KeyPadStateMapper;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class StateUpdater implements ConnectionStateListener {
    public final BaseLightDevice device;

    public StateUpdater(BaseLightDevice baseLightDevice) {
        this.device = baseLightDevice;
    }

    public final void onStateChanged(int i) {
        String address = this.device.device.getAddress();
        // A state of 0 ends in a NullPointerException; values must be 1-based.
        if (i == 0) {
            throw null;
        }
        // connection states arrive 1-based
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 1) {
                // Value 3 registers the device but leaves state alone, and returns before the
                // listener is told.
                if (i2 == 2) {
                    BaseLightDevice.activeDevices.put(address, this.device);
                    return;
                }
                if (i2 == 3) {
                    this.device.state = 4;
                    BaseLightDevice.activeDevices.put(address, this.device);
                }
            } else {
                this.device.state = 2;
                BaseLightDevice.activeDevices.put(address, this.device);
            }
        } else {
            // Value 1 sets state 1 and unregisters the device. Value 2 sets state 2 and value 4
            // sets state 4, both registering it. Values above 4 change nothing but still reach the
            // listener.
            this.device.state = 1;
            BaseLightDevice.activeDevices.remove(address);
        }
        KeyPadStateMapper listener = this.device.listener;
        if (listener != null) {
            Runnable call = () -> listener.handleState(this.device.state);
            // Fire-and-forget: the listener runs later on the main thread and reads state as it is
            // then.
            Completable.fromRunnable(call).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }
}
