/*
 * Reads the vehicle id and rock light address from a navigation Bundle into a map and returns them
 * typed. A missing key or a null address fails at once with IllegalArgumentException, so the
 * getters can unbox and cast without checks.
 */
package app.model;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * Arguments of the rock light page of the rock light screen.
 */
public final class RockLightLightFragmentArgs {
    public final HashMap<String, Object> arguments = new HashMap<>();

    @NonNull
    public static RockLightLightFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RockLightLightFragmentArgs args = new RockLightLightFragmentArgs();
        // Set before reading so that any class-loaded values in the bundle resolve with this app's
        // class loader.
        bundle.setClassLoader(RockLightLightFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("vehicleId")) {
            throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
        }
        args.arguments.put("vehicleId", bundle.getInt("vehicleId"));
        if (!bundle.containsKey("rockLightAddress")) {
            throw new IllegalArgumentException("Required argument \"rockLightAddress\" is missing and does not have an android:defaultValue");
        }
        String rockLightAddress = bundle.getString("rockLightAddress");
        if (rockLightAddress == null) {
            throw new IllegalArgumentException("Argument \"rockLightAddress\" is marked as non-null but was passed a null value.");
        }
        args.arguments.put("rockLightAddress", rockLightAddress);
        return args;
    }

    public int getVehicleId() {
        // Unboxes the Integer stored by fromBundle; only an instance built by fromBundle is sure
        // to hold it.
        return (Integer) arguments.get("vehicleId");
    }

    @NonNull
    public String getRockLightAddress() {
        return (String) arguments.get("rockLightAddress");
    }
}
