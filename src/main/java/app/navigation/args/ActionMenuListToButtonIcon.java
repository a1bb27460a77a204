/*
 * Builds the navigation action to the icon and name screen for an existing keypad button. The
 * constructor rejects null addresses and stores every argument in one untyped map, with isInitStep
 * and sameDeviceKeyIndex fixed. getArguments copies that map into a Bundle through the typed
 * getters. Two instances are equal when their maps are equal, and their hash codes then match
 * because the action id is a constant.
 */
package app.navigation.args;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.EvdeDorChannel;

import java.util.HashMap;
import java.util.Objects;

/**
 * Navigation action from the button menu list to the icon and name screen (select_icon), editing an
 * existing button: isInitStep is false and sameDeviceKeyIndex is -1.
 */
public final class ActionMenuListToButtonIcon implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionMenuListToButtonIcon(int vehicleId, @NonNull String node0Address,
            @NonNull String keypadAddress, int keypadKeyIndex, EvdeDorChannel evdeDorChannel) {
        if (node0Address == null) {
            throw new IllegalArgumentException("Argument \"node0Address\" is marked as non-null but was passed a null value.");
        }
        if (keypadAddress == null) {
            throw new IllegalArgumentException("Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
        }
        arguments.put("vehicleId", vehicleId);
        arguments.put("node0Address", node0Address);
        arguments.put("keypadAddress", keypadAddress);
        arguments.put("keypadKeyIndex", keypadKeyIndex);
        // Fixed here rather than taken as parameters, so every instance sends the same two values.
        arguments.put("isInitStep", false);
        arguments.put("sameDeviceKeyIndex", -1);
        // The channel may be null; it is stored as given and written with putSerializable.
        arguments.put("evdeDorChannel", evdeDorChannel);
    }

    @Override
    public int getActionId() {
        return R.id.action_menu_list_to_select_icon;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        result.putInt("vehicleId", getVehicleId());
        result.putString("node0Address", getNode0Address());
        result.putString("keypadAddress", getKeypadAddress());
        result.putInt("keypadKeyIndex", getKeypadKeyIndex());
        result.putBoolean("isInitStep", isInitStep());
        result.putInt("sameDeviceKeyIndex", getSameDeviceKeyIndex());
        result.putSerializable("evdeDorChannel", getEvdeDorChannel());
        return result;
    }

    public int getVehicleId() {
        // The cast unboxes the Integer put by the constructor; every key read by these getters is
        // set there, so no int or boolean getter unboxes null.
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

    public boolean isInitStep() {
        return (boolean) arguments.get("isInitStep");
    }

    public int getSameDeviceKeyIndex() {
        return (int) arguments.get("sameDeviceKeyIndex");
    }

    public EvdeDorChannel getEvdeDorChannel() {
        return (EvdeDorChannel) arguments.get("evdeDorChannel");
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o != null && getClass() == o.getClass()
                && arguments.equals(((ActionMenuListToButtonIcon) o).arguments);
    }

    @Override
    public int hashCode() {
        // Mixes in the action id even though equals ignores it; the id is the same constant for
        // every instance, so equal objects still hash alike.
        return Objects.hash(arguments, getActionId());
    }

    @Override
    public String toString() {
        return "ActionMenuListToButtonIcon(actionId=" + getActionId() + "){" + arguments + "}";
    }
}
