/*
 * Typed view of the vehicle profile screen's navigation arguments, holding a single required int,
 * vehicleId. fromBundle is the only code that fills it: it copies the id from the Bundle into a
 * raw map. The getter, equality, hashing and toString all read the id back from that map.
 */
package app.vehicle.callbacks;

import android.os.Bundle;

import java.util.HashMap;

@SuppressWarnings("all")
public final class VehicleProfileFragmentArgs {
  public final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty; calling getVehicleId on such an instance throws when it unboxes null.
   */
  public VehicleProfileFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static VehicleProfileFragmentArgs fromBundle(Bundle bundle) {
    VehicleProfileFragmentArgs __result = new VehicleProfileFragmentArgs();
    // The class loader is set before any lookup, so values unpacked from the Bundle resolve
    // against this class's loader.
    bundle.setClassLoader(VehicleProfileFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("vehicleId")) {
      int vehicleId = bundle.getInt("vehicleId");
      __result.arguments.put("vehicleId", vehicleId);
    } else {
      // There is no default value, so a missing id fails immediately instead of falling back to
      // some number.
      throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
    }
    return __result;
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
    VehicleProfileFragmentArgs that = (VehicleProfileFragmentArgs) object;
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
    // For vehicleId 5 the hash is 31*1 + 5 = 36.
    result = 31 * result + getVehicleId();
    return result;
  }

  @Override
  public String toString() {
    return "VehicleProfileFragmentArgs{"
        + "vehicleId=" + getVehicleId()
        + "}";
  }
}
