/*
 * Packages a vehicle id and a keypad address for the navigation action
 * R.id.action_menu_list_to_menu_low_voltage. The constructor stores both in a string-keyed map.
 * getArguments copies them into a Bundle under the same keys, and equals, hashCode and toString
 * read them through the typed getters.
 */
package app.navigation.args;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zennolia.projectx.ih.R;

import java.util.HashMap;

public final class MenuLowVoltageActionArgs implements NavDirections {
    /**
     * Public, mutable map from argument name to boxed value. Every method here reads its current
     * contents, and its keys become the Bundle keys.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public MenuLowVoltageActionArgs(int vehicleId, @NonNull String keypad) {
        // vehicleId is stored before the keypad check, but a null keypad throws and construction
        // never completes. The exception wording names the stored key, keypadAddress.
        this.arguments.put("vehicleId", vehicleId);
        if (keypad == null) {
            throw new IllegalArgumentException("Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("keypadAddress", keypad);
    }

    @SuppressWarnings("unchecked")
    public int getVehicleId() {
        return (int) arguments.get("vehicleId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getKeypadAddress() {
        return (String) arguments.get("keypadAddress");
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
        // A new Bundle per call, holding only the keys present in the map; construction always
        // adds both.
        Bundle __result = new Bundle();
        if (arguments.containsKey("vehicleId")) {
            int vehicleId = (int) arguments.get("vehicleId");
            __result.putInt("vehicleId", vehicleId);
        }
        if (arguments.containsKey("keypadAddress")) {
            String keypadAddress = (String) arguments.get("keypadAddress");
            __result.putString("keypadAddress", keypadAddress);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        // Example: vehicleId 10 gives 31*1+10 = 41. Then 41*31 = 1271 is added to the keypad
        // address hash, and that total times 31 plus the action id is the result. Int overflow
        // wraps.
        int __result = 1;
        __result = 31 * __result + getVehicleId();
        __result = 31 * __result + ((getKeypadAddress() != null) ? getKeypadAddress().hashCode() : 0);
        __result = 31 * __result + getActionId();
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MenuLowVoltageActionArgs that = (MenuLowVoltageActionArgs) object;
        // Key presence is checked before each value, so removing an entry from only one public map
        // makes the two unequal. The action id is not compared because the class is final and the
        // id is constant.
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

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        // Prints the action name ActionMenuListToMenuLowVoltage with its numeric id, then both
        // arguments.
        return "ActionMenuListToMenuLowVoltage(actionId=" + getActionId() + "){"
                + "vehicleId=" + getVehicleId()
                + ", keypadAddress=" + getKeypadAddress()
                + "}";
    }

    @SuppressWarnings("unchecked")
    @Override
    @IdRes
    public int getActionId() {
        // Constant action id for this direction, used as the last term of hashCode.
        return R.id.action_menu_list_to_menu_low_voltage;
    }
}
