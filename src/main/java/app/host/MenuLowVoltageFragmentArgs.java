/*
 * Turns the low-voltage screen's Bundle into a map holding an int vehicleId and a non-null String
 * keypadAddress. fromBundle rejects a missing key or a null address with IllegalArgumentException,
 * so anything it returns holds both values. The getters unbox or cast the values from the map, and
 * equals, hashCode and toString combine the same two values.
 */
package app.host;

import android.os.Bundle;

import java.util.HashMap;

public final class MenuLowVoltageFragmentArgs {
    public final HashMap arguments = new HashMap();

    public static MenuLowVoltageFragmentArgs fromBundle(Bundle bundle) {
        MenuLowVoltageFragmentArgs __result = new MenuLowVoltageFragmentArgs();
        // Set first so values needing this class's loader can be unparcelled when read.
        bundle.setClassLoader(MenuLowVoltageFragmentArgs.class.getClassLoader());

        // "vehicleId" argument.
        if (bundle.containsKey("vehicleId")) {
            int vehicleId;
            // A value of another type under this key reads as 0 rather than raising an error.
            vehicleId = bundle.getInt("vehicleId");
            __result.arguments.put("vehicleId", vehicleId);
        } else {
            throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
        }

        // "keypadAddress" argument.
        if (bundle.containsKey("keypadAddress")) {
            String keypadAddress;
            keypadAddress = bundle.getString("keypadAddress");
            // containsKey still reports true when null was stored, so the value itself must also
            // be checked.
            if (keypadAddress == null) {
                throw new IllegalArgumentException("Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("keypadAddress", keypadAddress);
        } else {
            throw new IllegalArgumentException("Required argument \"keypadAddress\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public int getVehicleId() {
        // Unboxing fails with NullPointerException when the map has no such entry.
        return (int) this.arguments.get("vehicleId");
    }

    public String getKeypadAddress() {
        return (String) this.arguments.get("keypadAddress");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MenuLowVoltageFragmentArgs that = (MenuLowVoltageFragmentArgs) object;
        if (this.arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
            return false;
        }
        if (getVehicleId() != that.getVehicleId()) {
            return false;
        }
        if (this.arguments.containsKey("keypadAddress") != that.arguments.containsKey("keypadAddress")) {
            return false;
        }
        // Null-aware check: both null means equal, and exactly one null means unequal.
        if (getKeypadAddress() != null ? !getKeypadAddress().equals(that.getKeypadAddress()) : that.getKeypadAddress() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Worked example: vehicleId 1 with address hash h yields 31*(31+1)+h = 992+h; a null
        // address adds 0.
        result = 31 * result + getVehicleId();
        result = 31 * result + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MenuLowVoltageFragmentArgs{"
            + "vehicleId=" + getVehicleId()
            + ", keypadAddress=" + getKeypadAddress()
            + "}";
    }
}
