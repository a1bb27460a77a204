/*
 * Wraps one Android BLE peripheral and turns the stack's callback-based GATT API into RxJava
 * Single and Completable operations. Each pending operation stores its emitter in a field or in a
 * UUID-keyed map before the request is issued. The inner GattCallback later removes that emitter
 * and completes or fails it according to the reported status. Operations are subscribed on a
 * single-thread scheduler shared by every instance with the same address, so their start-up steps
 * run one after another. When the link drops to disconnected, the GATT handle is closed and every
 * waiting emitter is failed with the same exception; then a pending disconnect completes and the
 * listener hears the new state.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Build;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;

import app.ble.registry.ByteTransformer;
import io.reactivex.Single;
import gatt.GattException;
import app.ble.registry.ParamUtils;
import io.reactivex.schedulers.Schedulers;
import logging.Logger;

import cascade.ble.BaseLightDevice;
import cascade.ble.StateUpdater;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executors;

import io.reactivex.Scheduler;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import ui.headlight.support.MultiCallbackAdapter;
import writes.WriteOperation;

public final class BleDevice {
    /**
     * One scheduler per device address, kept across instances because the map is static; access is
     * guarded by synchronizing on the map itself.
     */
    public static final HashMap<String, Scheduler> schedulers = new HashMap();
    /**
     * Standard Bluetooth client characteristic configuration descriptor UUID.
     */
    public static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public final String address;
    /**
     * Set by connect and cleared when the stack reports disconnection; getGatt turns null into a
     * "connection lost" error.
     */
    public BluetoothGatt gatt = null;
    public CompletableEmitter connectCallback = null;
    public CompletableEmitter disconnectCallback = null;
    public final BluetoothDevice device;
    public final GattCallback gattCallback = new GattCallback();
    public final ConnectionStateListener listener;
    public final Scheduler scheduler;
    /**
     * Pending requests are keyed by attribute UUID, so each map holds at most one emitter per
     * UUID. Both the callbacks and failPendingCallbacks lock each map on itself.
     */
    public final HashMap<UUID, SingleEmitter<byte[]>> characteristicReadCallbacks = new HashMap();
    public final HashMap<UUID, CompletableEmitter> characteristicWriteCallbacks = new HashMap();
    public final HashMap<UUID, SingleEmitter<byte[]>> descriptorReadCallbacks = new HashMap();
    public final HashMap<UUID, CompletableEmitter> descriptorWriteCallbacks = new HashMap();
    /**
     * Last Android connection state seen, starting at 0 (STATE_DISCONNECTED per
     * connectionStateName); changed only through setConnectionState.
     */
    public int connectionState;
    public SingleEmitter<List<BluetoothGattService>> servicesCallback;

    /**
     * Receives the stack's GATT events and resolves the emitter stored for the matching request. A
     * status of 0 (GATT_SUCCESS) succeeds; any other status fails with a GattException that names
     * it.
     */
    public final class GattCallback extends BluetoothGattCallback {
        public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            UUID uuid = characteristic.getUuid();
            ConnectionStateListener listener = BleDevice.this.listener;
            byte[] value = characteristic.getValue();
            // The listener must be a StateUpdater; any other implementation makes this cast throw
            // ClassCastException on the first notification.
            StateUpdater updater = (StateUpdater) listener;
            ByteTransformer transformer = updater.device.profile;
            // Values are decrypted only when the device has a profile transformer; otherwise the
            // raw bytes are passed on.
            if (transformer != null) {
                value = transformer.decrypt(value);
            }
            BaseLightDevice lightDevice = updater.device;
            if (lightDevice.callback != null) {
                // debug trace of the received value
                lightDevice.getName();
                Objects.toString(ParamUtils.toHexString(value));
                Logger.log();
            }
            // Notifications are not tied to a stored emitter; every change goes to the device's
            // onNotify with its UUID.
            updater.device.onNotify(uuid, value);
        }

        public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            UUID uuid = characteristic.getUuid();
            SingleEmitter<byte[]> callback;

            synchronized (BleDevice.this.characteristicReadCallbacks) {
                // Removing under the map's lock lets only one of this callback and
                // failPendingCallbacks take the emitter, so it is signalled at most once. A read
                // result with no matching emitter is dropped.
                callback = BleDevice.this.characteristicReadCallbacks.remove(uuid);
            }

            if (callback != null) {

                if (status == 0) {
                    callback.onSuccess(characteristic.getValue());
                } else {
                    GattException ex = new GattException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) status == %s", BleDevice.this.address, BleDevice.gattStatusName(status)));
                    callback.onError(ex);
                }
            }
        }

        public final void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            UUID uuid = characteristic.getUuid();

            CompletableEmitter callback;
            synchronized (BleDevice.this.characteristicWriteCallbacks) {
                // Same removal under lock as for reads; a write is resolved by completing rather
                // than by delivering a value.
                callback = BleDevice.this.characteristicWriteCallbacks.remove(uuid);
            }

            if (callback != null) {

                if (status == 0) {
                    callback.onComplete();
                } else {
                    GattException ex = new GattException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) status == %s", BleDevice.this.address, BleDevice.gattStatusName(status)));
                    callback.onError(ex);
                }
            }
        }

        public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {

            // The connect emitter is taken and nulled first so failPendingCallbacks, which also
            // checks this field, cannot signal it a second time.
            CompletableEmitter callback = BleDevice.this.connectCallback;
            BleDevice.this.connectCallback = null;

            if (callback != null) {

                // Only status 0 with new state 2 (STATE_CONNECTED) counts as success. For example,
                // status 0 with state 0 fails with "status == GATT_SUCCESS, state ==
                // STATE_DISCONNECTED".
                if (status == 0 && newState == 2) {
                    callback.onComplete();
                } else {
                    callback.onError(new GattException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) status == %s, state == %s", BleDevice.this.address, BleDevice.gattStatusName(status), BleDevice.connectionStateName(newState))));
                }
            }

            // On STATE_DISCONNECTED the handle is closed and cleared before waiting requests are
            // failed, so anything reacting to those errors already sees no connection.
            if (newState == 0) {
                gatt.close();
                BleDevice.this.gatt = null;

                BleDevice.this.failPendingCallbacks(new GattException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) state == %s", BleDevice.this.address, BleDevice.connectionStateName(newState))));

                // failPendingCallbacks does not touch the disconnect emitter, so a requested
                // disconnect completes normally after the other requests have failed.
                CompletableEmitter disconnectCallback = BleDevice.this.disconnectCallback;
                BleDevice.this.disconnectCallback = null;

                if (disconnectCallback != null) {
                    disconnectCallback.onComplete();
                }
            }

            // The listener is told last, after every emitter for this event has been resolved;
            // setConnectionState ignores a repeat of the current state.
            BleDevice.this.setConnectionState(newState);
        }

        public final void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            UUID uuid = descriptor.getUuid();

            SingleEmitter<byte[]> callback;
            synchronized (BleDevice.this.descriptorReadCallbacks) {
                callback = BleDevice.this.descriptorReadCallbacks.remove(uuid);
            }

            if (callback != null) {

                if (status == 0) {
                    callback.onSuccess(descriptor.getValue());
                } else {
                    GattException ex = new GattException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) status == %s", BleDevice.this.address, BleDevice.gattStatusName(status)));
                    callback.onError(ex);
                }
            }
        }

        public final void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            UUID uuid = descriptor.getUuid();

            CompletableEmitter callback;
            synchronized (BleDevice.this.descriptorWriteCallbacks) {
                callback = BleDevice.this.descriptorWriteCallbacks.remove(uuid);
            }

            if (callback != null) {

                if (status == 0) {
                    callback.onComplete();
                } else {
                    GattException ex = new GattException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) status == %s", BleDevice.this.address, BleDevice.gattStatusName(status)));
                    callback.onError(ex);
                }
            }
        }

        public final void onServicesDiscovered(BluetoothGatt gatt, int status) {

            // Service discovery keeps a single emitter in a field rather than a map, and clears it
            // before signalling it.
            SingleEmitter<List<BluetoothGattService>> callback = BleDevice.this.servicesCallback;
            BleDevice.this.servicesCallback = null;

            if (callback != null) {

                if (status == 0) {
                    callback.onSuccess(gatt.getServices());
                } else {
                    GattException ex = new GattException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) status == %s", BleDevice.this.address, BleDevice.gattStatusName(status)));
                    callback.onError(ex);
                }
            }
        }
    }

    /**
     * device must be non-null; listener is not checked here but is used on every state change and
     * notification.
     */
    public BleDevice(BluetoothDevice device, ConnectionStateListener listener) {
        this.connectionState = 0;
        Objects.requireNonNull(device, "device is null");
        this.device = device;
        this.listener = listener;
        this.address = device.getAddress();

        HashMap<String, Scheduler> hashMap = schedulers;
        synchronized (hashMap) {
            // Instances built for the same address reuse the scheduler already stored, so their
            // operations share one thread.
            Scheduler scheduler = hashMap.get(this.address);
            if (scheduler == null) {
                // one single-threaded scheduler per device address
                scheduler = Schedulers.from(Executors.newSingleThreadExecutor());
                hashMap.put(this.address, scheduler);
            }
            this.scheduler = scheduler;
        }
    }

    /**
     * Throws unless every bit of requiredProperties is set in the characteristic's properties; a
     * mask of 0 always passes. For example, requiring 8 (write) on properties 18 gives 18 & 8 = 0,
     * so it throws listing "[read, notify]".
     */
    public final void requireProperty(BluetoothGattCharacteristic characteristic, int requiredProperties) throws GattException {
        UUID characteristicUuid = characteristic.getUuid();

        if ((characteristic.getProperties() & requiredProperties) != requiredProperties) {
            // The error lists every property the characteristic does have, decoded bit by bit in
            // the order below.
            var list = new ArrayList<String>();
            int properties = characteristic.getProperties();

            if ((properties & 1) != 0) {
                list.add("broadcast");
            }
            if ((properties & 2) != 0) {
                list.add("read");
            }
            if ((properties & 4) != 0) {
                list.add("write_no_response");
            }
            if ((properties & 8) != 0) {
                list.add("write");
            }
            if ((properties & 16) != 0) {
                list.add("notify");
            }
            if ((properties & 32) != 0) {
                list.add("indicate");
            }
            if ((properties & 64) != 0) {
                list.add("signed_write");
            }
            if ((properties & 128) != 0) {
                list.add("extended_props");
            }
            String errorMessage = String.format(Locale.ENGLISH, "BluetoothDevice(%s) characteristic(%s) properties: %s", this.address, characteristicUuid, list.toString());
            throw new GattException(errorMessage);
        }
    }

    public final Single<List<BluetoothGattService>> discoverServices() {

        // The work done on subscribe lives inside MultiCallbackAdapter; this method only wraps it
        // to run on the device scheduler.
        SingleOnSubscribe<List<BluetoothGattService>> onSubscribe = new MultiCallbackAdapter(this, 11);
        return runOnScheduler(Single.create(onSubscribe));
    }

    /**
     * Synchronized so that concurrent callers and the GATT callback cannot interleave the
     * compare-and-set. A call with the current state does nothing, so the listener never gets the
     * same state twice in a row.
     */
    public final synchronized void setConnectionState(int newState) {
        if (this.connectionState == newState) {
            return;
        }

        this.connectionState = newState;
        // Android states 0 to 3 map to 1 to 4; for example, STATE_CONNECTED (2) is reported as 3.
        // Any other value throws.
        int updateState = switch (newState) {
            case android.bluetooth.BluetoothProfile.STATE_DISCONNECTED -> 1;
            case android.bluetooth.BluetoothProfile.STATE_CONNECTING -> 2;
            case android.bluetooth.BluetoothProfile.STATE_CONNECTED -> 3;
            case android.bluetooth.BluetoothProfile.STATE_DISCONNECTING -> 4;
            default -> throw new IllegalStateException(String.format(Locale.ENGLISH, "unknown connection state == %s", newState));
        };
        this.listener.onStateChanged(updateState);
    }

    public final Completable writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] value) {
        UUID uuid;
        // Null arguments fail here when the Completable is built, not when it is subscribed.
        Objects.requireNonNull(characteristic, "characteristic is null");
        Objects.requireNonNull(value, "value is null");
        uuid = characteristic.getUuid();

        CharacteristicWriteCallback onSubscribe = new CharacteristicWriteCallback(this, characteristic, value, uuid);

        return this
                .runOnScheduler(new WriteOperation(onSubscribe));
    }

    /**
     * z is passed through as connectGatt's autoConnect flag. The emitter is stored before
     * connectGatt is called so an immediate onConnectionStateChange can find it; it is later
     * resolved by that callback or by failPendingCallbacks.
     */
    public static void connect(BleDevice bleDevice, Context context, boolean z, CompletableEmitter writeSink) {
        Objects.requireNonNull(bleDevice);
        try {
            bleDevice.setConnectionState(android.bluetooth.BluetoothProfile.STATE_CONNECTING);
            bleDevice.connectCallback = writeSink;
            // The four-argument connectGatt, which takes a transport value, exists from API 23;
            // older versions use the three-argument form.
            bleDevice.gatt = Build.VERSION.SDK_INT >= 23 ? bleDevice.device.connectGatt(context, z, bleDevice.gattCallback, 2) : bleDevice.device.connectGatt(context, z, bleDevice.gattCallback);
        } catch (IllegalStateException e2) {
            // An IllegalStateException from the stack is reported through the emitter instead of
            // being thrown to the caller.
            writeSink.onError(e2);
        }
    }

    /**
     * The nested conditions test the codes in ascending order. For example, 5 fails the tests for
     * 0, 2 and 3, then matches and yields "GATT_INSUFFICIENT_AUTHENTICATION". A code not listed,
     * such as 8, yields "GATT_UNKNOWN".
     */
    public static String gattStatusName(int i) {
        return i != 0 ? i != 2 ? i != 3 ? i != 5 ? i != 6 ? i != 7 ? i != 13 ? i != 15 ? i != 143 ? i != 257 ? "GATT_UNKNOWN" : "GATT_FAILURE" : "GATT_CONNECTION_CONGESTED" : "GATT_INSUFFICIENT_ENCRYPTION" : "GATT_INVALID_ATTRIBUTE_LENGTH" : "GATT_INVALID_OFFSET" : "GATT_REQUEST_NOT_SUPPORTED" : "GATT_INSUFFICIENT_AUTHENTICATION" : "GATT_WRITE_NOT_PERMITTED" : "GATT_READ_NOT_PERMITTED" : "GATT_SUCCESS";
    }

    /**
     * Values 0 to 3 map to the four Android state names; anything else gives "STATE_UNKNOWN".
     */
    public static String connectionStateName(int i) {
        return i != 0 ? i != 1 ? i != 2 ? i != 3 ? "STATE_UNKNOWN" : "STATE_DISCONNECTING" : "STATE_CONNECTED" : "STATE_CONNECTING" : "STATE_DISCONNECTED";
    }

    /**
     * Turns a missing characteristic into a GattException carrying the device address instead of
     * returning null.
     */
    public final BluetoothGattCharacteristic getCharacteristic(BluetoothGattService bluetoothGattService, UUID uuid) throws GattException {
        Objects.requireNonNull(uuid, "characteristicUuid is null");

        var characteristic = bluetoothGattService.getCharacteristic(uuid);

        if (characteristic != null) {
            return characteristic;
        }

        throw new GattException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) characteristic(%s) not found", this.address, uuid));
    }

    public final BluetoothGattDescriptor getDescriptor(BluetoothGattCharacteristic characteristic, UUID uuid) throws GattException {
        Objects.requireNonNull(characteristic, "characteristic is null");
        Objects.requireNonNull(uuid, "descriptorUuid is null");

        var descriptor = characteristic.getDescriptor(uuid);

        if (descriptor != null) {
            return descriptor;
        }

        throw new GattException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) descriptor(%s) not found", this.address, uuid));
    }

    public final BluetoothGattService getService(UUID uuid) throws GattException {
        Objects.requireNonNull(uuid, "serviceUuid is null");

        // Goes through getGatt, so with no handle this throws "gatt connection lost" before any
        // service lookup.
        var service = getGatt().getService(uuid);
        if (service != null) {
            return service;
        }

        throw new GattException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) service(%s) not found", this.address, uuid));
    }

    public final BluetoothGatt getGatt() throws GattException {
        // The field is read once into a local so that a disconnect clearing it between the check
        // and the return cannot yield null.
        BluetoothGatt gatt = this.gatt;
        if (gatt != null) {
            return gatt;
        }

        throw new GattException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) gatt connection lost", this.address));
    }

    /**
     * Fails every waiting request with th and empties the stores. The connect and services
     * emitters are nulled before being signalled. Each map is emptied under its own lock, the same
     * one the callbacks use when they remove an emitter.
     */
    public final synchronized void failPendingCallbacks(Throwable th) {
        Iterator<SingleEmitter<byte[]>> it;
        Iterator<CompletableEmitter> it2;
        CompletableEmitter writeSink = this.connectCallback;
        this.connectCallback = null;
        if (writeSink != null) {
            writeSink.onError(th);
        }
        SingleEmitter<List<BluetoothGattService>> onError = this.servicesCallback;
        this.servicesCallback = null;
        if (onError != null) {
            onError.onError(th);
        }
        synchronized (this.characteristicReadCallbacks) {
            it = this.characteristicReadCallbacks.values().iterator();
            while (it.hasNext()) {
                it.next().onError(th);
            }
            // Cleared after the loop so the next connection starts with no stale emitters for this
            // map.
            this.characteristicReadCallbacks.clear();
        }

        synchronized (this.characteristicWriteCallbacks) {
            it2 = this.characteristicWriteCallbacks.values().iterator();
            while (it2.hasNext()) {
                it2.next().onError(th);
            }
            this.characteristicWriteCallbacks.clear();
        }

        synchronized (this.descriptorReadCallbacks) {
            it = this.descriptorReadCallbacks.values().iterator();
            while (it.hasNext()) {
                it.next().onError(th);
            }
            this.descriptorReadCallbacks.clear();
        }

        synchronized (this.descriptorWriteCallbacks) {
            it2 = this.descriptorWriteCallbacks.values().iterator();
            while (it2.hasNext()) {
                it2.next().onError(th);
            }
            this.descriptorWriteCallbacks.clear();
        }
    }

    public final Completable runOnScheduler(Completable observable) {
        // defer plus subscribeOn moves the subscribe step onto this address's single thread, so
        // operations begin one at a time in the order they reach it.
        return Completable.defer(() -> observable).subscribeOn(this.scheduler);
    }

    public final <T> Single<T> runOnScheduler(Single<T> single) {
        return Single.defer(() -> single).subscribeOn(this.scheduler);
    }

    /** Queues the operation behind the ones already waiting for this device. */
    public final Completable prepare(Completable operation) {
        return runOnScheduler(operation);
    }

    /**
     * Same as prepare: it only schedules the operation on the device thread.
     */
    public final Completable enqueue(Completable operation) {
        return runOnScheduler(operation);
    }

    /**
     * Completes once no earlier link of this instance is open: an open one is closed first, so a
     * connect always starts from a fresh GATT handle.
     */
    public final Completable observe() {
        // defer reads gatt when the Completable is subscribed, not when it is built.
        return Completable.defer(() -> this.gatt == null ? Completable.complete() : disconnect());
    }

    /**
     * Closes the link. Completes when the stack reports STATE_DISCONNECTED (the handle is then
     * closed), at once when there is no link.
     */
    public final Completable disconnect() {
        return runOnScheduler(Completable.create(emitter -> {
            // Runs on the device thread, so it is ordered with the other scheduled operations.
            BluetoothGatt current = this.gatt;
            if (current == null) {
                emitter.onComplete();
                return;
            }
            // Stored before disconnect() is called so the STATE_DISCONNECTED callback finds it;
            // the listener is told DISCONNECTING first.
            this.disconnectCallback = emitter;
            setConnectionState(android.bluetooth.BluetoothProfile.STATE_DISCONNECTING);
            current.disconnect();
        }));
    }
}
