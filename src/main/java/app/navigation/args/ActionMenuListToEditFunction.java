/*
 * Packages the values for a navigation action as a NavDirections object. The constructor checks
 * values and stores them under string keys in one shared map, typed getters read them back, and
 * getArguments turns the keys that are present into a Bundle for the Navigation component. Two
 * values are not constructor parameters: isInitStep starts as false and sameDeviceKeyIndex as -1.
 * equals, hashCode and toString walk the same eight keys in the same order as getArguments, so a
 * new argument has to be added to the constructor, a getter and each of these methods.
 */
package app.navigation.args;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.EvdeDorChannel;
import com.zennolia.projectx.model.EvdeDorIcon;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action to the edit function screen. It carries the same values as the back light
 * color action, plus sameDeviceKeyIndex and evdeDorIcon.
 */
public final class ActionMenuListToEditFunction implements NavDirections {
  /**
   * Public, mutable raw map from argument name to boxed value, and the only storage in the class.
   * Every getter, getArguments, equals and hashCode look values up here by the same string keys.
   */
  public final HashMap arguments = new HashMap();

  @Override
  public final int getActionId() {
    // The Navigation component resolves this id against the graph when the object is passed to
    // navigate, then uses getArguments for the destination's Bundle.
    return R.id.action_menu_list_to_edit_function;
  }

  @Override
  @SuppressWarnings("unchecked")

  @SuppressLint("RestrictedApi")
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    // Keys are copied only when present, and each uses the typed put that matches the cast, so a
    // value of the wrong boxed type in the map throws ClassCastException here.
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
    // The constructor always stores this key, so the Bundle carries -1 unless the map was changed.
    if (arguments.containsKey("sameDeviceKeyIndex")) {
      int sameDeviceKeyIndex = (Integer) arguments.get("sameDeviceKeyIndex");
      __result.putInt("sameDeviceKeyIndex", sameDeviceKeyIndex);
    }
    if (arguments.containsKey("evdeDorChannel")) {
      EvdeDorChannel evdeDorChannel = (EvdeDorChannel) arguments.get("evdeDorChannel");
      // The choice depends on the declared class, not on the value. A null channel, which the
      // constructor allows, always ends up in putParcelable because Class.cast(null) returns null.
      if (Parcelable.class.isAssignableFrom(EvdeDorChannel.class) || evdeDorChannel == null) {
        __result.putParcelable("evdeDorChannel", Parcelable.class.cast(evdeDorChannel));
      } else if (Serializable.class.isAssignableFrom(EvdeDorChannel.class)) {
        __result.putSerializable("evdeDorChannel", Serializable.class.cast(evdeDorChannel));
      } else {
        throw new UnsupportedOperationException(EvdeDorChannel.class.getName() + " must implement Parcelable or Serializable or must" +
            " be an Enum.");
      }
    }
    // This uses the same type-driven choice as the channel. The constructor rejects a null icon,
    // so the null case arises only if the map entry was replaced afterwards.
    if (arguments.containsKey("evdeDorIcon")) {
      EvdeDorIcon evdeDorIcon = (EvdeDorIcon) arguments.get("evdeDorIcon");
      if (Parcelable.class.isAssignableFrom(EvdeDorIcon.class) || evdeDorIcon == null) {
        __result.putParcelable("evdeDorIcon", Parcelable.class.cast(evdeDorIcon));
      } else if (Serializable.class.isAssignableFrom(EvdeDorIcon.class)) {
        __result.putSerializable("evdeDorIcon", Serializable.class.cast(evdeDorIcon));
      } else {
        throw new UnsupportedOperationException(EvdeDorIcon.class.getName() + " must implement Parcelable or Serializable or must be an" +
            " Enum.");
      }
    }
    return __result;
  }

  /**
   * node0Address, keypadAddress and evdeDorIcon must be non-null; evdeDorChannel may be null.
   */
  public ActionMenuListToEditFunction(int vehicleId, @NonNull String node0Address,
      @NonNull String keypadAddress, int keypadKeyIndex, EvdeDorChannel evdeDorChannel,
      EvdeDorIcon evdeDorIcon) {
    // Checks follow the parameter order, and the icon is checked last, after the channel is
    // stored. Any IllegalArgumentException aborts construction, so no partly filled instance is
    // returned.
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
    this.arguments.put("isInitStep", false);
    // -1 is the stored default. The class has no setter, so another value can only come from
    // writing into arguments directly.
    this.arguments.put("sameDeviceKeyIndex", -1);
    this.arguments.put("evdeDorChannel", evdeDorChannel);
    if (evdeDorIcon == null) {
      throw new IllegalArgumentException("Argument \"evdeDorIcon\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("evdeDorIcon", evdeDorIcon);
  }

  @SuppressWarnings("unchecked")
  public final int getVehicleId() {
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
  public final int getSameDeviceKeyIndex() {
    // The cast unboxes the stored Integer. Because the constructor always puts this key, any
    // instance built through it returns -1 or a value written later.
    return (int) arguments.get("sameDeviceKeyIndex");
  }

  @SuppressWarnings("unchecked")
  public final EvdeDorChannel getEvdeDorChannel() {
    return (EvdeDorChannel) arguments.get("evdeDorChannel");
  }

  @SuppressWarnings("unchecked")
  public final EvdeDorIcon getEvdeDorIcon() {
    return (EvdeDorIcon) arguments.get("evdeDorIcon");
  }

  @Override
  public final boolean equals(final Object o) {
    if (this == o) {
        return true;
    }
    if (o == null || getClass() != o.getClass()) {
        return false;
    }
    final ActionMenuListToEditFunction that = (ActionMenuListToEditFunction) o;
    // For each key, presence is compared first and the value second, so an instance missing a key
    // differs from one that holds it. The object values use null-tolerant equals, so two null
    // channels match.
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
    if (arguments.containsKey("sameDeviceKeyIndex") != that.arguments.containsKey("sameDeviceKeyIndex")) {
      return false;
    }
    if (getSameDeviceKeyIndex() != that.getSameDeviceKeyIndex()) {
      return false;
    }
    if (arguments.containsKey("evdeDorChannel") != that.arguments.containsKey("evdeDorChannel")) {
      return false;
    }
    if (getEvdeDorChannel() != null ? !getEvdeDorChannel().equals(that.getEvdeDorChannel()) : that.getEvdeDorChannel() != null) {
      return false;
    }
    if (arguments.containsKey("evdeDorIcon") != that.arguments.containsKey("evdeDorIcon")) {
      return false;
    }
    if (getEvdeDorIcon() != null ? !getEvdeDorIcon().equals(that.getEvdeDorIcon()) : that.getEvdeDorIcon() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Each step multiplies by 31 and adds the next field's hash, in the same order as equals; int
    // overflow wraps silently. For example, vehicleId 2 makes result 31*1+2 = 33 before
    // node0Address is added. The action id is mixed in last, so instances of different action
    // classes with equal values still tend to hash apart.
    result = 31 * result + getVehicleId();
    result = 31 * result + (getNode0Address() != null ? getNode0Address().hashCode() : 0);
    result = 31 * result + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0);
    result = 31 * result + getKeypadKeyIndex();
    result = 31 * result + (isInitStep() ? 1 : 0);
    result = 31 * result + getSameDeviceKeyIndex();
    result = 31 * result + (getEvdeDorChannel() != null ? getEvdeDorChannel().hashCode() : 0);
    result = 31 * result + (getEvdeDorIcon() != null ? getEvdeDorIcon().hashCode() : 0);
    result = 31 * result + R.id.action_menu_list_to_edit_function;
    return result;
  }

  @Override
  public final String toString() {
    // Shows the numeric resource id, not its name, followed by each value read through its getter,
    // including sameDeviceKeyIndex and the icon.
    return "ActionMenuListToEditFunction(actionId=" + R.id.action_menu_list_to_edit_function + "){"
        + "vehicleId=" + getVehicleId()
        + ", node0Address=" + getNode0Address()
        + ", keypadAddress=" + getKeypadAddress()
        + ", keypadKeyIndex=" + getKeypadKeyIndex()
        + ", isInitStep=" + isInitStep()
        + ", sameDeviceKeyIndex=" + getSameDeviceKeyIndex()
        + ", evdeDorChannel=" + getEvdeDorChannel()
        + ", evdeDorIcon=" + getEvdeDorIcon()
        + "}";
  }
}
