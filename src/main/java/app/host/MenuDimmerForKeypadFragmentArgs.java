/*
 * Reads the dimmer screen's navigation arguments, an int vehicleId and a non-null String
 * keypadAddress, from a Bundle into a map. fromBundle is what fills the map: it throws
 * IllegalArgumentException when either key is missing or the address is null, so every instance it
 * returns has both entries. The getters unbox or cast the values from the map, and equals,
 * hashCode and toString are defined over those same two values.
 */
package app.host;

import android.os.Bundle;

import java.util.HashMap;

public final class MenuDimmerForKeypadFragmentArgs {
    public final HashMap arguments = new HashMap();

    public static MenuDimmerForKeypadFragmentArgs fromBundle(Bundle bundle) {
        MenuDimmerForKeypadFragmentArgs __result = new MenuDimmerForKeypadFragmentArgs();
        // The loader must be set before reading so that any parcelled values can be rebuilt.
        bundle.setClassLoader(MenuDimmerForKeypadFragmentArgs.class.getClassLoader());

        // "vehicleId" argument.
        if (bundle.containsKey("vehicleId")) {
            int vehicleId;
            // If the key holds a value of another type, getInt yields 0 instead of throwing.
            vehicleId = bundle.getInt("vehicleId");
            __result.arguments.put("vehicleId", vehicleId);
        } else {
            throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
        }

        // "keypadAddress" argument.
        if (bundle.containsKey("keypadAddress")) {
            String keypadAddress;
            keypadAddress = bundle.getString("keypadAddress");
            // A key that is present can still hold null, so containsKey alone does not prove the
            // value exists.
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
        // Unboxing throws NullPointerException if the map lacks this key.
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
        MenuDimmerForKeypadFragmentArgs that = (MenuDimmerForKeypadFragmentArgs) object;
        if (this.arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
            return false;
        }
        if (getVehicleId() != that.getVehicleId()) {
            return false;
        }
        if (this.arguments.containsKey("keypadAddress") != that.arguments.containsKey("keypadAddress")) {
            return false;
        }
        // Two null addresses compare as equal; a null address never equals a non-null one.
        if (getKeypadAddress() != null ? !getKeypadAddress().equals(that.getKeypadAddress()) : that.getKeypadAddress() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Worked example: vehicleId 2 and an address with hash h give 31*(31+2)+h = 1023+h; a null
        // address contributes 0.
        result = 31 * result + getVehicleId();
        result = 31 * result + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MenuDimmerForKeypadFragmentArgs{"
            + "vehicleId=" + getVehicleId()
            + ", keypadAddress=" + getKeypadAddress()
            + "}";
    }
}
