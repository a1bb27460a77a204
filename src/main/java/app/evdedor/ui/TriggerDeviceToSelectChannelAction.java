/*
 * Holds the navigation action to the select-channel screen together with its four arguments, which
 * are kept in a HashMap keyed by argument name. getArguments copies the map into a Bundle for the
 * navigation library. The typed getters, equals, hashCode and toString all read the same map, so a
 * value stored by the constructor is what every one of them sees.
 */
package app.evdedor.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.zennolia.projectx.ih.R;

import java.util.HashMap;

public final class TriggerDeviceToSelectChannelAction implements NavDirections {
    /**
     * vehicleId and keypadKeyIndex are held as Integer and the two addresses as String, matching
     * the casts in every getter.
     */
    public final HashMap arguments = new HashMap();

    /**
     * keypadAddress must be non-null, or IllegalArgumentException is thrown before any key is
     * stored. evdeDorAddress is stored even when null. On success all four keys are present.
     */
    public TriggerDeviceToSelectChannelAction(int vehicleId, String keypadAddress, int keypadKeyIndex, String evdeDorAddress) {
        this.arguments.put("vehicleId", Integer.valueOf(vehicleId));
        if (keypadAddress != null) {
            this.arguments.put("keypadAddress", keypadAddress);
            // The int is boxed to Integer here, matching the unboxing in getKeypadKeyIndex.
            this.arguments.put("keypadKeyIndex", keypadKeyIndex);
            this.arguments.put("evdeDorAddress", evdeDorAddress);
            return;
        }
        throw new IllegalArgumentException("Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final int getActionId() {
        // The same id is added into hashCode and printed by toString.
        return R.id.action_trigger_device_to_select_channel;
    }

    @Override
    public final Bundle getArguments() {
        // Each key is copied only when present. Because the constructor stores all four, the
        // bundle normally carries all four, and evdeDorAddress may be a null string.
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("vehicleId")) {
            // The cast and unboxing work because the constructor stores an Integer under this key.
            bundle.putInt("vehicleId", ((Integer) this.arguments.get("vehicleId")).intValue());
        }
        if (this.arguments.containsKey("keypadAddress")) {
            bundle.putString("keypadAddress", (String) this.arguments.get("keypadAddress"));
        }
        if (this.arguments.containsKey("keypadKeyIndex")) {
            bundle.putInt("keypadKeyIndex", ((Integer) this.arguments.get("keypadKeyIndex")).intValue());
        }
        if (this.arguments.containsKey("evdeDorAddress")) {
            bundle.putString("evdeDorAddress", (String) this.arguments.get("evdeDorAddress"));
        }
        return bundle;
    }

    /**
     * Returns null both when the stored address is null and when the key is absent.
     */
    public final String getEvdeDorAddress() {
        return (String) this.arguments.get("evdeDorAddress");
    }

    public final String getKeypadAddress() {
        return (String) this.arguments.get("keypadAddress");
    }

    public final int getKeypadKeyIndex() {
        // Unboxing would throw NullPointerException if the key were absent; the constructor always
        // stores it, so a built object returns the index it was given.
        return ((Integer) this.arguments.get("keypadKeyIndex")).intValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares by exact class, so only another TriggerDeviceToSelectChannelAction can be
        // equal.
        if (obj == null || TriggerDeviceToSelectChannelAction.class != obj.getClass()) {
            return false;
        }
        TriggerDeviceToSelectChannelAction triggerDeviceToSelectChannelAction = (TriggerDeviceToSelectChannelAction) obj;
        // Each argument is compared for presence and then for value, so two actions with a null
        // evdeDorAddress count as equal on that field.
        if (this.arguments.containsKey("vehicleId") != triggerDeviceToSelectChannelAction.arguments.containsKey("vehicleId") || getVehicleId() != triggerDeviceToSelectChannelAction.getVehicleId() || this.arguments.containsKey("keypadAddress") != triggerDeviceToSelectChannelAction.arguments.containsKey("keypadAddress")) {
            return false;
        }
        // Null-safe comparison: two nulls count as equal, one null counts as different, and
        // otherwise String.equals decides.
        if (getKeypadAddress() == null ? triggerDeviceToSelectChannelAction.getKeypadAddress() != null : !getKeypadAddress().equals(triggerDeviceToSelectChannelAction.getKeypadAddress())) {
            return false;
        }
        if (this.arguments.containsKey("keypadKeyIndex") != triggerDeviceToSelectChannelAction.arguments.containsKey("keypadKeyIndex") || getKeypadKeyIndex() != triggerDeviceToSelectChannelAction.getKeypadKeyIndex() || this.arguments.containsKey("evdeDorAddress") != triggerDeviceToSelectChannelAction.arguments.containsKey("evdeDorAddress")) {
            return false;
        }
        if (getEvdeDorAddress() == null ? triggerDeviceToSelectChannelAction.getEvdeDorAddress() != null : !getEvdeDorAddress().equals(triggerDeviceToSelectChannelAction.getEvdeDorAddress())) {
            return false;
        }
        return true;
    }

    public final int getVehicleId() {
        // Unboxes the Integer that the constructor stored.
        return ((Integer) this.arguments.get("vehicleId")).intValue();
    }

    @Override
    public final int hashCode() {
        // Null strings contribute 0, in line with equals treating two nulls as equal, and int
        // overflow simply wraps. For example, vehicleId 3 gives (3 + 31) * 31 = 1054, to which the
        // keypadAddress hash is added before multiplying by 31 again.
        int result = ((getVehicleId() + 31) * 31 + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0)) * 31;
        return ((getKeypadKeyIndex() + result) * 31 + (getEvdeDorAddress() != null ? getEvdeDorAddress().hashCode() : 0)) * 31 + R.id.action_trigger_device_to_select_channel;
    }

    @Override
    public final String toString() {
        // Output looks like "ActionTriggerDeviceToSelectChannel(actionId=<id>){vehicleId=3,
        // keypadAddress=..., keypadKeyIndex=0, evdeDorAddress=null}".
        StringBuilder sb = new StringBuilder("ActionTriggerDeviceToSelectChannel(actionId=").append(R.id.action_trigger_device_to_select_channel).append("){vehicleId=");
        sb.append(getVehicleId());
        sb.append(", keypadAddress=");
        sb.append(getKeypadAddress());
        sb.append(", keypadKeyIndex=");
        sb.append(getKeypadKeyIndex());
        sb.append(", evdeDorAddress=");
        sb.append(getEvdeDorAddress());
        sb.append("}");
        return sb.toString();
    }
}
