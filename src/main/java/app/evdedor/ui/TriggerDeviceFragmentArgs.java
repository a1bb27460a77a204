/*
 * Rebuilds a destination's four arguments from a Bundle. fromBundle rejects a Bundle that is
 * missing any key, and it rejects a null keypadAddress. Accepted values go into a map keyed by
 * argument name. The getters, equals, hashCode and toString then read only from that map.
 */
package app.evdedor.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class TriggerDeviceFragmentArgs {
    /**
     * Filled only by fromBundle, which stores the int values boxed as Integer and the addresses as
     * String.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Leaves the map empty. On such an instance, the int getters throw NullPointerException when
     * they unbox the missing value.
     */
    public TriggerDeviceFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static TriggerDeviceFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TriggerDeviceFragmentArgs __result = new TriggerDeviceFragmentArgs();
        // Set before any read, because a Bundle uses its class loader when it unparcels its
        // contents.
        bundle.setClassLoader(TriggerDeviceFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("vehicleId")) {
            int vehicleId;
            // getInt would return 0 for a missing key, so the containsKey check above is what
            // turns a missing key into an error instead of a silent 0.
            vehicleId = bundle.getInt("vehicleId");
            __result.arguments.put("vehicleId", vehicleId);
        } else {
            throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("keypadAddress")) {
            String keypadAddress;
            keypadAddress = bundle.getString("keypadAddress");
            // The key may be present but mapped to null. That case is rejected here separately
            // from the missing-key case.
            if (keypadAddress == null) {
                throw new IllegalArgumentException("Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("keypadAddress", keypadAddress);
        } else {
            throw new IllegalArgumentException("Required argument \"keypadAddress\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("keypadKeyIndex")) {
            int keypadKeyIndex;
            keypadKeyIndex = bundle.getInt("keypadKeyIndex");
            __result.arguments.put("keypadKeyIndex", keypadKeyIndex);
        } else {
            throw new IllegalArgumentException("Required argument \"keypadKeyIndex\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("evdeDorAddress")) {
            String evdeDorAddress;
            evdeDorAddress = bundle.getString("evdeDorAddress");
            // Unlike keypadAddress, a null evdeDorAddress is accepted and stored.
            __result.arguments.put("evdeDorAddress", evdeDorAddress);
        } else {
            throw new IllegalArgumentException("Required argument \"evdeDorAddress\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Unboxes the stored Integer, so this assumes the map was filled by fromBundle.
     */
    public int getVehicleId() {
        return (Integer) arguments.get("vehicleId");
    }

    @NonNull
    public String getKeypadAddress() {
        return (String) arguments.get("keypadAddress");
    }

    public int getKeypadKeyIndex() {
        return (Integer) arguments.get("keypadKeyIndex");
    }

    public String getEvdeDorAddress() {
        return (String) arguments.get("evdeDorAddress");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        TriggerDeviceFragmentArgs that = (TriggerDeviceFragmentArgs) object;
        // Same per-argument pattern throughout: key presence must match on both sides, then the
        // values must be equal, with nulls handled for the two strings.
        if (arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
            return false;
        }
        if (getVehicleId() != that.getVehicleId()) {
            return false;
        }
        if (arguments.containsKey("keypadAddress") != that.arguments.containsKey("keypadAddress")) {
            return false;
        }
        if (getKeypadAddress() != null ? !getKeypadAddress().equals(that.getKeypadAddress()) : that.getKeypadAddress() != null) {
            return false;
        }
        if (arguments.containsKey("keypadKeyIndex") != that.arguments.containsKey("keypadKeyIndex")) {
            return false;
        }
        if (getKeypadKeyIndex() != that.getKeypadKeyIndex()) {
            return false;
        }
        if (arguments.containsKey("evdeDorAddress") != that.arguments.containsKey("evdeDorAddress")) {
            return false;
        }
        return getEvdeDorAddress() != null ? getEvdeDorAddress().equals(that.getEvdeDorAddress()) : that.getEvdeDorAddress() == null;
    }

    @Override
    public int hashCode() {
        // Same 31-multiplier fold as equals, in the same field order. Example: vehicleId 4 gives
        // 31 + 4 = 35 after the first step, and a null evdeDorAddress adds 0.
        int result = 1;
        result = 31 * result + getVehicleId();
        result = 31 * result + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0);
        result = 31 * result + getKeypadKeyIndex();
        result = 31 * result + (getEvdeDorAddress() != null ? getEvdeDorAddress().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TriggerDeviceFragmentArgs{"
                + "vehicleId=" + getVehicleId()
                + ", keypadAddress=" + getKeypadAddress()
                + ", keypadKeyIndex=" + getKeypadKeyIndex()
                + ", evdeDorAddress=" + getEvdeDorAddress()
                + "}";
    }
}
