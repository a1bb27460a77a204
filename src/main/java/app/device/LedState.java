/*
 * Holds one LED of a rock light: its position, selection and enabled flags, color and visibility.
 */
package app.device;

import app.rocklight.ColorMode;

public final class LedState {
    public int rockLightIndex;
    public int ledIndex;
    public int globalIndex;

    public boolean selected;
    public boolean enabled;
    public ColorMode color;
    public boolean visible;

    public LedState(int rockLightIndex, int ledIndex) {
        this.selected = false;
        this.enabled = true;
        this.color = ColorMode.COLOR_32;
        this.visible = true;

        this.rockLightIndex = rockLightIndex;
        this.ledIndex = ledIndex;
        // For example, rock light 2 with LED 3 gives 2*4+3 = 11. The number is unique only while
        // ledIndex stays within 0 to 3.
        this.globalIndex = (rockLightIndex * 4) + ledIndex;
    }
}
