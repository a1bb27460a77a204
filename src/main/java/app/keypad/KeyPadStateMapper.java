/*
 * Serves two separate paths that cast the same fields to different types. apply needs owner to be
 * a DeviceConnectionManager and keyPadAddress to be a String: it turns a KeypadState into one
 * Single per device whose keys need changing and merges their Integer[] results. handleState needs
 * owner to be a GatewayCallback and keyPadAddress to be a CascadeDevice: it reports a status and,
 * on status 1, clears the device's callbacks and its group. An instance built for one path throws
 * ClassCastException on the other.
 */
package app.keypad;

import cascade.ble.CascadeDevice;
import com.zennolia.projectx.model.DeviceType;
import app.device.DeviceSettings;
import app.host.DisplayValueMapper;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import state.KeypadState;
import devices.DeviceGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class KeyPadStateMapper implements io.reactivex.functions.Function {
    public final Object owner;
    public final boolean enabled;
    public final String address;
    public final Object keyPadAddress;

    public KeyPadStateMapper(Object owner, boolean enabled, String address, Object keyPadAddress) {
        this.owner = owner;
        this.enabled = enabled;
        this.address = address;
        this.keyPadAddress = keyPadAddress;
    }

    @Override
    public final Object apply(Object obj) {
        DeviceConnectionManager connectionManager = (DeviceConnectionManager) this.owner;
        boolean enabled = this.enabled;
        String address = this.address;
        String keyPadAddress = (String) this.keyPadAddress;
        KeypadState keypadState = (KeypadState) obj;
        Objects.requireNonNull(connectionManager);
        List arrayList = new ArrayList();
        int firstKey = 0;
        // On this keypad type, keys 0 to 7 are handled together by one pairing task, and the
        // per-key loop starts at 8.
        if (keypadState.deviceType == DeviceType.KEYPAD_WITH_GHOST_BOX) {
            firstKey = 8;
            // The pairing task is queued only when keys 0 to 7 pass checkKeysConnected and
            // hasKeyWithSlave for that range differs from enabled.
            if (keypadState.checkKeysConnected(0, 7) && keypadState.hasKeyWithSlave(0, 7) != enabled) {
                Objects.requireNonNull(address, "node0Address is null");
                Objects.requireNonNull(keyPadAddress, "keyPadAddress is null");
                arrayList.add(DeviceConnectionManager.fromCallableOnIo(new PairKeysTask(connectionManager,address,keyPadAddress)));
            }
        }
        int lastKey = keypadState.lastKeyIndex();
        Map hashMap = new HashMap();
        // lastKeyIndex is inclusive. Keys that need a change are grouped by label, so one task
        // covers each labelled device; for example, keys 8 and 9 labelled A and key 10 labelled B
        // give two ApplyLedTasks.
        while (firstKey <= lastKey) {
            DeviceSettings deviceSettings = (DeviceSettings) keypadState.keys.get(firstKey);
            if (keypadState.checkKeysConnected(firstKey, firstKey) && keypadState.hasKeyWithSlave(firstKey, firstKey) != enabled) {
                List list = (List) hashMap.get(deviceSettings.label);
                if (list == null) {
                    list = new ArrayList();
                    hashMap.put(deviceSettings.label, list);
                }
                list.add(deviceSettings);
            }
            firstKey++;
        }
        // HashMap iteration order sets the order of the tasks, and so the order of the merged
        // results across labels.
        for (List list : (Collection<List>) hashMap.values()) {
            DeviceSettings[] keys = (DeviceSettings[]) list.toArray(new DeviceSettings[0]);
            Objects.requireNonNull(address, "node0Address is null");
            Objects.requireNonNull(keys, "keyPadKeyArr is null");
            if (keys.length == 0) {
                throw new IllegalArgumentException("keyPadKeyArr.length must > 0");
            }
            arrayList.add(DeviceConnectionManager.fromCallableOnIo(new ApplyLedTask(connectionManager,keys,enabled,address)));
        }
        // With no tasks, an empty array is emitted directly. Otherwise zip waits for every task
        // and joins their arrays in list order, and an error from any task fails the whole result.
        return arrayList.size() == 0 ? Single.just(new Integer[0]) : Single.zip((List<Single<Integer[]>>) arrayList, parts -> {
            List<Integer> all = new ArrayList<>();
            for (Object part : parts) {
                all.addAll(Arrays.asList((Integer[]) part));
            }
            return all.toArray(new Integer[0]);
        });
    }

    /**
     * Used only with a GatewayCallback owner and a CascadeDevice in keyPadAddress.
     */
    public final void handleState(int status) {
        DeviceConnectionManager.GatewayCallback gatewayCallback = (DeviceConnectionManager.GatewayCallback) this.owner;
        boolean enabled = this.enabled;
        String address = this.address;
        CascadeDevice cascadeDevice = (CascadeDevice) this.keyPadAddress;
        int clinitMarker = DeviceConnectionManager.GatewayCallback.mode;
        Objects.requireNonNull(gatewayCallback);
        // The device state is reported only when enabled is false; a drop (status 1) always is,
        // so the screens holding the link can reconnect.
        if (!enabled || status == 1) {
            gatewayCallback.controller.notifyDeviceState(address, DeviceConnectionManager.toDeviceState(status));
        }
        // Status 1: drop the device's pending callbacks and refresh its group
        if (status == 1) {
            cascadeDevice.callback2 = null;
            cascadeDevice.callback = null;
            cascadeDevice.listener = null;
            DeviceGroup deviceGroup = gatewayCallback.controller.groups.get(address);
            if (deviceGroup != null) {
                // The clear runs on the group's own scheduler, members are notified on the Android
                // main thread, and errors go to ERROR_SINK_ONE; the empty subscribe callback only
                // starts the chain.
                Single.fromCallable(deviceGroup::clear).subscribeOn(deviceGroup.scheduler).observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess(deviceGroup::notifyMembers).doOnError(DisplayValueMapper.ERROR_SINK_ONE::accept).subscribe((members, error) -> { });
            }
        }
    }
}
