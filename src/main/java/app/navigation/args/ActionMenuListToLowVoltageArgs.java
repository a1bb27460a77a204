/*
 * Packages the arguments for the navigation action R.id.action_menu_list_to_low_voltage as a
 * NavDirections object. The constructor checks the two address strings for null and stores seven
 * values in a string-keyed map. The typed getters cast those values back out. getArguments copies
 * them into a Bundle under the same keys, and the navigation library hands that Bundle to the
 * destination. equals, hashCode and toString all read through the getters, so two instances built
 * from the same values compare equal and hash alike. isInitStep and sameDeviceKeyIndex are not
 * constructor parameters; the constructor fixes them at false and -1.
 */
package app.navigation.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.EvdeDorChannel;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionMenuListToLowVoltageArgs implements NavDirections {
    /**
     * Unchecked map from argument name to boxed value. The reference is final, but the map is
     * public, so any caller can change its entries. Every getter, getArguments, equals and
     * hashCode reads the current entries, and getArguments reuses these keys verbatim as Bundle
     * keys.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionMenuListToLowVoltageArgs(int vehicleId, @NonNull String node0Address, @NonNull String keypadAddress, int keypadKeyIndex, EvdeDorChannel evdeDorChannel) {
        // The @NonNull annotation alone does not stop a null at runtime, so both addresses are
        // checked by hand before anything is stored. evdeDorChannel has no such check and may be
        // stored as null.
        if (node0Address == null) {
            throw new IllegalArgumentException("Argument \"node0Address\" is marked as non-null but was passed a null value.");
        }
        if (keypadAddress == null) {
            throw new IllegalArgumentException("Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
        }
        // The int and boolean values are autoboxed into the map. The getters unbox them with casts
        // such as (int), so each key must keep holding the boxed type stored here.
        this.arguments.put("vehicleId", vehicleId);
        this.arguments.put("node0Address", node0Address);
        this.arguments.put("keypadAddress", keypadAddress);
        this.arguments.put("keypadKeyIndex", keypadKeyIndex);
        // These two entries do not come from the caller: every new instance starts with isInitStep
        // false and sameDeviceKeyIndex -1, and no method in this class changes them.
        this.arguments.put("isInitStep", false);
        this.arguments.put("sameDeviceKeyIndex", -1);
        this.arguments.put("evdeDorChannel", evdeDorChannel);
    }

    @SuppressWarnings("unchecked")
    public int getVehicleId() {
        return (int) arguments.get("vehicleId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNode0Address() {
        return (String) arguments.get("node0Address");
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

    @SuppressWarnings("unchecked")
    public boolean isInitStep() {
        return (boolean) arguments.get("isInitStep");
    }

    @SuppressWarnings("unchecked")
    public int getSameDeviceKeyIndex() {
        return (int) arguments.get("sameDeviceKeyIndex");
    }

    @SuppressWarnings("unchecked")
    public EvdeDorChannel getEvdeDorChannel() {
        // Returns exactly what the constructor received, which can be null because the channel is
        // never checked.
        return (EvdeDorChannel) arguments.get("evdeDorChannel");
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
        // A fresh Bundle is built on each call, so changes the caller makes to it do not reach the
        // map. Each value is copied only if its key is in the map; after construction all seven
        // keys are present.
        Bundle __result = new Bundle();
        if (arguments.containsKey("vehicleId")) {
            int vehicleId = (int) arguments.get("vehicleId");
            __result.putInt("vehicleId", vehicleId);
        }
        if (arguments.containsKey("node0Address")) {
            String node0Address = (String) arguments.get("node0Address");
            __result.putString("node0Address", node0Address);
        }
        if (arguments.containsKey("keypadAddress")) {
            String keypadAddress = (String) arguments.get("keypadAddress");
            __result.putString("keypadAddress", keypadAddress);
        }
        if (arguments.containsKey("keypadKeyIndex")) {
            int keypadKeyIndex = (int) arguments.get("keypadKeyIndex");
            __result.putInt("keypadKeyIndex", keypadKeyIndex);
        }
        if (arguments.containsKey("isInitStep")) {
            boolean isInitStep = (boolean) arguments.get("isInitStep");
            __result.putBoolean("isInitStep", isInitStep);
        }
        if (arguments.containsKey("sameDeviceKeyIndex")) {
            int sameDeviceKeyIndex = (int) arguments.get("sameDeviceKeyIndex");
            __result.putInt("sameDeviceKeyIndex", sameDeviceKeyIndex);
        }
        if (arguments.containsKey("evdeDorChannel")) {
            EvdeDorChannel evdeDorChannel = (EvdeDorChannel) arguments.get("evdeDorChannel");
            // The test looks at the declared class EvdeDorChannel, not at the instance, so every
            // non-null value takes the same branch. A null channel always takes this branch, and
            // Parcelable.class.cast(null) yields null, so the Bundle gets a null entry under the
            // key.
            if (Parcelable.class.isAssignableFrom(EvdeDorChannel.class) || evdeDorChannel == null) {
                __result.putParcelable("evdeDorChannel", Parcelable.class.cast(evdeDorChannel));
            } else if (Serializable.class.isAssignableFrom(EvdeDorChannel.class)) {
                __result.putSerializable("evdeDorChannel", Serializable.class.cast(evdeDorChannel));
            } else {
                // Reached only when the type implements neither interface. The exception surfaces
                // when getArguments is called, not when the object is constructed.
                throw new UnsupportedOperationException(EvdeDorChannel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        // Folds every field with the 31 multiplier, in the same order that equals compares them,
        // then adds the action id. Nulls contribute 0 and booleans contribute 1 or 0. For the
        // first two terms: starting from 1 with vehicleId 5 gives 31*1+5 = 36, and the next term h
        // gives 36*31+h = 1116+h. Int arithmetic wraps on overflow, and the wrapped result is
        // still a usable hash.
        int __result = 1;
        __result = 31 * __result + getVehicleId();
        __result = 31 * __result + ((getNode0Address() != null) ? getNode0Address().hashCode() : 0);
        __result = 31 * __result + ((getKeypadAddress() != null) ? getKeypadAddress().hashCode() : 0);
        __result = 31 * __result + getKeypadKeyIndex();
        __result = 31 * __result + (isInitStep() ? 1 : 0);
        __result = 31 * __result + getSameDeviceKeyIndex();
        __result = 31 * __result + ((getEvdeDorChannel() != null) ? getEvdeDorChannel().hashCode() : 0);
        __result = 31 * __result + getActionId();
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The getClass comparison, together with the final class, means only another
        // ActionMenuListToLowVoltageArgs can match.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionMenuListToLowVoltageArgs that = (ActionMenuListToLowVoltageArgs) object;
        // Each field is compared in two steps: first whether both maps hold the key, then the
        // values through the getters. An entry removed from one of the public maps therefore makes
        // the two objects unequal.
        if (arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
            return false;
        }
        if (getVehicleId() != that.getVehicleId()) {
            return false;
        }
        if (arguments.containsKey("node0Address") != that.arguments.containsKey("node0Address")) {
            return false;
        }
        // Null-tolerant comparison: equal when both addresses are null, or when String.equals
        // holds.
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
        if (isInitStep() != that.isInitStep()) {
            return false;
        }
        if (arguments.containsKey("sameDeviceKeyIndex") != that.arguments.containsKey("sameDeviceKeyIndex")) {
            return false;
        }
        if (getSameDeviceKeyIndex() != that.getSameDeviceKeyIndex()) {
            return false;
        }
        if (arguments.containsKey("evdeDorChannel") != that.arguments.containsKey("evdeDorChannel")) {
            return false;
        }
        // Channel equality is left to EvdeDorChannel's own equals method, and two null channels
        // count as equal.
        if (getEvdeDorChannel() != null ? !getEvdeDorChannel().equals(that.getEvdeDorChannel()) : that.getEvdeDorChannel() != null) {
            return false;
        }
        // The action id is not compared because both objects are the same class and getActionId
        // returns a constant.
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        // Prints the action name and its numeric id, then every argument in constructor order; a
        // null channel prints as null.
        return "ActionMenuListToLowVoltage(actionId=" + getActionId() + "){"
                + "vehicleId=" + getVehicleId()
                + ", node0Address=" + getNode0Address()
                + ", keypadAddress=" + getKeypadAddress()
                + ", keypadKeyIndex=" + getKeypadKeyIndex()
                + ", isInitStep=" + isInitStep()
                + ", sameDeviceKeyIndex=" + getSameDeviceKeyIndex()
                + ", evdeDorChannel=" + getEvdeDorChannel()
                + "}";
    }

    @SuppressWarnings("unchecked")
    @Override
    @IdRes
    public int getActionId() {
        // Constant resource id from the generated R class. The navigation library follows the
        // action with this id, and hashCode mixes it in as its last term.
        return R.id.action_menu_list_to_low_voltage;
    }
}
