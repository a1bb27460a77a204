/*
 * Describes a navigation action from home to the virtual keypad screen, carrying an int vehicleId
 * and a non-null keypadAddress. The constructor fills the arguments map, and getArguments copies
 * its entries into a Bundle for the navigation library. Getters, equals, hashCode and toString all
 * read through the same map.
 */
package app.home;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.zennolia.projectx.ih.R;

import java.util.HashMap;

public final class ActionHomeToVirtualKeypad implements NavDirections {
	/**
	 * Holds argument values keyed by name. The map is public and mutable, so later edits also
	 * reach getArguments and equals.
	 */
	public final HashMap arguments = new HashMap();

	@SuppressWarnings("unchecked")
	public ActionHomeToVirtualKeypad(int vehicleId, String keypadAddress) {
		this.arguments.put("vehicleId", Integer.valueOf(vehicleId));
		// The check comes after vehicleId is stored, but the exception discards the object, so a
		// null keypadAddress never ends up in an instance.
		if(keypadAddress == null) {
			throw new IllegalArgumentException("Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
		}
		this.arguments.put("keypadAddress", keypadAddress);
	}

	@Override
	public int getActionId() {
		return R.id.action_home_to_virtual_keypad;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Bundle getArguments() {
		Bundle bundle = new Bundle();
		// Keys are copied only when present, so an entry removed from the map is absent from the
		// Bundle instead of written as a default.
		if(this.arguments.containsKey("vehicleId")) {
			bundle.putInt("vehicleId", ((Integer)this.arguments.get("vehicleId")).intValue());
		}

		if(this.arguments.containsKey("keypadAddress")) {
			bundle.putString("keypadAddress", (String)this.arguments.get("keypadAddress"));
		}

		return bundle;
	}

	public int getVehicleId() {
		return ((Integer)this.arguments.get("vehicleId")).intValue();
	}

	public String getKeypadAddress() {
		return (String)this.arguments.get("keypadAddress");
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean equals(Object o) {
		if(this == o) {
			return true;
		} else if(o != null && ActionHomeToVirtualKeypad.class == o.getClass()) {
			ActionHomeToVirtualKeypad other = (ActionHomeToVirtualKeypad)o;
			// Presence of each key is compared before its value, so differing key sets return
			// false early.
			if(this.arguments.containsKey("vehicleId") != other.arguments.containsKey("vehicleId")) {
				return false;
			} else if(this.getVehicleId() != other.getVehicleId()) {
				return false;
			} else if(this.arguments.containsKey("keypadAddress") != other.arguments.containsKey("keypadAddress")) {
				return false;
			} else {
				return this.getKeypadAddress() != null?this.getKeypadAddress().equals(other.getKeypadAddress()):other.getKeypadAddress() == null;
			}
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// For vehicleId 1 and a null keypadAddress this gives (31 + 1) * 31 = 992, then 992 * 31 =
		// 30752, and then the action id is added.
		int result = (31 + this.getVehicleId()) * 31;
		result = (result + (this.getKeypadAddress() != null?this.getKeypadAddress().hashCode():0)) * 31;
		return result + this.getActionId();
	}

	@Override
	public String toString() {
		return "ActionHomeToVirtualKeypad(actionId=" + this.getActionId() + "){vehicleId=" + this.getVehicleId()
				+ ", keypadAddress=" + this.getKeypadAddress() + "}";
	}
}
