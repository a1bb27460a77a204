package app.vehicle.callbacks;

import androidx.fragment.app.Fragment;

/**
 * The host activity side of the vehicle screens: shows or hides its busy/action mode while a
 * screen's flag is on. A host that does not implement it ignores the calls.
 */
public interface ActionModeHost {
    void setActionModeVisible(boolean visible);

    static ActionModeHost of(Fragment fragment) {
        Object host = fragment.getHost();
        return host instanceof ActionModeHost ? (ActionModeHost) host : visible -> { };
    }
}
