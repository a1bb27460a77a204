/*
 * Reads the two navigation arguments of the button-count screen from a Bundle and holds them in a
 * map: an int vehicleId and a non-null String keypadAddress. fromBundle throws
 * IllegalArgumentException if either key is absent or the address is null, so every instance it
 * returns holds both values. The getters read the values back from the map, and equals, hashCode
 * and toString all work from those two values.
 */
package app.host;

import android.os.Bundle;

import java.util.HashMap;

public final class MenuButtonNumberFragmentArgs {
    public final HashMap arguments = new HashMap();

    public static MenuButtonNumberFragmentArgs fromBundle(Bundle bundle) {
        MenuButtonNumberFragmentArgs __result = new MenuButtonNumberFragmentArgs();
        // Sets the class loader used for unparcelling before any key is read.
        bundle.setClassLoader(MenuButtonNumberFragmentArgs.class.getClassLoader());

        // "vehicleId" argument.
        if (bundle.containsKey("vehicleId")) {
            int vehicleId;
            // Bundle.getInt returns 0 for a value of another type stored under this key, rather
            // than failing.
            vehicleId = bundle.getInt("vehicleId");
            __result.arguments.put("vehicleId", vehicleId);
        } else {
            throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
        }

        // "keypadAddress" argument.
        if (bundle.containsKey("keypadAddress")) {
            String keypadAddress;
            keypadAddress = bundle.getString("keypadAddress");
            // containsKey is true even when null was stored, so a separate null check is needed.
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
        // Unboxes the stored Integer; on a map without this key the unboxing throws
        // NullPointerException.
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
        MenuButtonNumberFragmentArgs that = (MenuButtonNumberFragmentArgs) object;
        if (this.arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
            return false;
        }
        if (getVehicleId() != that.getVehicleId()) {
            return false;
        }
        if (this.arguments.containsKey("keypadAddress") != that.arguments.containsKey("keypadAddress")) {
            return false;
        }
        // Null-safe comparison: two null addresses count as equal, while a null and a non-null
        // address do not.
        if (getKeypadAddress() != null ? !getKeypadAddress().equals(that.getKeypadAddress()) : that.getKeypadAddress() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Combines with multiplier 31: vehicleId 5 and an address with hash h give 31*(31*1+5)+h =
        // 1116+h, and a null address adds 0.
        result = 31 * result + getVehicleId();
        result = 31 * result + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MenuButtonNumberFragmentArgs{"
            + "vehicleId=" + getVehicleId()
            + ", keypadAddress=" + getKeypadAddress()
            + "}";
    }
}
