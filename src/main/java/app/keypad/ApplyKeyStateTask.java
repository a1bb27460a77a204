/*
 * Applies a level and rate to a keypad key and saves them. When on is set, the key's label names a
 * device. The keys that findKeys returns for that label are sent to the keypad as DeviceStatus
 * entries; when there are none, a single ConfigPacket is written to the labelled device itself.
 * The keypad is then read again, and the keys that findKeys returns with true get fadeSpeed and
 * strobeSpeed. When on is clear, only the one stored key is updated and nothing is sent.
 */
package app.keypad;

import app.device.DeviceSettings;
import app.ledcontrol.ConfigPacket;
import app.ledcontrol.DeviceStatus;
import state.KeypadState;
import types.DeviceKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ApplyKeyStateTask implements io.reactivex.functions.Action {
    public final DeviceConnectionManager controller;
    public final boolean on;
    public final int slot;
    public final String address;
    public final int keyIndex;
    public final int level;
    public final int rate;
    public final String keyPadAddress;

    public ApplyKeyStateTask(DeviceConnectionManager controller, boolean on, int slot, String address, int keyIndex, int level, int rate, String keyPadAddress) {
        this.controller = controller;
        this.on = on;
        this.slot = slot;
        this.address = address;
        this.keyIndex = keyIndex;
        this.level = level;
        this.rate = rate;
        this.keyPadAddress = keyPadAddress;
    }

    @Override
    public final void run() {
        try {
            // Keys to save at the end, filled by one branch or the other.
            List arrayList = new ArrayList();
            if (this.on) {
                // Blocking read of the stored keypad; keyIndex must be a valid index into keys, or
                // get throws before anything is sent.
                KeypadState keypadState = (KeypadState) this.controller.database.deviceDao().getKeypad(this.slot, this.address).a();
                DeviceSettings deviceSettings = (DeviceSettings) keypadState.keys.get(this.keyIndex);
                Object obj = deviceSettings.label;
                // A key without a label stops the task here, before any device write or save.
                Objects.requireNonNull(obj, "keyIndex " + this.keyIndex + " evdeDorAddress is null");
                ArrayList arrayList2 = new ArrayList();
                for (DeviceSettings deviceSettings2 : keypadState.findKeys((String) obj, this.keyIndex, false)) {
                    // Each matched key's stored index picks its DeviceKey by position; an index
                    // past the enum's range throws ArrayIndexOutOfBoundsException.
                    DeviceKey deviceKey = DeviceKey.values()[deviceSettings2.index];
                    Objects.requireNonNull(deviceKey, "key is null");
                    DeviceStatus deviceStatus = new DeviceStatus(deviceKey);
                    // Every status carries the dim level of the key at keyIndex, not the matched
                    // key's own level.
                    deviceStatus.longTimeSleep = deviceSettings.dimLevel;
                    deviceStatus.overCChannel1 = this.level;
                    deviceStatus.overCChannel2 = this.rate;
                    deviceStatus.unparsed = false;
                    deviceStatus.isOverCProtectionRefresh = true;
                    arrayList2.add(deviceStatus);
                }
                if (arrayList2.size() > 0) {
                    // A failed write comes back as an error in the result and is thrown, so the
                    // database is not updated.
                    Exception exception = (Exception) this.controller.requireDevice(this.keyPadAddress, this.address).setStatuses(this.address, (DeviceStatus[]) arrayList2.toArray(new DeviceStatus[0])).error;
                    if (exception != null) {
                        throw exception;
                    }
                } else {
                    // With no matched keys, the same values go to the labelled device as one
                    // config packet.
                    ConfigPacket configPacket = new ConfigPacket();
                    configPacket.longTimeSleep = deviceSettings.dimLevel;
                    configPacket.overCChannel1 = this.level;
                    configPacket.overCChannel2 = this.rate;
                    configPacket.isEmpty = false;
                    configPacket.overCProtectionRefresh = true;
                    Exception exception = (Exception) this.controller.requireDevice(this.keyPadAddress, (String) obj).writeConfig((String) obj, configPacket).error;
                    if (exception != null) {
                        throw exception;
                    }
                }
                // The second read and findKeys with true decide which stored keys are saved, and
                // they can differ from the keys sent above.
                keypadState = (KeypadState) this.controller.database.deviceDao().getKeypad(this.slot, this.address).a();
                obj = ((DeviceSettings) keypadState.keys.get(this.keyIndex)).label;
                Objects.requireNonNull(obj, "keyIndex " + this.keyIndex + " evdeDorAddress is null");
                arrayList.addAll(keypadState.findKeys((String) obj, Integer.valueOf(this.keyIndex), true));
            } else {
                arrayList.add((DeviceSettings) this.controller.database.deviceDao().getKey(this.slot, this.address, this.keyIndex).a());
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                DeviceSettings deviceSettings3 = (DeviceSettings) it.next();
                deviceSettings3.fadeSpeed = this.level;
                deviceSettings3.strobeSpeed = this.rate;
            }
            this.controller.database.deviceDao().updateVehicles((DeviceSettings[]) arrayList.toArray(new DeviceSettings[0])).c();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows the caught throwable unchanged through an unchecked generic cast; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
