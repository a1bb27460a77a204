/*
 * RxJava mapping step that turns each incoming Integer[] into a Completable, which defers a
 * KeyStateUpdater until it is subscribed.
 */
package app.keypad;

import java.util.Objects;

public final class IntegerArrayApplier implements io.reactivex.functions.Function {
    public final DeviceConnectionManager controller;
    public final int slot;
    public final String address;
    public final boolean enabled;

    public IntegerArrayApplier(DeviceConnectionManager controller, int slot, String address, boolean enabled) {
        this.controller = controller;
        this.slot = slot;
        this.address = address;
        this.enabled = enabled;
    }

    /**
     * Builds a KeyStateUpdater from the incoming Integer[] and the captured slot, address and
     * flag, and runs it as a Completable.
     */
    @Override
    public final Object apply(Object obj) {
        DeviceConnectionManager deviceConnectionManager = this.controller;
        int slot = this.slot;
        String str = this.address;
        boolean enabled = this.enabled;
        Integer[] numArr = (Integer[]) obj;
        // A null controller fails here, when the function is applied, rather than later when the
        // updater runs.
        Objects.requireNonNull(deviceConnectionManager);
        // fromRunnable runs the updater on each subscription, so subscribing twice runs it twice,
        // and anything it throws becomes the Completable's error.
        return io.reactivex.Completable.fromRunnable(new KeyStateUpdater(deviceConnectionManager, slot, str, numArr, enabled));
    }
}
