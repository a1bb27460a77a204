/*
 * Models Bluetooth LE light devices, each identified by its address. fromScanResult builds a
 * device from a scan result, either through the device registry or from the advertised name, and
 * keeps it in a static cache. A subclass lists the characteristics to subscribe to, and connect
 * and enableNotification set the link up. StateUpdater keeps the shared activeDevices map and the
 * state field in step with the connection. writeCharacteristic can block until a reply arrives;
 * the subclass's onNotify passes notifications to completePending, and the pendingWrites map,
 * keyed by an int the reply carries, is where the two sides meet. disconnect2 fails every write
 * still waiting before it closes the link.
 */
package cascade.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.ParcelUuid;


import app.ble.registry.ByteTransformer;
import app.ble.registry.DeviceRegistry;
import app.ble.registry.ServiceConfig;
import app.bluetooth.BleDevice;
import app.bluetooth.NotificationDescriptorFunction;
import app.bluetooth.SetNotificationCallback;
import android.bluetooth.BluetoothGattDescriptor;
import notifications.NotifyOperation;
import app.events.AppEventUtils;
import app.keypad.KeyPadStateMapper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import android.content.Context;
import io.reactivex.SingleEmitter;
import app.session2.ActionHandler;

import gatt.GattException;
import model.DeviceType3;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseLightDevice {
    /**
     * Devices keyed by address that StateUpdater has seen connecting or connected; an entry leaves
     * when the state drops back to 1.
     */
    public static final HashMap activeDevices = new HashMap();
    /**
     * Cache read and filled by fromScanResult, keyed by address, so later scan results for the
     * same address return the same instance.
     */
    public static final HashMap devicesByAddress = new HashMap();
    public BleDevice connection;
    public final BluetoothDevice device;
    public DeviceCallback callback;
    /**
     * Writes waiting for a reply, keyed by the int given to writeCharacteristic; the map is
     * guarded by its own monitor, and each entry by its own.
     */
    public final HashMap<Integer, PendingWrite> pendingWrites = new HashMap<>();
    public byte sequence = 1;
    public final ByteTransformer profile;
    public KeyPadStateMapper listener;
    /**
     * 1-based connection state; StateUpdater writes 1, 2 or 4 here and passes it to the listener.
     */
    public int state = 1;

    public interface DeviceCallback {
    }

    /**
     * Meeting point for one awaited reply: whichever side comes first leaves its half here, the
     * reply in response or the waiting emitter in subscriber, under the entry's own lock.
     */
    public static final class PendingWrite {
        public byte[] response;
        public SingleEmitter<byte[]> subscriber;
    }

    /**
     * Returns the characteristics to subscribe to, each mapped to the flag that enableNotification
     * passes on; GattMapper calls it with the current connection.
     */
    public abstract Map<BluetoothGattCharacteristic, Boolean> discoverCharacteristics(BleDevice bleDevice) throws GattException;

    // Builds scan filters per device type and for all types; the arrays are not kept.
    static {
        HashMap hashMap = new HashMap(DeviceType3.values().length);
        for (ServiceConfig serviceConfig : DeviceRegistry.SUPPORTED_DEVICES) {
            DeviceType3 deviceType3 = serviceConfig.protocol;
            HashSet hashSet = (HashSet) hashMap.get(deviceType3);
            if (hashSet == null) {
                hashSet = new HashSet();
                hashMap.put(deviceType3, hashSet);
            }
            hashSet.add(new ScanFilter.Builder().setServiceUuid(serviceConfig.serviceUuid).build());
        }
        HashSet<ScanFilter> hashSet2 = (HashSet) hashMap.get(DeviceType3.TYPE_A);
        if (hashSet2 != null) {
            ScanFilter[] scanFilterArr = (ScanFilter[]) hashSet2.toArray(new ScanFilter[0]);
        }
        HashSet<ScanFilter> hashSet3 = (HashSet) hashMap.get(DeviceType3.TYPE_B);
        if (hashSet3 != null) {
            ScanFilter[] scanFilterArr2 = (ScanFilter[]) hashSet3.toArray(new ScanFilter[0]);
        }
        HashSet<ScanFilter> hashSet4 = (HashSet) hashMap.get(DeviceType3.TYPE_C);
        if (hashSet4 != null) {
            ScanFilter[] scanFilterArr3 = (ScanFilter[]) hashSet4.toArray(new ScanFilter[0]);
        }
        HashSet<ScanFilter> hashSet5 = (HashSet) hashMap.get(DeviceType3.TYPE_D);
        if (hashSet5 != null) {
            ScanFilter[] scanFilterArr4 = (ScanFilter[]) hashSet5.toArray(new ScanFilter[0]);
        }
        HashSet<ScanFilter> hashSet6 = (HashSet) hashMap.get(DeviceType3.TYPE_E);
        if (hashSet6 != null) {
            ScanFilter[] scanFilterArr5 = (ScanFilter[]) hashSet6.toArray(new ScanFilter[0]);
        }
        HashSet<ScanFilter> hashSet7 = (HashSet) hashMap.get(DeviceType3.TYPE_H);
        if (hashSet7 != null) {
            ScanFilter[] scanFilterArr6 = (ScanFilter[]) hashSet7.toArray(new ScanFilter[0]);
        }
        HashSet<ScanFilter> hashSet8 = (HashSet) hashMap.get(DeviceType3.TYPE_CASCADE);
        if (hashSet8 != null) {
            ScanFilter[] scanFilterArr7 = (ScanFilter[]) hashSet8.toArray(new ScanFilter[0]);
        }
        HashSet hashSet9 = new HashSet();
        // Union of every type's filters; a filter listed under several types is kept once, because
        // the set compares ScanFilter values.
        for (HashSet addAll : (Collection<HashSet>) hashMap.values()) {
            hashSet9.addAll(addAll);
        }
        ScanFilter[] scanFilterArr8 = (ScanFilter[]) hashSet9.toArray(new ScanFilter[0]);
    }

    public BaseLightDevice(BluetoothDevice bluetoothDevice, ByteTransformer byteTransformer) {
        this.device = bluetoothDevice;
        this.profile = byteTransformer;
    }

    public final String getAddress2() {
        return this.device.getAddress();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BaseLightDevice)) {
            return false;
        }
        return Objects.equals(getAddress2(), ((BaseLightDevice) obj).getAddress2());
    }

    public void onNotify(UUID uuid, byte[] bArr) {
    }

    @Override
    public final int hashCode() {
        // Hashes the same address that equals compares, so the two stay consistent when devices
        // are used as map keys.
        return Objects.hash(new Object[]{getAddress2()});
    }

    @Override
    public final String toString() {
        return String.format("%s(%s)", new Object[]{getClass().getSimpleName(), this.device.getAddress()});
    }

    /**
     * A cached instance for the address wins. Otherwise the first registry entry whose service
     * UUID is advertised and whose name filter accepts the advertised name is built by reflection.
     * Returns null when nothing matches.
     */
    public static BaseLightDevice fromScanResult(ScanResult scanResult) {
        String address = scanResult.getDevice().getAddress();
        BaseLightDevice baseLightDevice = (BaseLightDevice) devicesByAddress.get(address);
        if (baseLightDevice != null) {
            return baseLightDevice;
        }
        for (ServiceConfig serviceConfig : DeviceRegistry.SUPPORTED_DEVICES) {
            Objects.requireNonNull(serviceConfig);
            // A result with no name or no service UUIDs skips matching for this registry entry.
            ScanRecord scanRecord = scanResult.getScanRecord();
            String deviceName = scanRecord.getDeviceName();
            if (deviceName != null) {
                List<ParcelUuid> serviceUuids = scanRecord.getServiceUuids();
                if (serviceUuids != null) {
                    Iterator<ParcelUuid> it = serviceUuids.iterator();
                    // only the first advertised UUID equal to the config's service decides
                    while (it.hasNext()) {
                        if (it.next().equals(serviceConfig.serviceUuid)) {
                            if (serviceConfig.filter.matches(deviceName)) {
                                BluetoothDevice device2 = scanResult.getDevice();
                                try {
                                    // Each registered class needs a (BluetoothDevice, DeviceType3)
                                    // constructor; any reflection failure, including an exception
                                    // thrown inside that constructor, surfaces as
                                    // IllegalArgumentException.
                                    Constructor declaredConstructor = serviceConfig.serviceClass.getDeclaredConstructor(new Class[]{BluetoothDevice.class, DeviceType3.class});
                                    declaredConstructor.setAccessible(true);
                                    baseLightDevice = (BaseLightDevice) declaredConstructor.newInstance(new Object[]{device2, serviceConfig.protocol});
                                } catch (IllegalAccessException | InstantiationException | InvocationTargetException | NoSuchMethodException e) {
                                    throw new IllegalArgumentException(e);
                                }
                            }
                            break;
                        }
                    }
                }
            }
            // The first registry entry that yields an instance is cached and ends the search.
            if (baseLightDevice != null) {
                devicesByAddress.put(address, baseLightDevice);
                break;
            }
        }
        // A name starting with X_ yields a new CascadeDevice that replaces any registry match and
        // its cache entry; this runs only when the address was not already cached.
        String deviceName2 = scanResult.getScanRecord().getDeviceName();
        if (deviceName2 != null && deviceName2.startsWith("X_")) {
            baseLightDevice = new CascadeDevice(scanResult.getDevice(), DeviceType3.TYPE_CASCADE);
            devicesByAddress.put(address, baseLightDevice);
        }
        return baseLightDevice;
    }

    public final String getMacAddress() {
        return getAddress2();
    }

    public final Outcome closeConnection() {
        return disconnect2();
    }

    /**
     * Fails every waiting write with a GattException naming this device and empties the map. It
     * then waits up to 10 seconds for the link to close. A timeout or any exception comes back as
     * a failed Outcome; success carries Boolean.TRUE.
     */
    public final Outcome disconnect2() {
        // Without a connection the failure goes to Outcome.f rather than being thrown.
        if (this.connection == null) {
            return Outcome.failure(new IllegalStateException("not connected"));
        }
        try {
            // The map lock is taken before each entry's lock; completePending releases the map
            // lock before it takes an entry's lock, so the two never hold them in reverse order.
            synchronized (this.pendingWrites) {
                for (PendingWrite pendingWrite : (Collection<PendingWrite>) this.pendingWrites.values()) {
                    GattException gattException = new GattException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) interrupt by disconnect()", new Object[]{getAddress2()}));
                    synchronized (pendingWrite) {
                        if (pendingWrite.subscriber != null) {
                            pendingWrite.subscriber.onError(gattException);
                        }
                    }
                }
                this.pendingWrites.clear();
            }
            if (!this.connection.disconnect().blockingAwait(10L, TimeUnit.SECONDS)) {
                return Outcome.failure(new GattException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) disconnect() timed out", new Object[]{getAddress2()})));
            }
            return Outcome.success(Boolean.TRUE);
        } catch (Exception e) {
            return Outcome.failure(e);
        }
    }

    /**
     * Removes the entry for key i and delivers the bytes straight to a waiting emitter, or stores
     * them in response for an emitter that subscribes later. An unknown or already completed key
     * is ignored, so a duplicate notification is dropped.
     */
    public final void completePending(int i, byte[] bArr) {
        HashMap hashMap = this.pendingWrites;
        PendingWrite pendingWrite;
        synchronized (hashMap) {
            pendingWrite = (PendingWrite) hashMap.remove(Integer.valueOf(i));
        }
        if (pendingWrite != null) {
            synchronized (pendingWrite) {
                SingleEmitter<byte[]> subscriber = pendingWrite.subscriber;
                if (subscriber != null) {
                    subscriber.onSuccess(bArr);
                } else {
                    pendingWrite.response = bArr;
                }
            }
        }
    }

    /**
     * Sends bArr after passing it through the profile's decrypt. With z true it registers a
     * PendingWrite under key i and blocks until completePending delivers that key's reply. For
     * example, key 5 waits for a notification whose byte at index 1 is 5. With z false it blocks
     * until the write completes and returns an empty array.
     */
    public final byte[] writeCharacteristic(BluetoothGattCharacteristic bluetoothGattCharacteristic, int i, byte[] bArr, boolean z) throws Exception {
        if (this.connection != null) {
            byte[] bArr2 = bArr;
            try {
                ByteTransformer byteTransformer = this.profile;
                if (byteTransformer != null) {
                    // The cast requires the profile to be an AppEventUtils, which is what
                    // CycleDevice, PrismScanDevice and ScanDevice pass.
                    AppEventUtils customEncryptionStrategy = (AppEventUtils) byteTransformer;
                    bArr2 = customEncryptionStrategy.decrypt(bArr);
                }
                if (z) {
                    final PendingWrite pendingWrite = new PendingWrite();
                    HashMap hashMap = this.pendingWrites;
                    synchronized (hashMap) {
                        // The entry is registered before the write starts, so a reply that arrives
                        // at once still finds it.
                        hashMap.put(i, pendingWrite);
                    }
                    Completable m = this.connection.writeCharacteristic(bluetoothGattCharacteristic, bArr2);
                    // The reply is taken from the entry, or the entry is told where to hand it.
                    Single<byte[]> response = Single.create(emitter -> {
                        synchronized (pendingWrite) {
                            if (pendingWrite.response != null) {
                                emitter.onSuccess(pendingWrite.response);
                            } else {
                                pendingWrite.subscriber = emitter;
                            }
                        }
                    });
                    // blocks until the notification answering this write arrives, at most 10 seconds
                    return m.andThen(response).timeout(10L, TimeUnit.SECONDS, Schedulers.computation()).blockingGet();
                } else {
                    this.connection.writeCharacteristic(bluetoothGattCharacteristic, bArr2).blockingAwait();
                    return new byte[0];
                }
            } catch (Exception e2) {
                // The entry is dropped so that a late reply for key i finds nothing; a retry
                // registers a fresh entry.
                if (z) {
                    HashMap hashMap2 = this.pendingWrites;
                    synchronized (hashMap2) {
                        hashMap2.remove(Integer.valueOf(i));
                    }
                }
                // Blocking calls wrap a checked exception such as RetryException in a
                // RuntimeException, hence the check on the cause. Such a failure repeats the whole
                // call from the original, untransformed bytes.
                if (!(e2.getCause() instanceof RetryException)) {
                    throw e2;
                }
                return writeCharacteristic(bluetoothGattCharacteristic, i, bArr, z);
            }
        } else {
            throw new IllegalStateException("not connected");
        }
    }

    public static final class RetryException extends Exception {
    }

    /**
     * Returns null when reading the name is refused with SecurityException, for example when the
     * Bluetooth permission is missing.
     */
    public final String getName() {
        try {
            return this.device.getName();
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * Opens the link, discovers the device's characteristics and turns their notifications on;
     * reports true when all of it succeeded, false otherwise.
     */
    public final void connect(Context context, SingleEmitter<Boolean> emitter) {
        new ActionHandler(this, context, 11).subscribe(emitter);
    }

    /**
     * Turns on notifications of one discovered characteristic: the local flag first, then the
     * client configuration descriptor, queued on this device's connection.
     */
    public final Completable enableNotification(Map.Entry<BluetoothGattCharacteristic, Boolean> entry) {
        BleDevice bleDevice = this.connection;
        BluetoothGattCharacteristic characteristic = entry.getKey();
        Objects.requireNonNull(characteristic, "characteristic is null");
        // The entry's Boolean is passed unchanged to SetNotificationCallback.
        SetNotificationCallback request = new SetNotificationCallback(bleDevice, entry.getValue(), characteristic, characteristic.getUuid());
        return new NotifyOperation<BluetoothGattDescriptor>(request)
                .subscribeOn(Schedulers.io())
                .flatMapCompletable(new NotificationDescriptorFunction(bleDevice));
    }

    /** Name of a 1-based connection state, as StateUpdater sets it. */
    public static String stateName(int state) {
        // Shifts to the 0-based index that BleDevice names, so state 1 reads as the name of index
        // 0.
        return BleDevice.connectionStateName(state - 1);
    }
}
