/*
 * Reads the share code screen's navigation arguments out of a Bundle into a map and gives typed
 * access to them. Both a vehicle id and a non-null keypad address are required, and a missing or
 * null value throws IllegalArgumentException; equals, hashCode and toString are built on the same
 * two entries.
 */
package app.host;

import android.os.Bundle;

import java.util.HashMap;

public final class MenuShareCodeArgs {
    public final HashMap arguments = new HashMap();
    public static MenuShareCodeArgs fromBundle(Bundle bundle) {
        final MenuShareCodeArgs args = new MenuShareCodeArgs();
        // The class loader is set before any value is read from the bundle.
        bundle.setClassLoader(MenuShareCodeArgs.class.getClassLoader());
        // The vehicle id is checked first, so a bundle lacking both keys reports the missing
        // vehicleId.
        if(bundle.containsKey("vehicleId"))
        {
            args.arguments.put("vehicleId", bundle.getInt("vehicleId"));
            if(!bundle.containsKey("keypadAddress"))
            {
                throw new IllegalArgumentException("Required argument \"keypadAddress\" is missing and does not have an android:defaultValue");
            }
            final String keypadAddress = bundle.getString("keypadAddress");
            if (keypadAddress == null) {
                throw new IllegalArgumentException("Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
            }
            args.arguments.put("keypadAddress", keypadAddress);
            return args;
        }
        throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
    }
    /**
     * Unboxes the stored Integer, so it needs an instance filled by fromBundle; on a bare new
     * instance the map lookup returns null and unboxing throws NullPointerException.
     */
    public final int getVehicleId() { return ((Integer)this.arguments.get("vehicleId")).intValue(); }
    public final String getKeypadAddress() { return (String)this.arguments.get("keypadAddress"); }
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        } else if(object != null && this.getClass() == object.getClass()) {
            MenuShareCodeArgs other = (MenuShareCodeArgs)object;
            // Presence of each key is compared before its value, and addresses are compared with
            // equals, with two nulls counting as equal.
            if(this.arguments.containsKey("vehicleId") != other.arguments.containsKey("vehicleId")) {
                return false;
            } else if(this.getVehicleId() != other.getVehicleId()) {
                return false;
            } else if(this.arguments.containsKey("keypadAddress") != other.arguments.containsKey("keypadAddress")) {
                return false;
            } else {
                if(this.getKeypadAddress() != null) {
                    return this.getKeypadAddress().equals(other.getKeypadAddress());
                } else {
                    return other.getKeypadAddress() == null;
                }
            }
        } else {
            return false;
        }
    }
    /**
     * Example: vehicleId 5 with a null address gives (5 + 31) * 31 + 0 = 1116.
     */
    public final int hashCode() { return (this.getVehicleId() + 31) * 31 + (this.getKeypadAddress() != null?this.getKeypadAddress().hashCode():0); }
    public final String toString() { return new StringBuilder("MenuShareCodeFragmentArgs{vehicleId=").append(this.getVehicleId()).append(", keypadAddress=").append(this.getKeypadAddress()).append("}").toString(); }
}
