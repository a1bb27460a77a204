/*
 * Writes index into a light's repeat when the light has no secondary effect, and into its end when
 * it has one, returning true only if that field changed. LEDs are never touched and always report
 * false.
 */
package app.keypad;

import app.device.LedState;
import app.device.RockLight;

public final class SecondaryIndexSetter implements KeypadLedState.GroupUpdateFilter {
    public final int index;

    public SecondaryIndexSetter(int index) {
        this.index = index;
    }

    @Override
    public final boolean updateLight(RockLight rockLight) {
        // For example, with secondaryEffect set and end already equal to index, nothing is written
        // and false is returned.
        if (rockLight.secondaryEffect == null) {
            if (rockLight.repeat == this.index) {
                return false;
            }
            rockLight.repeat = this.index;
            return true;
        } else if (rockLight.end == this.index) {
            return false;
        } else {
            rockLight.end = this.index;
            return true;
        }
    }

    @Override
    public final boolean updateLed(LedState ledState) {
        return false;
    }
}
