/*
 * Reads the add-device destination's arguments back out of a Bundle. fromBundle builds an empty
 * instance, requires the vehicleId key and copies its int into the map, and throws otherwise.
 * getVehicleId unboxes the stored value, and equality, hashing and toString rest on that single
 * value. Unlike the action classes, no action id enters the hash.
 */
package app.home;

import android.os.Bundle;

import java.util.HashMap;

public final class AddDeviceFragmentArgs {
  public final HashMap arguments = new HashMap();

  public AddDeviceFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static AddDeviceFragmentArgs fromBundle(Bundle bundle) {
    AddDeviceFragmentArgs __result = new AddDeviceFragmentArgs();
    // Sets the loader before any read, so that classes stored in the Bundle can be unpacked.
    bundle.setClassLoader(AddDeviceFragmentArgs.class.getClassLoader());
    // A missing key throws rather than falling back to getInt's default of 0.
    if (bundle.containsKey("vehicleId")) {
      int vehicleId;
      vehicleId = bundle.getInt("vehicleId");
      __result.arguments.put("vehicleId", vehicleId);
    } else {
      throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
    }
    return __result;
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
    AddDeviceFragmentArgs that = (AddDeviceFragmentArgs) object;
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
    // Example: vehicleId 9 hashes to 31 + 9 = 40.
    result = 31 * result + getVehicleId();
    return result;
  }

  @Override
  public String toString() {
    return "AddDeviceFragmentArgs{"
        + "vehicleId=" + getVehicleId()
        + "}";
  }
}
