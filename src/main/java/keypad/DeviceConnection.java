/*
 * Tracks BLE light devices by address. connectOrScan registers a listener, then either reports a
 * state it already knows or starts a scan filtered to that address. The scan's result handler
 * checks the beacon password and connects the device on an IO thread. State changes fan out to
 * per-address listener lists, and members of a group found through a scanned device are reported
 * to both the group's and the member's listeners. The device, listener, scan-callback and group
 * maps are shared by all these paths, and removeListener tears down an address's scan, group and
 * link once its last listener leaves. Static helpers copy status packets into stored key settings
 * and encode key labels into a fixed-size byte array.
 */
package keypad;

import android.app.Application;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.model.EvdeDorIcon;

import cascade.ble.BaseLightDevice;
import cascade.ble.CascadeDevice;
import state.KeypadState;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;
import logging.Logger;
import app.ledcontrol.BeaconInfo;
import app.ledcontrol.DeviceStatus;
import app.ledcontrol.EnginePacket;
import app.ledcontrol.ConfigPacket;
import app.ledcontrol.DeviceState2;
import devices.DeviceGroup;
import model.DeviceType3;
import pairing.PairState;
import model.RockLightMode;
import ble.BleScanner;
import app.device.DeviceSettings;
import app.device.KeypadConfig;
import app.device.RockLight;
import app.callbacks.CallbackDispatcher2;
import app.keypad.*;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Receives callbacks from CascadeDevice and BaseLightDevice, and keeps all per-address bookkeeping
 * in the maps below. getInstance always builds a DeviceConnectionManager, and the many casts of
 * this to that type rely on it.
 */
public class DeviceConnection implements CascadeDevice.Callback, BaseLightDevice.DeviceCallback {
    /**
     * Lazily created singleton, guarded by the class lock in getInstance.
     */
    public static DeviceConnection instance = null;
    /**
     * Address to CascadeDevice for each device whose scan matched. An entry is added in the scan
     * handler and removed in removeListener.
     */
    public final HashMap devices = new HashMap<String, CascadeDevice>();
    public final BleScanner scanner;
    /**
     * Address to the list of listeners for that address. A listener appears at most once per list,
     * and an address's entry is dropped when its list becomes empty.
     */
    public final HashMap listeners = new HashMap<String, List<Listener>>();
    /**
     * Address to the scan handler still waiting for that address. Having a key here means a scan
     * is pending, and the handler removes its own key on the first usable result so later results
     * are ignored.
     */
    public final HashMap scanCallbacks = new HashMap<String, BleScanner.ResultHandler>();
    public final KeypadStore database;
    /**
     * Addresses whose status reports are logged but not written to the database by
     * saveDeviceStatus.
     */
    public final HashSet suppressedAddresses = new HashSet<String>();
    /**
     * Groups keyed by the address that was scanned with startScan. A member address is reported as
     * connected whenever any group contains it.
     */
    public final HashMap<String, DeviceGroup> groups = new HashMap<String, DeviceGroup>();

    /** Told of each state change; implementations override one of the two names. */
    public interface Listener {
        default void onStateChanged(String address, DeviceState state) {
        }

        default void onConnectStateChanged(String address, DeviceState state) {
        }
    }

    /** Each event goes to both names. */
    static void report(Listener listener, String address, DeviceState state) {
        // Both methods are called, in this order, on every event, so a listener overriding both
        // gets each event twice.
        listener.onStateChanged(address, state);
        listener.onConnectStateChanged(address, state);
    }

    /**
     * Runs the action on an IO thread and delivers completion on the main thread. An exception
     * thrown by the action reaches the subscriber as an error, and nothing runs until something
     * subscribes.
     */
    public static Completable runCompletable(Action task) {
        return Completable.create(emitter -> {
                    task.run();
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The lock makes concurrent first calls share one instance. Later calls ignore the app
     * argument and return the existing instance.
     */
    public static DeviceConnection getInstance(Application app) {
        synchronized (DeviceConnection.class) {
            if (instance == null) {
                instance = new DeviceConnectionManager(app);
            }
            return instance;
        }
    }

    /**
     * Single counterpart of runCompletable: the callable runs on IO and its result, or its
     * exception as an error, is delivered on the main thread.
     */
    public static <T> Single<T> fromCallableOnIo(Callable<T> callableTask) {
        return Single.<T>create(emitter -> emitter.onSuccess(callableTask.call()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public DeviceConnection(Application app) {
        // Both the scanner and the database come from the Application, which must be the app's
        // MainApplication or the cast throws ClassCastException.
        this.scanner = BleScanner.getInstance(app);
        this.database = new KeypadStore(((MainApplication) app).getDatabase());
    }

    public void connect(Context context, String address, Listener stateListener, byte[] password) {
        connectOrScan(context, address, stateListener, password, false);
    }

    /**
     * Formats each byte as two uppercase hex digits, treating it as unsigned, and joins them the
     * way Arrays.toString does. For example {0x0A, -1} gives "[0A, FF]" and an empty array gives
     * "[]".
     */
    public static CharSequence toHexString(byte[] buffer) {
        int bufferLength = buffer.length;
        String[] result = new String[bufferLength];
        for (int i = 0; i < bufferLength; i++) {
            result[i] = String.format("%02X", Byte.valueOf(buffer[i]));
        }
        return Arrays.toString(result);
    }

    /**
     * Registers the listener for the address and then reports the first match among: a known
     * device not in state 1, which yields its mapped state; membership in any group, which yields
     * STATE_CONNECTED; otherwise a new scan, unless one is already pending, in which case the
     * listener waits for that scan's events. With startScan, a group keyed by this address is also
     * created before scanning. Null address or listener throws NullPointerException.
     */
    public void connectOrScan(Context context, String address, Listener stateListener, byte[] password, boolean startScan) {
        Objects.requireNonNull(address, "address is null");
        Objects.requireNonNull(stateListener, "listener is null");
        // With Bluetooth off or permissions missing, the call only logs. The listener is not
        // registered and is never told anything.
        if (!scanner.isEnabled() || !scanner.hasPermissions()) {
            Logger.info();
            return;
        }

        List<Listener> listeners;
        listeners = (List) this.listeners.get(address);
        // The first listener for an address creates its list. A listener already in the list is
        // not added again, so it is not reported twice per event.
        if (listeners == null) {
            listeners = new ArrayList<Listener>();
            this.listeners.put(address, listeners);
            listeners.add(stateListener);
        } else if (!listeners.contains(stateListener)) {
            listeners.add(stateListener);
        }

        CascadeDevice device = (CascadeDevice) devices.get(address);
        if (device != null) {
            int stateOrdinal = ((BaseLightDevice) device).state;
            // State 1 maps to STATE_DISCONNECTED in toDeviceState. A disconnected device therefore
            // falls through to the group check and a fresh scan instead of being reported and left
            // alone.
            if (stateOrdinal != 1) {
                report(stateListener, address, toDeviceState(stateOrdinal));
                return;
            }
        }
        Iterator<DeviceGroup> groupIterator = groups.values().iterator(); // Maybe it is already in a group
        while (groupIterator.hasNext()) {
            DeviceGroup group = groupIterator.next();
            if (group.containsAddress(address)) {
                report(stateListener, address, DeviceState.STATE_CONNECTED);
                return;
            }
        }
        // A pending scan already covers this address, and starting a second one would register a
        // second handler for the same key.
        if (!scanCallbacks.containsKey(address)) {
            // With startScan, a group is keyed by the scanned address. When it reports members,
            // each one that left is announced as disconnected, and each one that joined as
            // connected, to listeners of this address and of the member.
            if (startScan && !groups.containsKey(address)) {
                DeviceGroup group = new DeviceGroup();
                group.listener = new DeviceGroup.MemberListener() {
                    @Override
                    public void onMembers(List<String> members) {
                        Objects.toString(members);
                        Logger.info();
                        Iterator<String> iterator = members.iterator();
                        while (iterator.hasNext()) {
                            String member = iterator.next();
                            notifyListeners(DeviceConnection.this, address, member, DeviceState.STATE_DISCONNECTED);
                        }
                    }

                    @Override
                    public void onJoined(List<String> members) {
                        for (String member : members) {
                            notifyListeners(DeviceConnection.this, address, member, DeviceState.STATE_CONNECTED);
                        }
                    }
                };
                groups.put(address, group);
            }

            scanForDevice(context, address, password, startScan);
        }
    }

    public void suppressAddress(String address) {
        Objects.requireNonNull(address, "address is null");
        suppressedAddresses.add(address);
    }

    public void unsuppressAddress(String address) {
        Objects.requireNonNull(address, "address is null");
        suppressedAddresses.remove(address);
    }

    /**
     * Maps a device's integer state to a DeviceState: 1 is disconnected, 2 connecting, 3
     * connected, 4 disconnecting. For example, 3 gives 3 - 1 = 2, which selects STATE_CONNECTED. A
     * 0 throws NullPointerException through throw null, and any other value throws
     * IllegalStateException.
     */
    public static DeviceState toDeviceState(int connectionState) {
        if (connectionState == 0) {
            throw null;
        }
        switch (connectionState - 1) {
            case 0:
                return DeviceState.STATE_DISCONNECTED;
            case 1:
                return DeviceState.STATE_CONNECTING;
            case 2:
                return DeviceState.STATE_CONNECTED;
            case 3:
                return DeviceState.STATE_DISCONNECTING;
            default:
                throw new IllegalStateException("unknown state: " + BaseLightDevice.stateName(connectionState));
        }
    }

    /**
     * Reports STATE_SCANNING, then starts a scan filtered to this one address. Listeners see
     * STATE_CONNECTING once a matching device passes the checks, or a password state if it fails
     * them.
     */
    public void scanForDevice(Context context, String address, byte[] password, boolean isScanOnly) {
        notifyDeviceState(address, DeviceState.STATE_SCANNING);
        BleScanner.ResultHandler scanCallback = new DeviceConnectionManager.GatewayCallback((DeviceConnectionManager) this) {
            @Override
            public void onScanResult(ScanResult scanResult) {
                CascadeDevice device;
                // Reuses a device already known in the shared address registry, so one BLE address
                // maps to one device object across scans.
                BaseLightDevice baseDevice = (BaseLightDevice) BaseLightDevice.devicesByAddress.get(Objects.requireNonNull(scanResult, "scanResult is null").getDevice().getAddress());
                if (baseDevice instanceof CascadeDevice) {
                    device = (CascadeDevice) baseDevice;
                } else {
                    String name = scanResult.getScanRecord().getDeviceName();
                    // An unknown device is accepted only when its advertised name starts with
                    // "X_". Otherwise the result is ignored and the scan keeps running.
                    if (name == null || !name.startsWith("X_")) {
                        device = null;
                    } else {
                        device = new CascadeDevice(scanResult.getDevice(), DeviceType3.TYPE_CASCADE);
                        BaseLightDevice.devicesByAddress.put(scanResult.getDevice().getAddress(), device);
                    }
                }
                if (device != null) {
                    BeaconInfo beaconInfo = BeaconInfo.parse(scanResult.getScanRecord());
                    // Only the first result that parses as a beacon goes further. Later results
                    // find no key to remove, so the device is connected once even if the scanner
                    // reports it repeatedly.
                    if (beaconInfo != null && scanCallbacks.remove(address) != null) {// valid beacon packet, address match and remove succeed
                        scanner.stopScan(this);
                        // The password is checked only when the caller gave one. The scan is
                        // already stopped and the handler removed here, so after a password state
                        // a new connectOrScan is needed to try again.
                        if (password != null) {
                            // A beacon whose password field equals six zero bytes reports
                            // STATE_PASSWORD_EMPTY and is not connected.
                            if (Arrays.equals(beaconInfo.devicePassword, new byte[6])) {
                                notifyDeviceState(address, DeviceState.STATE_PASSWORD_EMPTY);
                                return;
                            }
                            if (!Arrays.equals(beaconInfo.devicePassword, password)) {
                                notifyDeviceState(address, DeviceState.STATE_PASSWORD_ERROR);
                                return;
                            }
                        }

                        // Recording the device before connecting lets connectOrScan and
                        // getDeviceState see it while the connection is still in progress.
                        devices.put(address, device);
                        // Marked connecting at once: the link reports its own state only later, and
                        // till then a second connectOrScan would scan for it and connect it twice.
                        device.state = 2;
                        notifyDeviceState(address, DeviceState.STATE_CONNECTING);
                        // device.connect runs on IO and receives the emitter to report its result.
                        // ConnectCallback then runs on the main thread with the flags and password
                        // from this scan.
                        Single.<Boolean>create(emitter -> device.connect(context, emitter))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSuccess(new ConnectCallback(this, device, isScanOnly, address, context, password))
                                .subscribe();
                    }
                }
            }
        };
        // Registered before the scan starts, so the handler's remove call can find its own key on
        // the first result.
        scanCallbacks.put(address, scanCallback);
        ScanFilter scanFilter = new ScanFilter.Builder().setDeviceAddress(address).build();
        {
            scanner.startScan(Collections.singletonList(scanFilter), new ScanSettings.Builder().build(), scanCallback);
        }
    }

    /**
     * Only listeners registered under exactly this address are told. An address with no listeners
     * is skipped silently.
     */
    public void notifyDeviceState(String address, DeviceState state) {
        List<Listener> listeners;
        listeners = (List) this.listeners.get(address);
        if (listeners == null) {
            return;
        }

        for (Listener listener : listeners) {
            report(listener, address, state);
        }
    }

    /**
     * Tells the parent's listeners about the child, passing the child's address. If the child is a
     * different address, its own listeners are told too. For example, with a group under address A
     * and member B, the listeners of A and of B each get (B, state). If A has no listeners, B's
     * listeners are not told either.
     */
    public static void notifyListeners(DeviceConnection connection, String parent, String child, DeviceState state) {
        List<Listener> listeners = (List) connection.listeners.get(parent);
        if (listeners != null) {
            Iterator<Listener> iterator;
            for (iterator = listeners.iterator(); iterator.hasNext(); ) {
                Listener listener = iterator.next();
                report(listener, child, state);
            }

            if (!Objects.equals(parent, child)) {
                List<Listener> l2 = (List) connection.listeners.get(child);
                if (l2 != null) {
                    for (iterator = l2.iterator(); iterator.hasNext(); ) {
                        Listener listener = iterator.next();
                        report(listener, child, state);
                    }
                }
            }
        }
    }

    /**
     * Applies the same lookups as connectOrScan without side effects. A known device not in state
     * 1 gives its mapped state, any group containing the address gives STATE_CONNECTED, and
     * everything else, including a device in state 1, gives STATE_DISCONNECTED.
     */
    public DeviceState getDeviceState(String address) {
        Objects.requireNonNull(address, "address is null");

        CascadeDevice device = (CascadeDevice) devices.get(address);
        if (device != null) {
            int deviceState = ((BaseLightDevice) device).state;
            if (deviceState != 1) {
                return toDeviceState(deviceState);
            }
        }

        for (DeviceGroup group : groups.values()) {
            if (group.containsAddress(address))
                return DeviceState.STATE_CONNECTED;
        }

        return DeviceState.STATE_DISCONNECTED;
    }

    /**
     * Removes the listener from every address's list. The address whose list becomes empty loses
     * its pending scan, its group and its device, and that device is disconnected on IO with the
     * group passed along.
     */
    public void removeListener(Listener listener) {
        Objects.requireNonNull(listener, "listener is null");
        Iterator<String> iterator = listeners.keySet().iterator();
        while (iterator.hasNext()) {
            String address = iterator.next();
            List<Listener> listenerList = (List) listeners.get(address);
            boolean removed = listenerList != null && listenerList.remove(listener);
            if (removed && listenerList.isEmpty()) { // last listener
                // Removing through the iterator lets the key set shrink during this loop without a
                // ConcurrentModificationException.
                iterator.remove();
                CascadeDevice device;
                // The group is removed before disconnecting so that the disconnect gets it, and
                // later lookups no longer treat its members as connected.
                DeviceGroup group = groups.remove(address);
                BleScanner.ResultHandler scanCallback = (BleScanner.ResultHandler) scanCallbacks.remove(address);
                if (scanCallback != null) {
                    scanner.stopScan(scanCallback);
                }
                device = (CascadeDevice) devices.remove(address);
                if (device != null) {
                    Completable.fromAction(() -> device.disconnect(group, address))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe();
                }
            }
        }
    }

    public Observable<DeviceState> observeConnection(Context context, String address, Listener[] stateListeners, byte[] password) {
        Objects.requireNonNull(context, "context is null");
        Objects.requireNonNull(address, "address is null");
        // ConnectCallback2 does the work when the Observable is subscribed. Its emissions are
        // moved to the main thread.
        return (Observable) Observable.create(new ConnectCallback2((DeviceConnectionManager) this, context, address, stateListeners, password))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * With a parent address, returns the parent device only when it is in state 3 and the target
     * is either the parent itself or a member of the parent's group; otherwise it returns null.
     * Without a parent, returns the target's own device in any state, or else the device under the
     * first group found containing the target. That device may be null, and which group is found
     * first among several depends on HashMap order.
     */
    public CascadeDevice findConnectedDevice(String parentAddress, String targetAddress) {
        Objects.requireNonNull(targetAddress, "targetAddress is null");

        if (parentAddress != null) {
            CascadeDevice device = (CascadeDevice) devices.get(parentAddress);
            if (device != null && device.state == 3) {
                if (parentAddress.equals(targetAddress))
                    return device;
                DeviceGroup group = (DeviceGroup) groups.get(parentAddress);
                if (group != null && group.containsAddress(targetAddress))
                    return device;
            }
            return null;
        }

        CascadeDevice device = (CascadeDevice) devices.get(targetAddress);
        if (device != null)
            return device;

        for (Map.Entry<String, DeviceGroup> entry : groups.entrySet()) {
            boolean contains = entry.getValue().containsAddress(targetAddress);
            if (contains)
                return (CascadeDevice) devices.get(entry.getKey());
        }
        return null;
    }

    /**
     * Same lookup as findConnectedDevice, but a missing device becomes an IllegalStateException
     * instead of null.
     */
    public CascadeDevice requireDevice(String parentAddress, String targetAddress) {
        Objects.requireNonNull(targetAddress, "targetAddress is null");
        CascadeDevice device = findConnectedDevice(parentAddress, targetAddress);
        if (device == null) {
            throw new IllegalStateException(targetAddress + " not connected");
        }
        return device;
    }


    /**
     * Like the other command methods below, this one checks its arguments when called, but the
     * task object does its work only when the returned Completable is subscribed, on an IO thread.
     */
    public Completable setRockLightMode(int keyIndex, String keyPadAddress, RockLightMode rockMode) {
        Objects.requireNonNull(keyPadAddress, "rockLightAddress is null");
        Objects.requireNonNull(rockMode, "mode is null");
        return runCompletable(new DeviceTask((DeviceConnectionManager) this, keyPadAddress, keyIndex, rockMode));
    }

    public Completable configureRockLight(int keyIndex, String keyPadAddress, boolean mute, boolean roll) {
        Objects.requireNonNull(keyPadAddress, "rockLightAddress is null");
        return runCompletable(new ConditionalNotifyTask((DeviceConnectionManager) this, keyPadAddress, keyIndex, mute, roll));
    }

    /**
     * The password is passed through unchecked. Only the two addresses are null-checked.
     */
    public Completable setPassword(String parentAddress, String targetAddress, byte[] password) {
        Objects.requireNonNull(parentAddress, "node0Address is null");
        Objects.requireNonNull(targetAddress, "targetAddress is null");
        return runCompletable(new DataWriteTask((DeviceConnectionManager) this, parentAddress, targetAddress, password));
    }

    public Completable setNodeOption(int nodeId, String node0Address, String keyPadAddress, int buttonId) {
        Objects.requireNonNull(node0Address, "node0Address is null");
        Objects.requireNonNull(keyPadAddress, "keyPadAddress is null");
        return runCompletable(new CycleKeyMode((DeviceConnectionManager) this, nodeId, keyPadAddress, buttonId, node0Address));
    }

    public Completable setNodeConfig(int nodeId, String node0Address, String keyPadAddress, boolean fastDefaultSet, int switchMaxValue, boolean dimmingBt, boolean wobbleBt, boolean twinkleBt, boolean offDelayBt, int delayWake, int delayShutdown, boolean oneBt, int switchDef) {
        Objects.requireNonNull(node0Address, "node0Address is null");
        Objects.requireNonNull(keyPadAddress, "keyPadAddress is null");
        return runCompletable(new KeyStateApplyTask((DeviceConnectionManager) this, fastDefaultSet, nodeId, keyPadAddress, switchMaxValue, node0Address, dimmingBt, wobbleBt, twinkleBt, offDelayBt, delayWake, delayShutdown, oneBt, switchDef));
    }

    /**
     * Uses the same KeypadCommand task as addNode, differing only in the final argument, 2 here
     * and 0 there.
     */
    public Completable resetNode(int nodeId, String node0Address, String keyPadAddress, int buttonId) {
        Objects.requireNonNull(node0Address, "node0Address is null");
        Objects.requireNonNull(keyPadAddress, "keyPadAddress is null");
        return runCompletable(new KeypadCommand((DeviceConnectionManager) this, nodeId, keyPadAddress, buttonId, node0Address, 2));
    }

    public Completable addEvdeDor(int nodeId, String node0Address, String keyPadAddress, String evdeDorAddress) {
        Objects.requireNonNull(node0Address, "node0Address is null");
        Objects.requireNonNull(keyPadAddress, "keyPadAddress is null");
        Objects.requireNonNull(evdeDorAddress, "evdeDorAddress is null");
        return runCompletable(new KeyPadPairTask((DeviceConnectionManager) this, node0Address, evdeDorAddress, nodeId, keyPadAddress));
    }

    public Completable addNode(int nodeId, String node0Address, String keyPadAddress, int buttonId) {
        Objects.requireNonNull(node0Address, "node0Address is null");
        Objects.requireNonNull(keyPadAddress, "keyPadAddress is null");
        return runCompletable(new KeypadCommand((DeviceConnectionManager) this, nodeId, keyPadAddress, buttonId, node0Address, 0));
    }

    /**
     * Reads stored devices for this node and keypad on IO and takes only the first emission. It
     * maps that through KeyPadStateMapper and applies the result with IntegerArrayApplier on IO,
     * then completes on the main thread. If the query emits nothing, the chain completes without
     * applying anything.
     */
    public Completable connectNode(int nodeId, String node0Address, String keyPadAddress, boolean fresh) {
        Objects.requireNonNull(node0Address, "node0Address is null");
        Objects.requireNonNull(keyPadAddress, "keyPadAddress is null");
        return database.getCarMakerDao().queryDevices(nodeId, keyPadAddress)
                .subscribeOn(Schedulers.io())
                .firstElement()
                .flatMapSingleElement(new KeyPadStateMapper((DeviceConnectionManager) this, fresh, node0Address, keyPadAddress))
                .observeOn(Schedulers.io())
                .flatMapCompletable(new IntegerArrayApplier((DeviceConnectionManager) this, nodeId, keyPadAddress, fresh))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Writes a reported status into the stored rock lights for this address unless the address is
     * suppressed. The write is fire-and-forget: nothing waits for it and its outcome is not
     * reported.
     */
    public void saveDeviceStatus(CascadeDevice device, String address, DeviceState2 state) {
        device.getName();
        Objects.toString(state);
        Logger.info();
        if (suppressedAddresses.contains(address)) {
            return;
        }
        // Takes the first query result, maps it through CallbackDispatcher2 with the status, and
        // writes the returned lights back.
        database.getCarMakerDao().queryRockLights(address)
                .subscribeOn(Schedulers.io())
                .firstElement()
                .map(new CallbackDispatcher2(state, 19))
                .flatMapCompletable(lights -> database.getCarMakerDao().updateLights((RockLight[]) lights))
                .subscribe();
    }

    /**
     * Copies each refresh section flagged in the status into every settings entry. When
     * isFirstStatus is true, only the lowVState section is applied, and every other flagged
     * section is ignored.
     */
    public static void applyStatusUpdate(ConfigPacket status, DeviceSettings[] settingsArray, boolean isFirstStatus) {
        for (DeviceSettings settings : settingsArray) {
            if (!isFirstStatus && status.pairStateRefresh) {
                if (status.pairState != PairState.STATE_PAIRED) {
                    settings.reset();
                    // This continue skips the remaining updates for this entry only, so entries
                    // after this one in settingsArray are still updated.
                    continue;
                } else {
                    settings.pairState = status.pairState;
                    settings.delay = status.childId;
                    settings.offset = status.childSystemId;
                    // A newly paired entry still showing the add-device icon switches to the
                    // light-bar icon, while any other icon is kept.
                    if (settings.icon == EvdeDorIcon.ICON_ADD_DEVICE) {
                        settings.icon = EvdeDorIcon.ICON_LIGHT_BAR;
                    }
                }
            }
            if (!isFirstStatus && status.overCProtectionRefresh) {
                settings.dimLevel = status.longTimeSleep;
                settings.fadeSpeed = status.overCChannel1;
                settings.strobeSpeed = status.overCChannel2;
            }
            // The channel mode's ordinal picks one of four slots, and values are copied only if
            // that slot is active on this entry. Ordinals above 3 change nothing.
            if (!isFirstStatus && status.channel1StateRefresh) {
                switch (status.channel1Mode.ordinal()) {
                    case 0:
                        if (settings.slot0Active) {
                            settings.enabled = status.channel1MasterEnable;
                            settings.ledIndex = 0;
                        }
                        break;
                    case 1:
                        if (settings.slot1Active) {
                            settings.enabled = status.channel1MasterEnable;
                            settings.ledIndex = 1;
                            settings.primaryDelay = status.channel1Speed;
                            settings.secondaryDelay = status.channel1Brightness;
                        }
                        break;
                    case 2:
                        if (settings.slot2Active) {
                            settings.enabled = status.channel1MasterEnable;
                            settings.ledIndex = 2;
                            settings.repeatCount = status.channel1Speed;
                            settings.flashCount = status.channel1Brightness;
                        }
                        break;
                    case 3:
                        if (settings.slot3Active) {
                            settings.enabled = status.channel1MasterEnable;
                            settings.ledIndex = 3;
                            settings.startOffset = status.channel1Speed;
                            settings.tertiaryRepeat = status.channel1Brightness;
                        }
                        break;
                }
            }
            // Runs after the channel-1 block, so when both refresh for the same entry and both
            // slots match, channel 2's enabled and ledIndex win. For example, channel 1 in mode 1
            // and channel 2 in mode 2 with slot1Active and slot2Flashing both set leave ledIndex
            // at 2.
            if (!isFirstStatus && status.channel2StateRefresh) {
                switch (status.channel2Mode.ordinal()) {
                    case 0:
                        if (settings.slot0Flashing) {
                            settings.enabled = status.channel2MasterEnable;
                            settings.ledIndex = 0;
                        }
                        break;
                    case 1:
                        if (settings.slot1Flashing) {
                            settings.enabled = status.channel2MasterEnable;
                            settings.ledIndex = 1;
                            settings.primaryDelay = status.channel2Speed;
                            settings.secondaryDelay = status.channel2Brightness;
                        }
                        break;
                    case 2:
                        if (settings.slot2Flashing) {
                            settings.enabled = status.channel2MasterEnable;
                            settings.ledIndex = 2;
                            settings.repeatCount = status.channel2Speed;
                            settings.flashCount = status.channel2Brightness;
                        }
                        break;
                    case 3:
                        if (settings.slot3Flashing) {
                            settings.enabled = status.channel2MasterEnable;
                            settings.ledIndex = 3;
                            settings.startOffset = status.channel2Speed;
                            settings.tertiaryRepeat = status.channel2Brightness;
                        }
                        break;
                }
            }
            if (!isFirstStatus && status.lowVProtectionRefresh) {
                settings.ledRed = status.lowVRecovery;
                settings.ledGreen = status.lowVLLevel;
                settings.ledBlue = status.lowVLTime;
                settings.ledWhite = status.lowVLlLevel;
            }
            // Not gated by isFirstStatus, so this flag is applied on the first status as well.
            if (status.lowVStateRefresh) {
                settings.inverted = status.lowVLacking;
            }
        }
    }

    /**
     * Copies the flagged sections of an engine packet into the keypad's config. As in
     * applyStatusUpdate, only lowVState is taken from the first status.
     */
    public static void applyConfigUpdate(KeypadState keypadState, EnginePacket packet, boolean isFirstStatus) {
        if (!isFirstStatus && packet.engineOffRefresh) {
            KeypadConfig config = keypadState.config;
            config.enabled = packet.engineOffEnable;
            config.ledRed = packet.engineOffTimeout;
        }
        if (!isFirstStatus && packet.lowVProtectionRefresh) {
            KeypadConfig config = keypadState.config;
            config.ledGreen = packet.lowVRecovery;
            config.ledBlue = packet.lowVLLevel;
            config.ledWhite = packet.lowVLTime;
            config.ledAmber = packet.lowVLlLevel;
        }
        if (packet.lowVStateRefresh) {
            keypadState.config.locked = packet.lowVLacking;
        }
        if (!isFirstStatus && packet.backlightBrightnessRefresh) {
            keypadState.config.brightness = packet.backlightBrightness;
        }
    }

    /**
     * Builds 153 bytes: a leading 1, then eight 19-byte slots, one per key in order. A paired
     * key's slot holds its icon ordinal, the label's UTF-8 length capped at 17, and up to 17 label
     * bytes, zero-padded. For example, a 5-byte description gives [icon, 5, five bytes, twelve
     * zeros]. Unpaired keys leave their 19 bytes zero. state.keys must hold at least eight
     * entries.
     */
    public static byte[] encodeDeviceStates(KeypadState state) {
        byte[] result = new byte[1 + 8 * 19];
        result[0] = 1;
        int offset = 0 + 1;
        for (int i = 0; i < 8; i++) {
            DeviceSettings device = (DeviceSettings) state.keys.get(i);
            if (device.pairState == PairState.STATE_PAIRED) {
                result[offset] = (byte) device.icon.ordinal();
                offset++;
                String label = device.description;
                byte[] bytes = label == null ? new byte[0] : label.getBytes(StandardCharsets.UTF_8);
                int length = Math.min(17, bytes.length);
                result[offset] = (byte) length;
                offset++;
                System.arraycopy(bytes, 0, result, offset, length);
                // Advances by the full 17 bytes whatever the label length, so every slot starts at
                // 1 + 19 * i.
                offset += 17;
            } else
                offset += 19;
        }
        return result;
    }

    /**
     * Each status picks its settings entry by the ordinal of its key. Sections flagged for refresh
     * are copied in, and except for lowVState they are skipped on the first status.
     */
    public static void applyDeviceUpdates(KeypadState keypadState, DeviceStatus[] deviceStatuses, boolean isFirstStatus) {
        for (DeviceStatus device : deviceStatuses) {
            DeviceSettings settings = (DeviceSettings) keypadState.keys.get(device.key.ordinal());
            if (!isFirstStatus && device.pairStateRefresh) {
                PairState pairState = device.pairState;
                int childId = device.childId;
                // A not-paired report that still carries a nonzero child id is stored as paired,
                // and the reset below is skipped.
                if (pairState == PairState.STATE_NOT_PAIR && childId != 0) {
                    settings.pairState = PairState.STATE_PAIRED;
                } else {
                    // Only a paired report arriving while this entry is in the pairing state
                    // resets it and sets the light-bar icon. A repeated paired report for an entry
                    // already paired keeps its settings.
                    if (pairState == PairState.STATE_PAIRED && settings.pairState == PairState.STATE_PARING) {
                        settings.reset();
                        settings.icon = EvdeDorIcon.ICON_LIGHT_BAR;
                    }
                    settings.pairState = pairState;
                }
                settings.delay = childId;
                settings.offset = device.childSystemId;
                // An all-zero address label is stored as null. device.pairedMac itself must not be
                // null.
                settings.label = device.pairedMac.equals("00:00:00:00:00:00") ? null : device.pairedMac;
            }
            if (!isFirstStatus && device.isOverCProtectionRefresh) {
                settings.dimLevel = device.longTimeSleep;
                settings.fadeSpeed = device.overCChannel1;
                settings.strobeSpeed = device.overCChannel2;
            }
            if (!isFirstStatus && device.isBacklightRefresh) {
                settings.colorRed = device.backlightRed;
                settings.colorGreen = device.backlightGreen;
                settings.colorBlue = device.backlightBlue;
            }
            if (!isFirstStatus && device.isDefaultModeRefresh) {
                settings.slot0Active = device.modeOffChannel1Trigger;
                settings.slot0Flashing = device.modeOffChannel2Trigger;
                settings.muted = device.mode1Disable;
                settings.slot1Active = device.mode1Channel1Trigger;
                settings.slot1Flashing = device.mode1Channel2Trigger;
                settings.primaryEffect = device.channelMode1;
                settings.primaryDelay = device.speed1;
                settings.secondaryDelay = device.brightness1;
                settings.shadowEnabled = device.mode2Disable;
                settings.slot2Active = device.mode2Channel1Trigger;
                settings.slot2Flashing = device.mode2Channel2Trigger;
                settings.secondaryEffect = device.channelMode2;
                settings.repeatCount = device.speed2;
                settings.flashCount = device.brightness2;
                settings.effectOn = device.mode3Disable;
                settings.slot3Active = device.mode3Channel1Trigger;
                settings.slot3Flashing = device.mode3Channel2Trigger;
                settings.tertiaryEffect = device.channelMode3;
                settings.startOffset = device.speed3;
                settings.tertiaryRepeat = device.brightness3;
            }
            // These values apply directly, with no slot checks, unlike the per-channel updates in
            // applyStatusUpdate.
            if (!isFirstStatus && device.isCurrentStateRefresh) {
                settings.vibrate = device.masterSwitch;
                settings.enabled = device.masterEnable;
                settings.ledIndex = device.modeIndex;
            }
            if (!isFirstStatus && device.isLowVProtectionRefresh) {
                settings.ledRed = device.lowVRecovery;
                settings.ledGreen = device.lowVLLevel;
                settings.ledBlue = device.lowVLTime;
                settings.ledWhite = device.lowVLlLevel;
            }
            // Applied even on the first status, as in the other two update helpers.
            if (device.isLowVStateRefresh) {
                settings.inverted = device.lowVLacking;
            }
        }
    }

}
