/*
 * Writes index into a light's duration when the light has no secondary effect, and into its start
 * when it has one, returning true only if that field changed. LEDs are never touched and always
 * report false.
 */
package app.keypad;

import app.device.LedState;
import app.device.RockLight;

public final class PrimaryIndexSetter implements KeypadLedState.GroupUpdateFilter {
    public final int index;

    public PrimaryIndexSetter(int index) {
        this.index = index;
    }

    @Override
    public final boolean updateLight(RockLight rockLight) {
        // For example, with secondaryEffect null and duration already equal to index, nothing is
        // written and false is returned.
        if (rockLight.secondaryEffect == null) {
            if (rockLight.duration == this.index) {
                return false;
            }
            rockLight.duration = this.index;
            return true;
        } else if (rockLight.start == this.index) {
            return false;
        } else {
            rockLight.start = this.index;
            return true;
        }
    }

    @Override
    public final boolean updateLed(LedState ledState) {
        return false;
    }
}
