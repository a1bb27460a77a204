/*
 * Describes one navigation action for the Android Navigation component: the action's resource id
 * plus named values for the destination. The constructor checks and stores each value in the
 * shared arguments map, the getters read values back by key with casts, and getArguments copies
 * the keys that are present into a Bundle with the matching typed put call. equals, hashCode and
 * toString are all built from the same getters, so a key added to the map counts only if each of
 * them handles it. isInitStep is not a constructor parameter and starts as false.
 */
package app.navigation.args;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.EvdeDorChannel;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionMenuListToBackLightColor implements NavDirections {
  /**
   * Raw map from argument name to boxed value. The reference is final, but the map is public and
   * mutable, and every method here reads it by string key, so a key must be spelled the same way
   * everywhere.
   */
  public final HashMap arguments = new HashMap();

  @Override
  public final int getActionId() {
        // NavController.navigate(NavDirections) uses this id to find the action in the navigation
        // graph, and the Bundle from getArguments supplies its values.
        return R.id.action_menu_list_to_back_light_color;
    }

  @Override
  @SuppressWarnings("unchecked")

  @SuppressLint("RestrictedApi")
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    // Each key is copied only if it is present, so a missing key leaves that entry out of the
    // Bundle instead of failing.
    if (arguments.containsKey("vehicleId")) {
      int vehicleId = (Integer) arguments.get("vehicleId");
      __result.putInt("vehicleId", vehicleId);
    }
    if (arguments.containsKey("node0Address")) {
      String node0Address = (String) arguments.get("node0Address");
      __result.putString("node0Address", node0Address);
    }
    if (arguments.containsKey("keypadAddress")) {
      String keypadAddress = (String) arguments.get("keypadAddress");
      __result.putString("keypadAddress", keypadAddress);
    }
    if (arguments.containsKey("keypadKeyIndex")) {
      int keypadKeyIndex = (Integer) arguments.get("keypadKeyIndex");
      __result.putInt("keypadKeyIndex", keypadKeyIndex);
    }
    if (arguments.containsKey("isInitStep")) {
      boolean isInitStep = (Boolean) arguments.get("isInitStep");
      __result.putBoolean("isInitStep", isInitStep);
    }
    if (arguments.containsKey("evdeDorChannel")) {
      EvdeDorChannel evdeDorChannel = (EvdeDorChannel) arguments.get("evdeDorChannel");
      // The branch depends on the declared type, not on the value, so every non-null channel takes
      // the same path. A null channel always goes through putParcelable, because Class.cast(null)
      // returns null.
      if (Parcelable.class.isAssignableFrom(EvdeDorChannel.class) || evdeDorChannel == null) {
        __result.putParcelable("evdeDorChannel", Parcelable.class.cast(evdeDorChannel));
      } else if (Serializable.class.isAssignableFrom(EvdeDorChannel.class)) {
        __result.putSerializable("evdeDorChannel", Serializable.class.cast(evdeDorChannel));
      } else {
        throw new UnsupportedOperationException(EvdeDorChannel.class.getName() + " must implement Parcelable or Serializable or must" +
            " be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Only the two addresses are checked for null; evdeDorChannel may be null.
   */
  public ActionMenuListToBackLightColor(int vehicleId, @NonNull String node0Address,
      @NonNull String keypadAddress, int keypadKeyIndex, EvdeDorChannel evdeDorChannel) {
    // vehicleId is stored before the null checks, but a thrown exception abandons the whole
    // object, so no half-filled instance is returned.
    this.arguments.put("vehicleId", vehicleId);
    if (node0Address == null) {
      throw new IllegalArgumentException("Argument \"node0Address\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("node0Address", node0Address);
    if (keypadAddress == null) {
      throw new IllegalArgumentException("Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("keypadAddress", keypadAddress);
    this.arguments.put("keypadKeyIndex", keypadKeyIndex);
    // There is no parameter or setter for this value, so it stays false unless the public map is
    // written directly.
    this.arguments.put("isInitStep", false);
    this.arguments.put("evdeDorChannel", evdeDorChannel);
  }

  @SuppressWarnings("unchecked")
  public final int getVehicleId() {
    // The cast unboxes the stored Integer. The constructor always puts this key, so it is present
    // on any instance built through the constructor.
    return (int) arguments.get("vehicleId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final String getNode0Address() {
    return (String) arguments.get("node0Address");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final String getKeypadAddress() {
    return (String) arguments.get("keypadAddress");
  }

  @SuppressWarnings("unchecked")
  public final int getKeypadKeyIndex() {
    return (int) arguments.get("keypadKeyIndex");
  }

  @SuppressWarnings("unchecked")
  public final boolean isInitStep() {
    return (boolean) arguments.get("isInitStep");
  }

  @SuppressWarnings("unchecked")
  public final EvdeDorChannel getEvdeDorChannel() {
    return (EvdeDorChannel) arguments.get("evdeDorChannel");
  }

  @Override
  public final boolean equals(final Object o) {
    if (this == o) {
        return true;
    }
    if (o == null || getClass() != o.getClass()) {
        return false;
    }
    final ActionMenuListToBackLightColor that = (ActionMenuListToBackLightColor) o;
    // Key presence is compared before the values, so an instance that lacks a key never equals one
    // that holds it. For the strings and the channel, null on both sides counts as equal.
    if (arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
      return false;
    }
    if (getVehicleId() != that.getVehicleId()) {
      return false;
    }
    if (arguments.containsKey("node0Address") != that.arguments.containsKey("node0Address")) {
      return false;
    }
    if (getNode0Address() != null ? !getNode0Address().equals(that.getNode0Address()) : that.getNode0Address() != null) {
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
    if (arguments.containsKey("isInitStep") != that.arguments.containsKey("isInitStep")) {
      return false;
    }
    if (isInitStep() != that.isInitStep()) {
      return false;
    }
    if (arguments.containsKey("evdeDorChannel") != that.arguments.containsKey("evdeDorChannel")) {
      return false;
    }
    if (getEvdeDorChannel() != null ? !getEvdeDorChannel().equals(that.getEvdeDorChannel()) : that.getEvdeDorChannel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // This folds in the same fields that equals compares, using a multiplier of 31, and int
    // overflow simply wraps. For example, vehicleId 4 makes result 31*1+4 = 35 before the next
    // field. The constant action id is added last.
    result = 31 * result + getVehicleId();
    result = 31 * result + (getNode0Address() != null ? getNode0Address().hashCode() : 0);
    result = 31 * result + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0);
    result = 31 * result + getKeypadKeyIndex();
    result = 31 * result + (isInitStep() ? 1 : 0);
    result = 31 * result + (getEvdeDorChannel() != null ? getEvdeDorChannel().hashCode() : 0);
    result = 31 * result + R.id.action_menu_list_to_back_light_color;
    return result;
  }

  @Override
  public final String toString() {
    // Prints the numeric resource id rather than its name, then each value through its getter.
    return "ActionMenuListToBackLightColor(actionId=" + R.id.action_menu_list_to_back_light_color + "){"
        + "vehicleId=" + getVehicleId()
        + ", node0Address=" + getNode0Address()
        + ", keypadAddress=" + getKeypadAddress()
        + ", keypadKeyIndex=" + getKeypadKeyIndex()
        + ", isInitStep=" + isInitStep()
        + ", evdeDorChannel=" + getEvdeDorChannel()
        + "}";
  }
}
