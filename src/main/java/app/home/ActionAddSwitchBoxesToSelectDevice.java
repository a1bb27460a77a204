/*
 * Describes a navigation action from the switch-box screen that carries a vehicleId and a non-null
 * DeviceType. Both values are kept in a map keyed by argument name. getArguments turns them into a
 * Bundle, putting the type as a Parcelable or a Serializable according to the interfaces
 * DeviceType implements. equals, hashCode and toString read the values back through the getters,
 * and the hash also includes the action id.
 */
package app.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceType;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionAddSwitchBoxesToSelectDevice implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionAddSwitchBoxesToSelectDevice(int vehicleId, DeviceType deviceType) {
    this.arguments.put("vehicleId", vehicleId);
    // A null type throws here, so the object is only ever created with both keys present in its
    // map.
    if (deviceType == null) {
      throw new IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("deviceType", deviceType);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("vehicleId")) {
      int vehicleId = (int) arguments.get("vehicleId");
      __result.putInt("vehicleId", vehicleId);
    }
    if (arguments.containsKey("deviceType")) {
      DeviceType deviceType = (DeviceType) arguments.get("deviceType");
      // The branch is decided by DeviceType's declared interfaces, so it is fixed for the class; a
      // null value goes to putParcelable, where a null entry is allowed.
      if (Parcelable.class.isAssignableFrom(DeviceType.class) || deviceType == null) {
        __result.putParcelable("deviceType", Parcelable.class.cast(deviceType));
      } else if (Serializable.class.isAssignableFrom(DeviceType.class)) {
        __result.putSerializable("deviceType", Serializable.class.cast(deviceType));
      } else {
        // Only hit when DeviceType is neither Parcelable nor Serializable; the message names the
        // class.
        throw new UnsupportedOperationException(DeviceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_add_switch_boxes_to_select_device;
  }

  @SuppressWarnings("unchecked")
  public DeviceType getDeviceType() {
    return (DeviceType) arguments.get("deviceType");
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
    ActionAddSwitchBoxesToSelectDevice that = (ActionAddSwitchBoxesToSelectDevice) object;
    // Key presence is compared first, so an object that has a key never equals one that lacks it.
    if (arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
      return false;
    }
    if (getVehicleId() != that.getVehicleId()) {
      return false;
    }
    if (arguments.containsKey("deviceType") != that.arguments.containsKey("deviceType")) {
      return false;
    }
    // Uses equals on the type, with a null on both sides treated as a match.
    if (getDeviceType() != null ? !getDeviceType().equals(that.getDeviceType()) : that.getDeviceType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getVehicleId();
    // Example: with vehicleId 4 the running value is 35, then 35 * 31 plus the type's hash (0 if
    // null), and finally that times 31 plus the action id.
    result = 31 * result + (getDeviceType() != null ? getDeviceType().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionAddSwitchBoxesToSelectDevice(actionId=" + getActionId() + "){"
        + "vehicleId=" + getVehicleId()
        + ", deviceType=" + getDeviceType()
        + "}";
  }
}
