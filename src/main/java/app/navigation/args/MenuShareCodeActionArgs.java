/*
 * Navigation action to the share code screen, holding a vehicle id and a non-null keypad address
 * in an untyped map that getArguments copies into a Bundle.
 */
package app.navigation.args;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zennolia.projectx.ih.R;

import java.util.HashMap;

/**
 * Directions for the menu-list to share code action. They carry the vehicle id and the keypad
 * address in the public untyped map.
 */
public final class MenuShareCodeActionArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public MenuShareCodeActionArgs(int vehicleId, @NonNull String keypad) {
        this.arguments.put("vehicleId", vehicleId);
        // The vehicle id is already in the map when a null keypad throws, but the exception means
        // the object is never handed out.
        if (keypad == null) {
            throw new IllegalArgumentException("Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
        }
        // Stored under keypadAddress, the same key that getArguments and the error message use.
        this.arguments.put("keypadAddress", keypad);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        __result.putInt("vehicleId", (int) arguments.get("vehicleId"));
        __result.putString("keypadAddress", (String) arguments.get("keypadAddress"));
        return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
        return R.id.action_menu_list_to_menu_share_code;
    }
}
