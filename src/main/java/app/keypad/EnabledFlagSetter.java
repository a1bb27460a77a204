/*
 * Sets each light's sound flag to the opposite of enabled and reports true only when it changed;
 * LEDs always report false.
 */
package app.keypad;

import app.device.LedState;
import app.device.RockLight;

public final class EnabledFlagSetter implements KeypadLedState.GroupUpdateFilter {
    public final boolean enabled;

    public EnabledFlagSetter(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean updateLight(RockLight rockLight) {
        boolean enabled = this.enabled;
        // enabled true means sound false, so a light that is already silent reports no change.
        if (rockLight.sound == (!enabled)) {
            return false;
        }
        rockLight.sound = enabled ^ true;
        return true;
    }

    @Override
    public final boolean updateLed(LedState ledState) {
        return false;
    }
}
