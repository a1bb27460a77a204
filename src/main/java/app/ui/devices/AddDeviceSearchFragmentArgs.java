/*
 * Turns a navigation Bundle into a typed holder for three screen arguments and gives them back
 * through getters. fromBundle is the way in: it checks that vehicleId, keypadAddress and
 * keypadKeyIndex are each present, rejects a null keypadAddress, and copies the values into the
 * arguments map under the same names. The getters unbox from that map, and equals, hashCode and
 * toString are all built on the getters, so they see only what fromBundle stored.
 */
package app.ui.devices;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class AddDeviceSearchFragmentArgs {
    /**
     * Keys are the argument names and int values are held boxed as Integer. A getter on a key that
     * was never put casts null to int and throws NullPointerException.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Leaves the map empty; only fromBundle fills it.
     */
    public AddDeviceSearchFragmentArgs() {
    }

    @NonNull
    static public AddDeviceSearchFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AddDeviceSearchFragmentArgs result = new AddDeviceSearchFragmentArgs();
        // The class loader is set before any value is read, so unparcelling the bundle uses this
        // class's loader.
        bundle.setClassLoader(AddDeviceSearchFragmentArgs.class.getClassLoader());
        // Presence is checked first because getInt returns 0 for an absent key, which would hide a
        // missing argument.
        if (bundle.containsKey("vehicleId")) {
            int vehicleId;
            vehicleId = bundle.getInt("vehicleId");
            result.arguments.put("vehicleId", vehicleId);
        } else {
            throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("keypadAddress")) {
            String keypadAddress;
            keypadAddress = bundle.getString("keypadAddress");
            // A key that is present but holds null is refused too, so a fromBundle call that
            // returns never stores a null keypadAddress.
            if (keypadAddress == null) {
                throw new IllegalArgumentException("Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
            }
            result.arguments.put("keypadAddress", keypadAddress);
        } else {
            throw new IllegalArgumentException("Required argument \"keypadAddress\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("keypadKeyIndex")) {
            int keypadKeyIndex;
            keypadKeyIndex = bundle.getInt("keypadKeyIndex");
            result.arguments.put("keypadKeyIndex", keypadKeyIndex);
        } else {
            throw new IllegalArgumentException("Required argument \"keypadKeyIndex\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public int getVehicleId() {
        return (int) arguments.get("vehicleId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getKeypadAddress() {
        return (String) arguments.get("keypadAddress");
    }

    @SuppressWarnings("unchecked")
    public int getKeypadKeyIndex() {
        return (int) arguments.get("keypadKeyIndex");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AddDeviceSearchFragmentArgs that = (AddDeviceSearchFragmentArgs) object;
        if (arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
            return false;
        }
        if (getVehicleId() != that.getVehicleId()) {
            return false;
        }
        if (arguments.containsKey("keypadAddress") != that.arguments.containsKey("keypadAddress")) {
            return false;
        }
        if ((getKeypadAddress() != null) ? !getKeypadAddress().equals(that.getKeypadAddress()) : that.getKeypadAddress() != null) {
            return false;
        }
        if (arguments.containsKey("keypadKeyIndex") != that.arguments.containsKey("keypadKeyIndex")) {
            return false;
        }
        if (getKeypadKeyIndex() != that.getKeypadKeyIndex()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: vehicleId 7, keypadAddress null and keypadKeyIndex 2 give 31*1+7=38, then
        // 38*31+0=1178, then 1178*31+2=36520.
        result = 31 * result + getVehicleId();
        result = 31 * result + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0);
        result = 31 * result + getKeypadKeyIndex();
        return result;
    }

    @Override
    public String toString() {
        return "AddDeviceSearchFragmentArgs{"
                + "vehicleId=" + getVehicleId()
                + ", keypadAddress=" + getKeypadAddress()
                + ", keypadKeyIndex=" + getKeypadKeyIndex()
                + "}";
    }
}
