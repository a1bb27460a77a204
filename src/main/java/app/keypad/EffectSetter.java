/*
 * Group-update filter that sets each LED's color to the given mode and returns true only when it
 * changed; lights are never modified and always report false.
 */
package app.keypad;

import app.device.LedState;
import app.device.RockLight;
import app.rocklight.ColorMode;

public final class EffectSetter implements KeypadLedState.GroupUpdateFilter {
    public final ColorMode effect;

    public EffectSetter(ColorMode colorMode) {
        this.effect = colorMode;
    }

    @Override
    public final boolean updateLight(RockLight rockLight) {
        return false;
    }

    @Override
    public final boolean updateLed(LedState ledState) {
        if (ledState.color == this.effect) {
            return false;
        }
        ledState.color = this.effect;
        return true;
    }
}
