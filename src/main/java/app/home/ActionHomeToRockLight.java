/*
 * Describes a navigation action from home to the rock-light screen, carrying an int vehicleId and
 * a non-null rockLightAddress. The constructor fills the arguments map, and getArguments copies
 * its entries into a Bundle for the navigation library. The getters, equals, hashCode and toString
 * read from that same map.
 */
package app.home;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.zennolia.projectx.ih.R;

import java.util.HashMap;

public final class ActionHomeToRockLight implements NavDirections {
	/**
	 * Holds argument values keyed by name. Being public and mutable, later changes here also show
	 * up in getArguments and equals.
	 */
	public final HashMap arguments = new HashMap();

	@SuppressWarnings("unchecked")
	public ActionHomeToRockLight(int vehicleId, String rockLightAddress) {
		this.arguments.put("vehicleId", Integer.valueOf(vehicleId));
		// The check runs after vehicleId is stored, but the throw discards the object, so no
		// instance is ever built with a null rockLightAddress.
		if(rockLightAddress == null) {
			throw new IllegalArgumentException("Argument \"rockLightAddress\" is marked as non-null but was passed a null value.");
		}
		this.arguments.put("rockLightAddress", rockLightAddress);
	}

	@Override
	public int getActionId() {
		return R.id.action_home_to_rock_light;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Bundle getArguments() {
		Bundle bundle = new Bundle();
		// Each key is copied only when present, so a key removed from the map is simply missing
		// from the Bundle.
		if(this.arguments.containsKey("vehicleId")) {
			bundle.putInt("vehicleId", ((Integer)this.arguments.get("vehicleId")).intValue());
		}

		if(this.arguments.containsKey("rockLightAddress")) {
			bundle.putString("rockLightAddress", (String)this.arguments.get("rockLightAddress"));
		}

		return bundle;
	}

	public int getVehicleId() {
		return ((Integer)this.arguments.get("vehicleId")).intValue();
	}

	public String getRockLightAddress() {
		return (String)this.arguments.get("rockLightAddress");
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean equals(Object o) {
		if(this == o) {
			return true;
		} else if(o != null && ActionHomeToRockLight.class == o.getClass()) {
			ActionHomeToRockLight other = (ActionHomeToRockLight)o;
			// Presence of each key is compared before its value, so instances with different key
			// sets are unequal without reading the values.
			if(this.arguments.containsKey("vehicleId") != other.arguments.containsKey("vehicleId")) {
				return false;
			} else if(this.getVehicleId() != other.getVehicleId()) {
				return false;
			} else if(this.arguments.containsKey("rockLightAddress") != other.arguments.containsKey("rockLightAddress")) {
				return false;
			} else {
				return this.getRockLightAddress() != null?this.getRockLightAddress().equals(other.getRockLightAddress()):other.getRockLightAddress() == null;
			}
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// For vehicleId 3 and address hash 0 this gives (31 + 3) * 31 = 1054, then 1054 * 31 =
		// 32674, and then the action id is added.
		int result = (31 + this.getVehicleId()) * 31;
		result = (result + (this.getRockLightAddress() != null?this.getRockLightAddress().hashCode():0)) * 31;
		return result + this.getActionId();
	}

	@Override
	public String toString() {
		return "ActionHomeToRockLight(actionId=" + this.getActionId() + "){vehicleId=" + this.getVehicleId()
				+ ", rockLightAddress=" + this.getRockLightAddress() + "}";
	}
}
