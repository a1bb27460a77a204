/*
 * Carries the six required arguments of the back light color step in one map, which fromBundle
 * fills from a Bundle and typed getters read back. fromBundle checks the keys in a fixed order and
 * throws IllegalArgumentException at the first key that is missing. It also throws for the two
 * addresses and the channel when they are present but null, so an instance it returns holds every
 * key. equals, hashCode and toString all read through the getters, so they share one view of the
 * values.
 */
package app.evdedor.step;

import android.os.Bundle;
import android.os.Parcelable;

import com.zennolia.projectx.model.EvdeDorChannel;

import java.io.Serializable;
import java.util.HashMap;

public final class BackLightColorFragmentArgs {
    /**
     * Keys are the argument names and values are boxed Integer, Boolean, String or EvdeDorChannel
     * objects; an int or boolean getter on an absent key throws NullPointerException when
     * unboxing.
     */
    public final HashMap arguments = new HashMap();

    public static BackLightColorFragmentArgs fromBundle(Bundle bundle) {
        BackLightColorFragmentArgs __result = new BackLightColorFragmentArgs();
        // The class loader is set before any read so that the Bundle can rebuild the
        // EvdeDorChannel value with the app's classes when get is called.
        bundle.setClassLoader(BackLightColorFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("vehicleId")) {
            int vehicleId;
            // getInt yields 0 for a value of another type, so only the key's presence is checked
            // here, not its type.
            vehicleId = bundle.getInt("vehicleId");
            __result.arguments.put("vehicleId", vehicleId);
        } else {
            throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("node0Address")) {
            String node0Address;
            node0Address = bundle.getString("node0Address");
            // containsKey is true for a key mapped to null, so a null string is caught by this
            // separate check.
            if (node0Address == null) {
                throw new IllegalArgumentException("Argument \"node0Address\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("node0Address", node0Address);
        } else {
            throw new IllegalArgumentException("Required argument \"node0Address\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("keypadAddress")) {
            String keypadAddress;
            keypadAddress = bundle.getString("keypadAddress");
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
        if (bundle.containsKey("isInitStep")) {
            boolean isInitStep;
            isInitStep = bundle.getBoolean("isInitStep");
            __result.arguments.put("isInitStep", isInitStep);
        } else {
            throw new IllegalArgumentException("Required argument \"isInitStep\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("evdeDorChannel")) {
            EvdeDorChannel evdeDorChannel;
            // Both tests look only at the EvdeDorChannel class, not at the bundle, so the outcome
            // is the same on every call; an enum type is Serializable and passes.
            if (Parcelable.class.isAssignableFrom(EvdeDorChannel.class) || Serializable.class.isAssignableFrom(EvdeDorChannel.class)) {
                // The cast throws ClassCastException if the key holds an object of another type.
                evdeDorChannel = (EvdeDorChannel) bundle.get("evdeDorChannel");
            } else {
                throw new UnsupportedOperationException(EvdeDorChannel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (evdeDorChannel == null) {
                throw new IllegalArgumentException("Argument \"evdeDorChannel\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("evdeDorChannel", evdeDorChannel);
        } else {
            throw new IllegalArgumentException("Required argument \"evdeDorChannel\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public int getVehicleId() {
        return (int) arguments.get("vehicleId");
    }

    public String getNode0Address() {
        return (String) arguments.get("node0Address");
    }

    public String getKeypadAddress() {
        return (String) arguments.get("keypadAddress");
    }

    public int getKeypadKeyIndex() {
        return (int) arguments.get("keypadKeyIndex");
    }

    public boolean getIsInitStep() {
        return (boolean) arguments.get("isInitStep");
    }

    public EvdeDorChannel getEvdeDorChannel() {
        return (EvdeDorChannel) arguments.get("evdeDorChannel");
    }

    /**
     * Walks the arguments in fromBundle's order, first comparing whether each key is present and
     * then comparing its value, and returns false at the first difference.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BackLightColorFragmentArgs that = (BackLightColorFragmentArgs) object;
        if (arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
            return false;
        }
        if (getVehicleId() != that.getVehicleId()) {
            return false;
        }
        if (arguments.containsKey("node0Address") != that.arguments.containsKey("node0Address")) {
            return false;
        }
        // Null-safe string comparison: two nulls count as equal, otherwise String.equals decides.
        if (getNode0Address() != null ? !getNode0Address().equals(that.getNode0Address()) : that.getNode0Address() != null) {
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
        if (arguments.containsKey("isInitStep") != that.arguments.containsKey("isInitStep")) {
            return false;
        }
        if (getIsInitStep() != that.getIsInitStep()) {
            return false;
        }
        if (arguments.containsKey("evdeDorChannel") != that.arguments.containsKey("evdeDorChannel")) {
            return false;
        }
        if (getEvdeDorChannel() != null ? !getEvdeDorChannel().equals(that.getEvdeDorChannel()) : that.getEvdeDorChannel() != null) {
            return false;
        }
        return true;
    }

    /**
     * Folds the values in the same order as equals using the 31-multiplier scheme, so equal
     * instances get equal hashes. Ints enter as they are, a null object as 0, and the boolean as 1
     * or 0. For example, vehicleId 5 gives 31 * 1 + 5 = 36 after the first step, and any int
     * overflow later on simply wraps.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + getVehicleId();
        result = 31 * result + (getNode0Address() != null ? getNode0Address().hashCode() : 0);
        result = 31 * result + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0);
        result = 31 * result + getKeypadKeyIndex();
        result = 31 * result + (getIsInitStep() ? 1 : 0);
        result = 31 * result + (getEvdeDorChannel() != null ? getEvdeDorChannel().hashCode() : 0);
        return result;
    }

    /**
     * Reads every value through the getters, so an absent int or boolean key makes this throw as
     * well.
     */
    @Override
    public String toString() {
        return "BackLightColorFragmentArgs{"
                + "vehicleId=" + getVehicleId()
                + ", node0Address=" + getNode0Address()
                + ", keypadAddress=" + getKeypadAddress()
                + ", keypadKeyIndex=" + getKeypadKeyIndex()
                + ", isInitStep=" + getIsInitStep()
                + ", evdeDorChannel=" + getEvdeDorChannel()
                + "}";
    }
}
