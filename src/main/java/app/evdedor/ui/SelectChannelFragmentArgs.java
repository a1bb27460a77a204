/*
 * Builds and holds navigation arguments for a channel-selection screen. fromBundle validates the
 * Bundle key by key and copies each value into the arguments map, and the getters read them back
 * with casts. An instance is therefore only fully usable when built by fromBundle. equals and
 * hashCode cover all four values, so argument sets from two separate Bundles compare as equal when
 * their contents match.
 */
package app.evdedor.ui;

import android.os.Bundle;

import java.util.HashMap;

/**
 * Navigation arguments read from a Bundle. vehicleId, keypadAddress and keypadKeyIndex are
 * required. evdeDorAddress must be present as a key but may hold null.
 */
public final class SelectChannelFragmentArgs {
    /**
     * Untyped map from argument name to value. vehicleId and keypadKeyIndex are stored boxed as
     * Integer, and the two addresses as String.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Throws IllegalArgumentException naming the first missing argument. Arguments are checked in
     * the order vehicleId, keypadAddress, keypadKeyIndex, evdeDorAddress.
     */
    private static boolean hasKey(Bundle bundle, String key) {
        // Setting the class loader before the first lookup lets the Bundle unparcel its contents.
        // This is done only once, at the vehicleId check.
        bundle.setClassLoader(SelectChannelFragmentArgs.class.getClassLoader());
        return bundle.containsKey(key);
    }

    /**
     * Stores value under key and then reports whether nextKey is present. This lets fromBundle
     * chain a store and the following check in one condition.
     */
    private static boolean putAndHasKey(int value, java.util.HashMap arguments, String key, Bundle bundle, String nextKey) {
        arguments.put(key, value);
        return bundle.containsKey(nextKey);
    }

    /**
     * Each value is stored before the next key is checked. A failure throws away a partly filled
     * instance along with the exception.
     */
    public static SelectChannelFragmentArgs fromBundle(Bundle bundle) {
        SelectChannelFragmentArgs result = new SelectChannelFragmentArgs();
        if (!hasKey(bundle, "vehicleId")) {
            throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
        } else if (!putAndHasKey(bundle.getInt("vehicleId"), result.arguments, "vehicleId", bundle, "keypadAddress")) {
            throw new IllegalArgumentException("Required argument \"keypadAddress\" is missing and does not have an android:defaultValue");
        } else {
            // getString returns null both for a stored null and for a non-String value, so both
            // are rejected here.
            String keypadAddress = bundle.getString("keypadAddress");
            if (keypadAddress == null) {
                throw new IllegalArgumentException("Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
            } else {
                result.arguments.put("keypadAddress", keypadAddress);
                if (!bundle.containsKey("keypadKeyIndex")) {
                    throw new IllegalArgumentException("Required argument \"keypadKeyIndex\" is missing and does not have an android:defaultValue");
                } else if (!putAndHasKey(bundle.getInt("keypadKeyIndex"), result.arguments, "keypadKeyIndex", bundle, "evdeDorAddress")) {
                    throw new IllegalArgumentException("Required argument \"evdeDorAddress\" is missing and does not have an android:defaultValue");
                } else {
                    // Stored without a null check, so getEvdeDorAddress can return null.
                    result.arguments.put("evdeDorAddress", bundle.getString("evdeDorAddress"));
                    return result;
                }
            }
        }
    }

    @Override
    public final String toString() {
        // toString goes through the getters, so on an instance not built by fromBundle, unboxing a
        // missing int throws NullPointerException.
        return "SelectChannelFragmentArgs{vehicleId=" + getVehicleId() + ", keypadAddress=" + getKeypadAddress() + ", keypadKeyIndex=" + getKeypadKeyIndex() + ", evdeDorAddress=" + getEvdeDorAddress() + "}";
    }

    public final String getEvdeDorAddress() {
        return (String) this.arguments.get("evdeDorAddress");
    }

    public final String getKeypadAddress() {
        return (String) this.arguments.get("keypadAddress");
    }

    public final int getKeypadKeyIndex() {
        // Unboxing throws NullPointerException if keypadKeyIndex was never stored.
        return (Integer) this.arguments.get("keypadKeyIndex");
    }

    public final int getVehicleId() {
        return (Integer) this.arguments.get("vehicleId");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Requires an exact class match rather than instanceof. The class is final, so the two
        // tests agree.
        if (object != null && SelectChannelFragmentArgs.class == object.getClass()) {
            SelectChannelFragmentArgs that = (SelectChannelFragmentArgs) object;
            // Key presence and values are compared together. The int getters unbox, so comparing
            // instances that lack vehicleId or keypadKeyIndex throws NullPointerException instead
            // of returning false.
            if (this.arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId") || getVehicleId() != that.getVehicleId() || this.arguments.containsKey("keypadAddress") != that.arguments.containsKey("keypadAddress")) {
                return false;
            }
            // Null-safe string comparison: two nulls are equal, and a single null is not.
            if (getKeypadAddress() != null) {
                if (!getKeypadAddress().equals(that.getKeypadAddress())) {
                    return false;
                }
            } else if (that.getKeypadAddress() != null) {
                return false;
            }
            if (this.arguments.containsKey("keypadKeyIndex") != that.arguments.containsKey("keypadKeyIndex") || getKeypadKeyIndex() != that.getKeypadKeyIndex() || this.arguments.containsKey("evdeDorAddress") != that.arguments.containsKey("evdeDorAddress")) {
                return false;
            }
            // evdeDorAddress may be null by design, so it gets the same null-safe comparison.
            if (getEvdeDorAddress() != null) {
                if (!getEvdeDorAddress().equals(that.getEvdeDorAddress())) {
                    return false;
                }
            } else if (that.getEvdeDorAddress() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the four values with multiplier 31, counting null strings as 0. Example: vehicleId
        // 1, both addresses null and keypadKeyIndex 2 gives ((32*31*31)+2)*31 = 953374.
        return (((((getVehicleId() + 31) * 31) + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0)) * 31) + getKeypadKeyIndex()) * 31 + (getEvdeDorAddress() != null ? getEvdeDorAddress().hashCode() : 0);
    }
}
