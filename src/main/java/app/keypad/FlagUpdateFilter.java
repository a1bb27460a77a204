/*
 * Group filter that sets a light's sound flag to a fixed enabled value and returns true only when
 * hasActiveLed differs from that value; updateLed always returns false.
 */
package app.keypad;

import app.device.LedState;
import app.device.RockLight;

public final class FlagUpdateFilter implements KeypadLedState.GroupUpdateFilter {
    public final boolean enabled;

    public FlagUpdateFilter(boolean isEnabled) {
        this.enabled = isEnabled;
    }

    @Override
    public boolean updateGroup(RockLight keyState) {
        boolean active = keyState.hasActiveLed();

        // Example: enabled true and no active LED sets sound to true and returns true; enabled
        // true with an active LED returns false and leaves sound as it was.
        if (active != this.enabled) {
            if (keyState.sound != this.enabled) {
                keyState.sound = this.enabled;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public boolean updateLed(LedState ledState) {
        return false;
    }
}
