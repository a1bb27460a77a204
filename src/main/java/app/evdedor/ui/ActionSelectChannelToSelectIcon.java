/*
 * Packages the arguments for one navigation action. The constructor checks the two required
 * strings, then stores six caller values and a fixed isInitStep flag in the arguments map.
 * getArguments() copies each entry into a fresh Bundle under the same key. The getters, equals,
 * hashCode and toString all read back from that same map, so they agree with what navigation
 * receives.
 */
package app.evdedor.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.EvdeDorChannel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action carrying seven arguments in one map keyed by argument name. The keys here must
 * match those read in getArguments() and the getters, or values are silently dropped.
 */
public final class ActionSelectChannelToSelectIcon implements NavDirections {
    /**
     * Raw map whose values are boxed: Integer for the int arguments, Boolean for the flag, String
     * for the addresses and the channel object itself. The int getters unbox with casts, so they
     * rely on the constructor having stored every key.
     */
    public final HashMap arguments = new HashMap();
    public ActionSelectChannelToSelectIcon(int vehicleId, @NonNull String node0Address, @NonNull String keypadAddress, int keypadKeyIndex, int sameDeviceKeyIndex, EvdeDorChannel evdeDorChannel) {
        this.arguments.put("vehicleId", vehicleId);
        if (node0Address == null) {
            throw new IllegalArgumentException("Argument \"node0Address\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("node0Address", node0Address);
        if (keypadAddress == null) {
            throw new IllegalArgumentException("Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("keypadAddress", keypadAddress);
        this.arguments.put("keypadKeyIndex", keypadKeyIndex);
        // Not a parameter: every instance built by this constructor carries isInitStep = true.
        this.arguments.put("isInitStep", true);
        this.arguments.put("sameDeviceKeyIndex", sameDeviceKeyIndex);
        // No null check, so the channel may be null. getArguments() and equals() both handle that case.
        this.arguments.put("evdeDorChannel",evdeDorChannel);
    }

    @Override
    public int getActionId() {
        // Generated resource ID identifying the action. It also appears in hashCode and toString,
        // though not in equals, because two instances of this class always share it.
        return R.id.action_select_channel_to_select_icon;
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle is built on every call, and a key is written only if it is present in the
        // map. The Bundle keys are the same strings as the map keys.
        Bundle __outBundle = new Bundle();
        if (this.arguments.containsKey("vehicleId")) {
            int vehicleId = ((Integer)this.arguments.get("vehicleId"));
            __outBundle.putInt("vehicleId", vehicleId);
        }

        if (this.arguments.containsKey("node0Address")) {
            String node0Address = (String)this.arguments.get("node0Address");
            __outBundle.putString("node0Address", node0Address);
        }

        if (this.arguments.containsKey("keypadAddress")) {
            String keypadAddress = (String)this.arguments.get("keypadAddress");
            __outBundle.putString("keypadAddress", keypadAddress);
        }

        if (this.arguments.containsKey("keypadKeyIndex")) {
            int keypadKeyIndex = (Integer)this.arguments.get("keypadKeyIndex");
            __outBundle.putInt("keypadKeyIndex", keypadKeyIndex);
        }

        if (this.arguments.containsKey("isInitStep")) {
            boolean isInitStep = (Boolean)this.arguments.get("isInitStep");
            __outBundle.putBoolean("isInitStep", isInitStep);
        }

        if (this.arguments.containsKey("sameDeviceKeyIndex")) {
            int sameDeviceKeyIndex = (Integer)this.arguments.get("sameDeviceKeyIndex");
            __outBundle.putInt("sameDeviceKeyIndex", sameDeviceKeyIndex);
        }
        if (this.arguments.containsKey("evdeDorChannel")) {
            EvdeDorChannel value = (EvdeDorChannel) this.arguments.get("evdeDorChannel");
            // The class checks give the same answer for every value, so only a null channel
            // changes the branch. A null channel always goes through putParcelable, because
            // casting null cannot fail. A non-null channel whose class is neither Parcelable nor
            // Serializable throws UnsupportedOperationException here, when the Bundle is built,
            // not in the constructor.
            if (Parcelable.class.isAssignableFrom(EvdeDorChannel.class) || value == null) {
                __outBundle.putParcelable("evdeDorChannel", (Parcelable) Parcelable.class.cast(value));
            } else if (Serializable.class.isAssignableFrom(EvdeDorChannel.class)) {
                __outBundle.putSerializable("evdeDorChannel", (Serializable) Serializable.class.cast(value));
            } else {
                throw new UnsupportedOperationException(EvdeDorChannel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }

        return __outBundle;
    }

    public int getVehicleId() {
        return (Integer)this.arguments.get("vehicleId");
    }

    @NonNull
    public String getNode0Address() {
        return (String)this.arguments.get("node0Address");
    }

    @NonNull
    public String getKeypadAddress() {
        return (String)this.arguments.get("keypadAddress");
    }

    public int getKeypadKeyIndex() {
        return (Integer)this.arguments.get("keypadKeyIndex");
    }

    public boolean isInitStep() {
        return (Boolean)this.arguments.get("isInitStep");
    }

    public int getSameDeviceKeyIndex() {
        return (Integer)this.arguments.get("sameDeviceKeyIndex");
    }
    public EvdeDorChannel getEvdeDorChannel() {
        return (EvdeDorChannel) this.arguments.get("evdeDorChannel");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Walks the arguments in constructor order. For each one it first requires the key to be
        // present on both sides or on neither, and then requires equal values.
        if (object != null && getClass() == object.getClass()) {
            ActionSelectChannelToSelectIcon that = (ActionSelectChannelToSelectIcon)object;
            if (this.arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
                return false;
            }
            // Compared as unboxed ints, so the values themselves are compared, not Integer
            // identities.
            if (this.getVehicleId() != that.getVehicleId()) {
                return false;
            }
            if (this.arguments.containsKey("node0Address") != that.arguments.containsKey("node0Address")) {
                return false;
            }
            if (this.getNode0Address() != null ? !this.getNode0Address().equals(that.getNode0Address()) : that.getNode0Address() != null) {
                return false;
            }
            if (this.arguments.containsKey("keypadAddress") != that.arguments.containsKey("keypadAddress")) {
                return false;
            }
            if (this.getKeypadAddress() != null ? !this.getKeypadAddress().equals(that.getKeypadAddress()) : that.getKeypadAddress() != null) {
                return false;
            }
            if (this.arguments.containsKey("keypadKeyIndex") != that.arguments.containsKey("keypadKeyIndex")) {
                return false;
            }
            if (this.getKeypadKeyIndex() != that.getKeypadKeyIndex()) {
                return false;
            }
            if (this.arguments.containsKey("isInitStep") != that.arguments.containsKey("isInitStep")) {
                return false;
            }
            if (this.isInitStep() != that.isInitStep()) {
                return false;
            }
            if (this.arguments.containsKey("sameDeviceKeyIndex") != that.arguments.containsKey("sameDeviceKeyIndex")) {
                return false;
            }
            if (this.getSameDeviceKeyIndex() != that.getSameDeviceKeyIndex()) {
                return false;
            }
            if (this.arguments.containsKey("evdeDorChannel") != that.arguments.containsKey("evdeDorChannel")) {
                return false;
            }
            // Channel equality rests on EvdeDorChannel.equals. Two null channels count as equal.
            if (this.getEvdeDorChannel() != null ? !this.getEvdeDorChannel().equals(that.getEvdeDorChannel()) : that.getEvdeDorChannel() != null) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Folds the same fields as equals, in the same order, with multiplier 31, then adds the
        // action ID. Equal instances therefore hash alike. Example: with vehicleId 2, the first
        // step gives 31 * 1 + 2 = 33, and a null node0Address then gives 33 * 31 + 0 = 1023.
        int result = 1;
        result = 31 * result + this.getVehicleId();
        result = 31 * result + (this.getNode0Address() != null ? this.getNode0Address().hashCode() : 0);
        result = 31 * result + (this.getKeypadAddress() != null ? this.getKeypadAddress().hashCode() : 0);
        result = 31 * result + this.getKeypadKeyIndex();
        result = 31 * result + (this.isInitStep() ? 1 : 0);
        result = 31 * result + this.getSameDeviceKeyIndex();
        result = 31 * result + (this.getEvdeDorChannel() != null ? this.getEvdeDorChannel().hashCode() : 0);
        result = 31 * result + this.getActionId();
        return result;
    }

    @Override
    public String toString() {
        // The output has the form "ActionSelectChannelToSelectIcon(actionId=…){vehicleId=…, …}". A
        // null channel prints as "null".
        return "ActionSelectChannelToSelectIcon(actionId=" + this.getActionId() + "){"
                + "vehicleId=" + this.getVehicleId()
                + ", node0Address=" + this.getNode0Address()
                + ", keypadAddress=" + this.getKeypadAddress()
                + ", keypadKeyIndex=" + this.getKeypadKeyIndex()
                + ", isInitStep=" + this.isInitStep()
                + ", sameDeviceKeyIndex=" + this.getSameDeviceKeyIndex()
                + ", evdeDorChannel=" + this.getEvdeDorChannel()
                + "}";
    }
}
