/*
 * Sets each light's flag1 and flag2 to the two given values and returns true when either one
 * changed; LEDs always report false.
 */
package app.keypad;

import app.device.LedState;
import app.device.RockLight;

public final class DualFlagSetter implements KeypadLedState.GroupUpdateFilter {
    public final boolean first;
    public final boolean second;

    public DualFlagSetter(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean updateLight(RockLight rockLight) {
        boolean changed = false;
        if (rockLight.flag1 != this.first) {
            rockLight.flag1 = this.first;
            changed = true;
        }
        // Both fields are checked, so a light whose flag1 already matches but whose flag2 differs
        // still returns true.
        if (rockLight.flag2 == this.second) {
            return changed;
        }
        rockLight.flag2 = this.second;
        return true;
    }

    @Override
    public final boolean updateLed(LedState ledState) {
        return false;
    }
}
