/*
 * Describes the navigation action from the home screen that carries one vehicleId. The id is kept
 * in a map, getArguments copies it into a Bundle as an int under the key "vehicleId", and
 * getActionId returns the resource id the navigator uses. equals, hashCode and toString all go
 * through getVehicleId.
 */
package app.home;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.zennolia.projectx.ih.R;

import java.util.HashMap;

public final class ActionHomeToAddDevice implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionHomeToAddDevice(int vehicleId) {
    this.arguments.put("vehicleId", vehicleId);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The constructor puts the key, so in normal use the Bundle always gets the id.
    if (arguments.containsKey("vehicleId")) {
      int vehicleId = (int) arguments.get("vehicleId");
      __result.putInt("vehicleId", vehicleId);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_home_to_add_device;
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
    ActionHomeToAddDevice that = (ActionHomeToAddDevice) object;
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
    // Example: vehicleId 7 gives 31 + 7 = 38, and the action id is then added to 38 * 31.
    result = 31 * result + getVehicleId();
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionHomeToAddDevice(actionId=" + getActionId() + "){"
        + "vehicleId=" + getVehicleId()
        + "}";
  }
}
