package app.model;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zennolia.projectx.ih.R;

import java.util.HashMap;

/**
 * From the rock light screen to its colour screen.
 */
public final class ActionRockLightToRockLightColor implements NavDirections {
    public final HashMap<String, Object> arguments = new HashMap<>();

    /**
     * vehicleId is stored before the null check, but a null address throws before the object is
     * returned.
     */
    public ActionRockLightToRockLightColor(int vehicleId, String rockLightAddress) {
        arguments.put("vehicleId", vehicleId);
        if (rockLightAddress == null) {
            throw new IllegalArgumentException("Argument \"rockLightAddress\" is marked as non-null but was passed a null value.");
        }
        arguments.put("rockLightAddress", rockLightAddress);
    }

    @Override
    public int getActionId() {
        // The destination and the argument names both come from this navigation-graph action.
        return R.id.action_rock_light_to_rock_light_color;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key names must match what RockLightColorFragmentArgs.fromBundle reads. The Integer
        // cast unboxes a value the constructor always stores.
        bundle.putInt("vehicleId", (Integer) arguments.get("vehicleId"));
        bundle.putString("rockLightAddress", (String) arguments.get("rockLightAddress"));
        return bundle;
    }
}
