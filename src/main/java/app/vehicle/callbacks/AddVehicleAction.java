/*
 * Navigation directions for the action from vehicle selection to the add-vehicle screen, carrying
 * one int argument, vehicleId. The constructor stores the id in a raw map. getArguments copies it
 * into a Bundle for the navigation library. Equality, hashing and toString all read it back
 * through getVehicleId.
 */
package app.vehicle.callbacks;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.zennolia.projectx.ih.R;

import java.util.HashMap;

@SuppressWarnings("all")
public final class AddVehicleAction implements NavDirections {
  /**
   * Raw map keyed by argument name. The id is stored boxed and is unboxed again by the getter.
   */
  public final HashMap arguments = new HashMap();

  public AddVehicleAction(int vehicleId) {
    arguments.put("vehicleId", vehicleId);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The key check leaves the Bundle empty rather than failing if the entry has been removed from
    // the public map.
    if (arguments.containsKey("vehicleId")) {
      int vehicleId = (int) arguments.get("vehicleId");
      __result.putInt("vehicleId", vehicleId);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_select_vehicle_to_add_vehicle;
  }

  @SuppressWarnings("unchecked")
  public int getVehicleId() {
    return (int) arguments.get("vehicleId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    AddVehicleAction that = (AddVehicleAction) object;
    if (arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
      return false;
    }
    if (getVehicleId() != that.getVehicleId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For vehicleId -1 this gives 31*1 + -1 = 30, and the next line then yields 31*30 plus the
    // fixed constant.
    result = 31 * result + getVehicleId();
    result = 31 * result + 2131230845;
    return result;
  }

  @Override
  public String toString() {
    return "ActionSelectVehicleToAddVehicle(actionId=" + R.id.action_select_vehicle_to_add_vehicle + "){"
        + "vehicleId=" + getVehicleId()
        + "}";
  }
}
