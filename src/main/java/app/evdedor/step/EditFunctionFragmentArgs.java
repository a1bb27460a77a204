/*
 * Carries the eight required arguments of the edit function step in one map, which fromBundle
 * fills from a Bundle and typed getters read back. fromBundle checks the keys in a fixed order and
 * throws IllegalArgumentException at the first missing one. It also throws when either address,
 * the channel or the icon is present but null, so an instance it returns holds all eight keys.
 * equals, hashCode and toString read every value through the getters and follow the same order.
 */
package app.evdedor.step;

import android.os.Bundle;
import android.os.Parcelable;

import com.zennolia.projectx.model.EvdeDorChannel;
import com.zennolia.projectx.model.EvdeDorIcon;

import java.io.Serializable;
import java.util.HashMap;

public final class EditFunctionFragmentArgs {
    /**
     * Maps each argument name to its boxed value: Integer for the ids and indexes, Boolean for
     * isInitStep, String for the addresses, and the channel and icon objects. The int and boolean
     * getters throw NullPointerException on unboxing if their key is absent.
     */
    public final HashMap arguments = new HashMap();

    public static EditFunctionFragmentArgs fromBundle(Bundle bundle) {
        EditFunctionFragmentArgs __result = new EditFunctionFragmentArgs();
        // Setting the class loader first lets the Bundle rebuild the EvdeDorChannel and
        // EvdeDorIcon values with the app's classes when they are read further down.
        bundle.setClassLoader(EditFunctionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("vehicleId")) {
            int vehicleId;
            // getInt returns 0 when the stored value is not an int, so a wrongly typed value
            // passes as 0 rather than failing; only the key's presence is checked.
            vehicleId = bundle.getInt("vehicleId");
            __result.arguments.put("vehicleId", vehicleId);
        } else {
            throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("node0Address")) {
            String node0Address;
            node0Address = bundle.getString("node0Address");
            // A key mapped to null still passes containsKey, which is why null is tested
            // separately for each object-valued argument.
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
        // sameDeviceKeyIndex is required like the other ints, with no default; a bundle that omits
        // it stops fromBundle here.
        if (bundle.containsKey("sameDeviceKeyIndex")) {
            int sameDeviceKeyIndex;
            sameDeviceKeyIndex = bundle.getInt("sameDeviceKeyIndex");
            __result.arguments.put("sameDeviceKeyIndex", sameDeviceKeyIndex);
        } else {
            throw new IllegalArgumentException("Required argument \"sameDeviceKeyIndex\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("evdeDorChannel")) {
            EvdeDorChannel evdeDorChannel;
            // The test depends only on the EvdeDorChannel class, so it gives the same answer on
            // every call; an enum passes because every enum is Serializable.
            if (Parcelable.class.isAssignableFrom(EvdeDorChannel.class) || Serializable.class.isAssignableFrom(EvdeDorChannel.class)) {
                // The cast fails with ClassCastException if the key holds an object of another
                // type.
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
        if (bundle.containsKey("evdeDorIcon")) {
            EvdeDorIcon evdeDorIcon;
            // Same class test for EvdeDorIcon; it runs only after every earlier argument has been
            // read without throwing.
            if (Parcelable.class.isAssignableFrom(EvdeDorIcon.class) || Serializable.class.isAssignableFrom(EvdeDorIcon.class)) {
                evdeDorIcon = (EvdeDorIcon) bundle.get("evdeDorIcon");
            } else {
                throw new UnsupportedOperationException(EvdeDorIcon.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (evdeDorIcon == null) {
                throw new IllegalArgumentException("Argument \"evdeDorIcon\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("evdeDorIcon", evdeDorIcon);
        } else {
            throw new IllegalArgumentException("Required argument \"evdeDorIcon\" is missing and does not have an android:defaultValue");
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

    public int getSameDeviceKeyIndex() {
        return (int) arguments.get("sameDeviceKeyIndex");
    }

    public EvdeDorChannel getEvdeDorChannel() {
        return (EvdeDorChannel) arguments.get("evdeDorChannel");
    }

    public EvdeDorIcon getEvdeDorIcon() {
        return (EvdeDorIcon) arguments.get("evdeDorIcon");
    }

    /**
     * Compares argument by argument in fromBundle's order, first whether the key is present on
     * both sides and then the value. It returns false at the first difference, so two instances
     * are equal only when all eight arguments agree.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EditFunctionFragmentArgs that = (EditFunctionFragmentArgs) object;
        if (arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
            return false;
        }
        if (getVehicleId() != that.getVehicleId()) {
            return false;
        }
        if (arguments.containsKey("node0Address") != that.arguments.containsKey("node0Address")) {
            return false;
        }
        // Null-safe comparison: two nulls count as equal, otherwise String.equals decides.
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
        // A key present on one side only makes the instances unequal before any value is read.
        if (arguments.containsKey("sameDeviceKeyIndex") != that.arguments.containsKey("sameDeviceKeyIndex")) {
            return false;
        }
        if (getSameDeviceKeyIndex() != that.getSameDeviceKeyIndex()) {
            return false;
        }
        if (arguments.containsKey("evdeDorChannel") != that.arguments.containsKey("evdeDorChannel")) {
            return false;
        }
        if (getEvdeDorChannel() != null ? !getEvdeDorChannel().equals(that.getEvdeDorChannel()) : that.getEvdeDorChannel() != null) {
            return false;
        }
        if (arguments.containsKey("evdeDorIcon") != that.arguments.containsKey("evdeDorIcon")) {
            return false;
        }
        if (getEvdeDorIcon() != null ? !getEvdeDorIcon().equals(that.getEvdeDorIcon()) : that.getEvdeDorIcon() != null) {
            return false;
        }
        return true;
    }

    /**
     * Combines the eight values in equals order using the 31-multiplier scheme, so equal instances
     * hash alike. Ints are added as they are, null objects as 0, and isInitStep as 1 or 0.
     * Starting from 1, vehicleId 5 gives 31 * 1 + 5 = 36; each later field multiplies by 31 again,
     * and int overflow wraps silently.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + getVehicleId();
        result = 31 * result + (getNode0Address() != null ? getNode0Address().hashCode() : 0);
        result = 31 * result + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0);
        result = 31 * result + getKeypadKeyIndex();
        result = 31 * result + (getIsInitStep() ? 1 : 0);
        // sameDeviceKeyIndex enters between isInitStep and the channel, matching its place in
        // equals and fromBundle.
        result = 31 * result + getSameDeviceKeyIndex();
        result = 31 * result + (getEvdeDorChannel() != null ? getEvdeDorChannel().hashCode() : 0);
        result = 31 * result + (getEvdeDorIcon() != null ? getEvdeDorIcon().hashCode() : 0);
        return result;
    }

    /**
     * Formats every value through the getters, so it throws like them when an int or boolean key
     * is absent.
     */
    @Override
    public String toString() {
        return "EditFunctionFragmentArgs{"
                + "vehicleId=" + getVehicleId()
                + ", node0Address=" + getNode0Address()
                + ", keypadAddress=" + getKeypadAddress()
                + ", keypadKeyIndex=" + getKeypadKeyIndex()
                + ", isInitStep=" + getIsInitStep()
                + ", sameDeviceKeyIndex=" + getSameDeviceKeyIndex()
                + ", evdeDorChannel=" + getEvdeDorChannel()
                + ", evdeDorIcon=" + getEvdeDorIcon()
                + "}";
    }
}
