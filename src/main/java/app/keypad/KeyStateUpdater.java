package app.keypad;

import app.device.DeviceSettings;
import state.KeypadState;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets masterEnable on the listed keys of one stored keypad and writes back only the keys it
 * changed.
 */
public final class KeyStateUpdater implements Runnable {
    public final DeviceConnectionManager device;
    public final int pageId;
    public final boolean selected;
    public final String address;
    public final Integer[] keyIndices;

    public KeyStateUpdater(DeviceConnectionManager deviceConnectionManager, int i, String str, Integer[] numArr, boolean z) {
        this.device = deviceConnectionManager;
        this.pageId = i;
        this.address = str;
        this.keyIndices = numArr;
        this.selected = z;
    }

    @Override
    public final void run() {
        DeviceConnectionManager deviceConnectionManager = this.device;
        int i = this.pageId;
        String str = this.address;
        Integer[] numArr = this.keyIndices;
        boolean z = this.selected;
        KeypadState keypadState = deviceConnectionManager.database.keypadDao().getKeypad(i, str).get();
        List arrayList = new ArrayList();
        for (Integer num : numArr) {
            // Each entry of keyIndices must be a valid position in keys, or get throws.
            DeviceSettings deviceSettings = keypadState.keys.get(num.intValue());
            // Keys with masterSwitch set are left unchanged and are not written.
            if (!deviceSettings.vibrate) {
                deviceSettings.enabled = z;
                arrayList.add(deviceSettings);
            }
        }
        // Skips the write when the array is empty or every listed key was skipped.
        if (arrayList.size() > 0) {
            deviceConnectionManager.database.keypadDao().updateKeys((DeviceSettings[]) arrayList.toArray(new DeviceSettings[0])).await();
        }
    }
}
