package app.navigation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zennolia.projectx.ih.R;

/**
 * The graph-wide "done, go back" directions: each returns to the home screen, dropping the screens
 * above it.
 */
public final class NavigationHelper {
    private NavigationHelper() {
    }

    /** After adding a device or vehicle, and from the keypad-disconnected dialogs. */
    public static NavDirections createDirections() {
        return new ActionOnlyNavDirections(R.id.action_global_home);
    }

    /** After a rock light or headlight has been added. */
    public static NavDirections nextDirections() {
        return new ActionOnlyNavDirections(R.id.action_global_home);
    }

    /** From the keypad-disconnected dialogs of the per-button and keypad menus. */
    public static NavDirections menuEditDirections() {
        return new ActionOnlyNavDirections(R.id.action_global_home);
    }

    /** After a keypad has been added. */
    public static NavDirections addGateDirections() {
        return new ActionOnlyNavDirections(R.id.action_global_home);
    }
}
