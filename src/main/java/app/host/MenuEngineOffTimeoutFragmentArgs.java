/*
 * Pulls the engine-off timeout screen's arguments out of a Bundle: an int vehicleId and a non-null
 * String keypadAddress, kept in a map. fromBundle fails with IllegalArgumentException when either
 * key is missing or the address is null, so a result from it always carries both. The getters cast
 * the values back out of the map, and equality, hashing and the string form are based on both
 * values.
 */
package app.host;

import android.os.Bundle;

import java.util.HashMap;

public final class MenuEngineOffTimeoutFragmentArgs {
    public final HashMap arguments = new HashMap();

    public static MenuEngineOffTimeoutFragmentArgs fromBundle(Bundle bundle) {
        MenuEngineOffTimeoutFragmentArgs __result = new MenuEngineOffTimeoutFragmentArgs();
        // Reading happens only after the class loader is set, so parcelled values can be rebuilt.
        bundle.setClassLoader(MenuEngineOffTimeoutFragmentArgs.class.getClassLoader());

        // "vehicleId" argument.
        if (bundle.containsKey("vehicleId")) {
            int vehicleId;
            // getInt gives 0 instead of failing when this key holds a value of another type.
            vehicleId = bundle.getInt("vehicleId");
            __result.arguments.put("vehicleId", vehicleId);
        } else {
            throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
        }

        // "keypadAddress" argument.
        if (bundle.containsKey("keypadAddress")) {
            String keypadAddress;
            keypadAddress = bundle.getString("keypadAddress");
            // A key can be present and still hold null, so this check comes on top of containsKey.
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
        // With no entry under this key, unboxing the map's value throws NullPointerException.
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
        MenuEngineOffTimeoutFragmentArgs that = (MenuEngineOffTimeoutFragmentArgs) object;
        if (this.arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
            return false;
        }
        if (getVehicleId() != that.getVehicleId()) {
            return false;
        }
        if (this.arguments.containsKey("keypadAddress") != that.arguments.containsKey("keypadAddress")) {
            return false;
        }
        // Handles null on either side: two null addresses are equal, and one null with one
        // non-null address is not.
        if (getKeypadAddress() != null ? !getKeypadAddress().equals(that.getKeypadAddress()) : that.getKeypadAddress() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For example, vehicleId 7 and an address hashing to h give 31*(31+7)+h = 1178+h; a null
        // address adds nothing.
        result = 31 * result + getVehicleId();
        result = 31 * result + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MenuEngineOffTimeoutFragmentArgs{"
            + "vehicleId=" + getVehicleId()
            + ", keypadAddress=" + getKeypadAddress()
            + "}";
    }
}
