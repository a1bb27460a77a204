/*
 * Group-update filter that sets each light's color to the given mode and returns true only when
 * the color actually changed; LEDs are never modified and always report false.
 */
package app.keypad;

import app.device.LedState;
import app.device.RockLight;
import app.rocklight.ColorMode;

public final class AltEffectSetter implements KeypadLedState.GroupUpdateFilter {
    public final ColorMode effect;

    public AltEffectSetter(ColorMode colorMode) {
        this.effect = colorMode;
    }

    @Override
    public final boolean updateLight(RockLight rockLight) {
        if (rockLight.color == this.effect) {
            return false;
        }
        rockLight.color = this.effect;
        return true;
    }

    @Override
    public final boolean updateLed(LedState ledState) {
        return false;
    }
}
