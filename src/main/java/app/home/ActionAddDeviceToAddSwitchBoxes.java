/*
 * Describes one navigation action that carries a single vehicleId. The constructor stores the id
 * in a map, getArguments copies it into a Bundle under the same key for the destination, and
 * getActionId supplies the resource id the navigator resolves. Equality, hashing and toString all
 * read the value through getVehicleId, so two instances built with the same id compare equal and
 * hash alike.
 */
package app.home;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.zennolia.projectx.ih.R;

import java.util.HashMap;

public final class ActionAddDeviceToAddSwitchBoxes implements NavDirections {
  /**
   * Keyed by argument name with boxed values, so each read casts back to int.
   */
  public final HashMap arguments = new HashMap();

  public ActionAddDeviceToAddSwitchBoxes(int vehicleId) {
    this.arguments.put("vehicleId", vehicleId);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The key is set in the constructor; the check only skips writing when the map lacks it.
    if (arguments.containsKey("vehicleId")) {
      int vehicleId = (int) arguments.get("vehicleId");
      __result.putInt("vehicleId", vehicleId);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_add_device_to_add_switch_boxes;
  }

  @SuppressWarnings("unchecked")
  public int getVehicleId() {
    return (int) arguments.get("vehicleId");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionAddDeviceToAddSwitchBoxes that = (ActionAddDeviceToAddSwitchBoxes) object;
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
    // Example: vehicleId 5 gives 31 * 1 + 5 = 36, and the action id is then added to 36 * 31.
    result = 31 * result + getVehicleId();
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionAddDeviceToAddSwitchBoxes(actionId=" + getActionId() + "){"
        + "vehicleId=" + getVehicleId()
        + "}";
  }
}
