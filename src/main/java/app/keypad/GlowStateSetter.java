/*
 * Forces each light's effect to GLOW and returns true only when the effect was something else;
 * LEDs are ignored and always report false.
 */
package app.keypad;

import app.device.LedState;
import app.device.RockLight;
import model.RockLightMode;

public final class GlowStateSetter implements KeypadLedState.GroupUpdateFilter {
    @Override
    public final boolean updateLight(RockLight rockLight) {
        if (rockLight.effect == RockLightMode.GLOW) {
            return false;
        }
        rockLight.effect = RockLightMode.GLOW;
        return true;
    }

    @Override
    public final boolean updateLed(LedState ledState) {
        return false;
    }
}
