/*
 * Sets a light's mode according to isSecondary: a secondary mode goes into secondaryEffect and any
 * other mode goes into effect, leaving the other field as it was. Returns true only when the
 * chosen field changed; LEDs are never touched and always report false.
 */
package app.keypad;

import app.device.LedState;
import app.device.RockLight;
import model.RockLightMode;

public final class StateSetter implements KeypadLedState.GroupUpdateFilter {
    public final RockLightMode state;

    public StateSetter(RockLightMode rockLightMode) {
        this.state = rockLightMode;
    }

    @Override
    public final boolean updateLight(RockLight rockLight) {
        if (this.state.isSecondary()) {
            if (rockLight.secondaryEffect == this.state) {
                return false;
            }
            rockLight.secondaryEffect = this.state;
            return true;
        } else if (rockLight.effect == this.state) {
            return false;
        } else {
            rockLight.effect = this.state;
            return true;
        }
    }

    @Override
    public final boolean updateLed(LedState ledState) {
        return false;
    }
}
