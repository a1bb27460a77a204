/*
 * Packages four arguments for a NavDirections navigation step and hands them to the navigator as a
 * Bundle. The constructor stores vehicleId, keypadAddress, keypadKeyIndex and evdeDorAddress in
 * the arguments map, refusing only a null keypadAddress. getArguments then copies each present
 * entry into a fresh Bundle under the same key, and getActionId supplies the resource id of the
 * action. The first three keys and their types match those AddDeviceSearchFragmentArgs.fromBundle
 * reads. equals, hashCode and toString work from the getters over the same map.
 */
package app.ui.devices;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zennolia.projectx.ih.R;

import java.util.HashMap;

/**
 * Navigation action to the trigger-device screen. It carries the add-device search arguments plus
 * evdeDorAddress.
 */
public final class AddEvdeDorSearchToTriggerDeviceAction implements NavDirections {
    /**
     * After a constructor call that returns, all four keys are present; the two int values are
     * boxed and read back by (int) casts in the getters.
     */
    public final HashMap arguments = new HashMap();

    /**
     * keypadAddress must be non-null, but evdeDorAddress is stored even when it is null.
     */
    public AddEvdeDorSearchToTriggerDeviceAction(int vehicleId, @NonNull String keypadAddress, int keypadKeyIndex, String evdeDorAddress) {
        // vehicleId goes in before the null check, but a throw there discards the half-filled
        // object along with its constructor call.
        arguments.put("vehicleId", vehicleId);
        if (keypadAddress == null) {
            throw new IllegalArgumentException("Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
        }
        arguments.put("keypadAddress", keypadAddress);
        arguments.put("keypadKeyIndex", keypadKeyIndex);
        arguments.put("evdeDorAddress", evdeDorAddress);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
        // A new Bundle is built on each call, so later edits to the returned Bundle do not reach
        // the map.
        Bundle result = new Bundle();
        // Each containsKey guard skips only keys that are absent from the map; the constructor
        // puts all four, so every branch normally runs.
        if (arguments.containsKey("vehicleId")) {
            int vehicleId = (int) arguments.get("vehicleId");
            result.putInt("vehicleId", vehicleId);
        }
        if (arguments.containsKey("keypadAddress")) {
            String keypadAddress = (String) arguments.get("keypadAddress");
            result.putString("keypadAddress", keypadAddress);
        }
        if (arguments.containsKey("keypadKeyIndex")) {
            int keypadKeyIndex = (int) arguments.get("keypadKeyIndex");
            result.putInt("keypadKeyIndex", keypadKeyIndex);
        }
        if (arguments.containsKey("evdeDorAddress")) {
            String evdeDorAddress = (String) arguments.get("evdeDorAddress");
            // A null evdeDorAddress is written as a present key with a null string.
            result.putString("evdeDorAddress", evdeDorAddress);
        }
        return result;
    }

    @Override
    public int getActionId() {
        // This id is also folded into hashCode and printed by toString.
        return R.id.action_add_ghost_box_search_to_trigger_device;
    }

    @SuppressWarnings("unchecked")
    public int getVehicleId() {
        return (int) arguments.get("vehicleId");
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

    /**
     * Returns whatever the constructor stored, which may be null.
     */
    @SuppressWarnings("unchecked")
    public String getEvdeDorAddress() {
        return (String) arguments.get("evdeDorAddress");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AddEvdeDorSearchToTriggerDeviceAction that = (AddEvdeDorSearchToTriggerDeviceAction) object;
        // Each key's presence is compared on both sides before its value, so an entry present on
        // only one side makes the objects unequal.
        if (arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
            return false;
        }
        if (getVehicleId() != that.getVehicleId()) {
            return false;
        }
        if (arguments.containsKey("keypadAddress") != that.arguments.containsKey("keypadAddress")) {
            return false;
        }
        if ((getKeypadAddress() != null) ? !getKeypadAddress().equals(that.getKeypadAddress()) : that.getKeypadAddress() != null) {
            return false;
        }
        if (arguments.containsKey("keypadKeyIndex") != that.arguments.containsKey("keypadKeyIndex")) {
            return false;
        }
        if (getKeypadKeyIndex() != that.getKeypadKeyIndex()) {
            return false;
        }
        if (arguments.containsKey("evdeDorAddress") != that.arguments.containsKey("evdeDorAddress")) {
            return false;
        }
        // evdeDorAddress can legitimately be null, so this comparison must stay null-safe.
        if ((getEvdeDorAddress() != null) ? !getEvdeDorAddress().equals(that.getEvdeDorAddress()) : that.getEvdeDorAddress() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + getVehicleId();
        result = 31 * result + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0);
        result = 31 * result + getKeypadKeyIndex();
        result = 31 * result + (getEvdeDorAddress() != null ? getEvdeDorAddress().hashCode() : 0);
        // getActionId is the same for every instance, so this last step shifts every hash equally
        // and keeps equal objects hashing alike.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionAddEvdeDorSearchToTriggerDevice(actionId=" + getActionId() + "){"
                + "vehicleId=" + getVehicleId()
                + ", keypadAddress=" + getKeypadAddress()
                + ", keypadKeyIndex=" + getKeypadKeyIndex()
                + ", evdeDorAddress=" + getEvdeDorAddress()
                + "}";
    }
}
