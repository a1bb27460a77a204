/*
 * Turns a BLE advertisement into an immutable set of beacon fields. parse checks the scan record
 * and packs the advertised name plus 17 raw advertisement bytes into one 24-byte array. The
 * constructor then slices that array into name, company id, MAC, cascade message, device type and
 * password.
 */
package app.ledcontrol;

import android.bluetooth.le.ScanRecord;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ble.model.DeviceType2;
import app.ble.registry.ParamUtils;

public final class BeaconInfo {

    @NonNull
    public final String deviceName;
    @NonNull
    public final byte[] companyId;
    @NonNull
    public final String deviceMac;
    @NonNull
    public final byte[] cascadeMsg;
    @NonNull
    public final DeviceType2 deviceType;
    @NonNull
    public final byte[] devicePassword;
    /** The advertised MAC, the beacon's identity in lists. */
    @NonNull
    public final String id;

    /**
     * Returns null instead of throwing in these cases: a missing record, name or raw byte array; a
     * record whose bytes at offsets 5 and 6 are not 0x90 and 0x80; and any exception while packing
     * or slicing.
     */
    public static BeaconInfo parse(ScanRecord scanRecord) {
        if (scanRecord == null) {
            return null;
        }

        String deviceName = scanRecord.getDeviceName();
        if (deviceName == null) {
            return null;
        }

        byte[] bytes = scanRecord.getBytes();
        if (bytes == null) {
            return null;
        }
        if (bytes[5] != (byte) 0x90 || bytes[6] != (byte) 0x80) {
            return null;
        }

        try {
            // The name uses the platform default charset and is cut to 7 bytes, zero-padded. Raw
            // offsets 5..21 land at 7..23, so the checked byte pair becomes companyId.
            byte[] deviceNameBytes = deviceName.getBytes();
            byte[] beacon = new byte[24];
            System.arraycopy(deviceNameBytes, 0, beacon, 0, Math.min(deviceNameBytes.length, 7));
            System.arraycopy(bytes, 5, beacon, 7, 17);

            return new BeaconInfo(beacon);
        } catch (Exception ignored) {
        }

        return null;
    }

    // Layout: name [0-6], company id [7-8], MAC [9-14], cascade message [15-16], device type [17], password [18-23]
    public BeaconInfo(@NonNull byte[] beacon) {
        // trailing zero bytes of the name are dropped; an all-zero name becomes ""
        int index_end = -1;
        // Scans down from byte 6; e.g. name bytes "AB" followed by five zeros give index_end 1 and
        // a 2-byte name.
        for (int i = 6; i >= 0; i--) {
            if (beacon[i] != 0) {
                index_end = i;
                break;
            }
        }
        // Uses the platform default charset; later reads need at least 24 bytes in beacon.
        deviceName = new String(beacon, 0, index_end - 0 + 1);

        companyId = new byte[2];
        System.arraycopy(beacon, 7, companyId, 0, 2);

        deviceMac = String.format("%02X:%02X:%02X:%02X:%02X:%02X", beacon[9], beacon[10], beacon[11], beacon[12], beacon[13], beacon[14]);

        cascadeMsg = new byte[2];
        System.arraycopy(beacon, 15, cascadeMsg, 0, 2);

        // A name of exactly X_00000 forces TYPE_ROCK_LIGHT whatever byte 17 holds; otherwise byte
        // 17 is looked up as 0..255.
        deviceType = deviceName.equals("X_00000") ? DeviceType2.TYPE_ROCK_LIGHT : DeviceType2.fromValue(beacon[17] & 0xFF);

        devicePassword = new byte[6];
        System.arraycopy(beacon, 18, devicePassword, 0, 6);
        id = deviceMac;
    }

    @NonNull
    @Override
    public String toString() {
        // LinkedHashMap keeps fields in declaration order, with byte arrays shown as hex.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("deviceName", deviceName);
        map.put("companyId", ParamUtils.toHexString(companyId));
        map.put("deviceMac", deviceMac);
        map.put("cascadeMsg", ParamUtils.toHexString(cascadeMsg));
        map.put("deviceType", deviceType);
        map.put("devicePassword", ParamUtils.toHexString(devicePassword));

        return map.toString();
    }
}
