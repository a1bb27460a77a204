/*
 * Navigation action from home that carries only an int vehicleId, boxed into a map and copied back
 * out as an int by getArguments and getVehicleId.
 */
package app.home;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.zennolia.projectx.ih.R;

import java.util.HashMap;

public final class ActionHomeToHeadLight implements NavDirections {
	public final HashMap arguments = new HashMap();

	@SuppressWarnings("unchecked")
	public ActionHomeToHeadLight(int vehicleId) {
		this.arguments.put("vehicleId", Integer.valueOf(vehicleId));
	}

	@Override
	public int getActionId() {
		return R.id.action_home_to_head_light;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Bundle getArguments() {
		Bundle bundle = new Bundle();
		// Only a vehicleId present in the map is copied, so a removed entry leaves the Bundle
		// empty.
		if(this.arguments.containsKey("vehicleId")) {
			bundle.putInt("vehicleId", ((Integer)this.arguments.get("vehicleId")).intValue());
		}

		return bundle;
	}

	public int getVehicleId() {
		return ((Integer)this.arguments.get("vehicleId")).intValue();
	}

	@Override
	public boolean equals(Object o) {
		if(this == o) {
			return true;
		} else if(o != null && ActionHomeToHeadLight.class == o.getClass()) {
			ActionHomeToHeadLight other = (ActionHomeToHeadLight)o;
			// Differing presence of vehicleId returns false before getVehicleId is called on
			// either side.
			return this.arguments.containsKey("vehicleId") != other.arguments.containsKey("vehicleId")?false:this.getVehicleId() == other.getVehicleId();
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// For vehicleId 5 this is (31 + 5) * 31 = 1116, plus the action id.
		return (31 + this.getVehicleId()) * 31 + this.getActionId();
	}

	@Override
	public String toString() {
		return "ActionHomeToHeadLight(actionId=" + this.getActionId() + "){vehicleId=" + this.getVehicleId() + "}";
	}
}
