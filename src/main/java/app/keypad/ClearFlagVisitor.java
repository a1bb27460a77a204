/*
 * Clears each visited LED's selected flag, reporting true only if it was set; visiting a light
 * itself never reports a change.
 */
package app.keypad;

import app.device.LedState;
import app.device.RockLight;

public final class ClearFlagVisitor implements KeypadLedState.FlagVisitor {
    @Override
    public final boolean visitRockLight(RockLight rockLight) {
        return false;
    }

    @Override
    public final boolean visitLedState(LedState ledState) {
        if (!ledState.selected) {
            return false;
        }
        ledState.selected = false;
        return true;
    }
}
