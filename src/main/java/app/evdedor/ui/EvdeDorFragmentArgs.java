/*
 * Typed view of the arguments a fragment receives. fromBundle reads a required vehicle id and a
 * required non-null keypad address from a Bundle into the untyped map, and the getters cast them
 * back. If either argument is absent or the address is null, fromBundle throws, so an instance it
 * returns holds both keys. equals and hashCode are built from the same two values.
 */
package app.evdedor.ui;

import android.os.Bundle;

import java.util.HashMap;

public final class EvdeDorFragmentArgs {
  /**
   * fromBundle fills this map with a boxed Integer under vehicleId and a String under
   * keypadAddress.
   */
  public final HashMap arguments = new HashMap();

  @Override
  public String toString() {
    return "EvdeDorFragmentArgs{"
        + "vehicleId=" + getVehicleId()
        + ", keypadAddress=" + getKeypadAddress()
        + "}";
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EvdeDorFragmentArgs that = (EvdeDorFragmentArgs) object;
    if (arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
      return false;
    }
    if (getVehicleId() != that.getVehicleId()) {
      return false;
    }
    if (arguments.containsKey("keypadAddress") != that.arguments.containsKey("keypadAddress")) {
      return false;
    }
    if (getKeypadAddress() != null ? !getKeypadAddress().equals(that.getKeypadAddress()) : that.getKeypadAddress() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getVehicleId();
    result = 31 * result + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  public static EvdeDorFragmentArgs fromBundle(Bundle bundle) {
    EvdeDorFragmentArgs __result = new EvdeDorFragmentArgs();
    // Setting the class loader lets the Bundle unparcel its contents with this app's classes
    // before any value is read.
    bundle.setClassLoader(EvdeDorFragmentArgs.class.getClassLoader());
    // containsKey is checked first because getInt returns 0 for a missing key, and that could not
    // be told apart from a real id of 0.
    if (bundle.containsKey("vehicleId")) {
      int vehicleId;
      vehicleId = bundle.getInt("vehicleId");
      __result.arguments.put("vehicleId", vehicleId);
    } else {
      throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("keypadAddress")) {
      String keypadAddress;
      keypadAddress = bundle.getString("keypadAddress");
      // A key that is present but holds null is rejected like a missing one, so getKeypadAddress
      // never returns null on an instance built here.
      if (keypadAddress == null) {
        throw new IllegalArgumentException("Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("keypadAddress", keypadAddress);
    } else {
      throw new IllegalArgumentException("Required argument \"keypadAddress\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getVehicleId() {
    // The unboxing cast relies on fromBundle having stored an Integer under this key.
    return (int) arguments.get("vehicleId");
  }

  @SuppressWarnings("unchecked")
  public String getKeypadAddress() {
    return (String) arguments.get("keypadAddress");
  }
}
