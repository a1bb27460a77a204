/*
 * Navigation direction that carries a vehicle id, a keypad address and a key index to a search
 * destination. The constructor fills the untyped arguments map. getArguments copies each present
 * entry into a Bundle under the same key, and the getters read the map back with casts, so the key
 * strings must match in all of these places. equals and hashCode are built from the same three
 * values, so two directions with identical arguments compare equal.
 */
package app.evdedor.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.zennolia.projectx.ih.R;

import java.util.HashMap;

public final class ActionEvdeDorToAddEvdeDorSearch implements NavDirections {
  /**
   * Raw map keyed by argument name: boxed Integer for the two ints and a String for the address,
   * which the getters and getArguments cast back.
   */
  public final HashMap arguments = new HashMap();

  @Override
  public String toString() {
    return "ActionEvdeDorToAddEvdeDorSearch(actionId=" + R.id.action_ghost_box_to_add_ghost_box_search + "){"
        + "vehicleId=" + getVehicleId()
        + ", keypadAddress=" + getKeypadAddress()
        + ", keypadKeyIndex=" + getKeypadKeyIndex()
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
    ActionEvdeDorToAddEvdeDorSearch that = (ActionEvdeDorToAddEvdeDorSearch) object;
    // For each key, presence is compared before value, so a direction that lacks a key never
    // matches one that holds it; the constructor puts all three keys, so for instances built here
    // both sides agree.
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
    if (arguments.containsKey("keypadKeyIndex") != that.arguments.containsKey("keypadKeyIndex")) {
      return false;
    }
    if (getKeypadKeyIndex() != that.getKeypadKeyIndex()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getVehicleId();
    result = 31 * result + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0);
    result = 31 * result + getKeypadKeyIndex();
    result = 31 * result + 2131230790;
    return result;
  }

  @SuppressWarnings("unchecked")
  public ActionEvdeDorToAddEvdeDorSearch(int vehicleId, String keypadAddress, int keypadKeyIndex) {
    // The address must be non-null and is checked before any put; the two ints cannot be null, so
    // they need no check.
    if (keypadAddress == null) {
      throw new IllegalArgumentException("Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("vehicleId", vehicleId);
    this.arguments.put("keypadAddress", keypadAddress);
    this.arguments.put("keypadKeyIndex", keypadKeyIndex);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("vehicleId")) {
      // The unboxing cast works because the constructor stored the int as an Integer under this
      // key.
      int vehicleId = (int) arguments.get("vehicleId");
      __result.putInt("vehicleId", vehicleId);
    }
    if (arguments.containsKey("keypadAddress")) {
      String keypadAddress = (String) arguments.get("keypadAddress");
      __result.putString("keypadAddress", keypadAddress);
    }
    if (arguments.containsKey("keypadKeyIndex")) {
      int keypadKeyIndex = (int) arguments.get("keypadKeyIndex");
      __result.putInt("keypadKeyIndex", keypadKeyIndex);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_ghost_box_to_add_ghost_box_search;
  }

  @SuppressWarnings("unchecked")
  public int getVehicleId() {
    // Each getter unboxes or casts the map entry, so its result matches what the constructor
    // stored.
    return (int) arguments.get("vehicleId");
  }

  @SuppressWarnings("unchecked")
  public String getKeypadAddress() {
    return (String) arguments.get("keypadAddress");
  }

  @SuppressWarnings("unchecked")
  public int getKeypadKeyIndex() {
    return (int) arguments.get("keypadKeyIndex");
  }
}
