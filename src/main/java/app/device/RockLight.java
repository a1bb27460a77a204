/*
 * Holds one rock light, identified by rockLightId and index, with four LedState slots that ledAt
 * addresses by 0 to 3. hasSelection and hasActiveLed combine the light's own flags with a scan of
 * those four LEDs. copyFrom copies effect settings and per-LED flags from another light while
 * keeping this light's identity.
 */
package app.device;

import java.util.Objects;

import app.rocklight.ColorMode;
import model.RockLightMode;

public final class RockLight {

    public String fullId;
    public String rockLightId;
    public String address;
    public int index;

    public LedState led0;
    public LedState led1;
    public LedState led2;
    public LedState led3;

    public boolean enabled;
    public boolean pulsing;
    public String label;
    public int brightness;
    public int speed;
    public int offset;
    public int delay;
    public boolean inverted;
    public boolean sound;
    public RockLightMode effect;
    public int duration;
    public int repeat;
    public RockLightMode secondaryEffect;
    public int start;
    public int end;
    public ColorMode color;
    public boolean flag1;
    public boolean flag2;

    public RockLight(String rockLightId, String address, int index) {
        Objects.requireNonNull(rockLightId, "rockLightId is null");
        Objects.requireNonNull(address, "rockLightAddress is null");

        // For example, rockLightId "R" with index 2 gives "R.2".
        this.fullId = rockLightId + "." + index;
        this.rockLightId = rockLightId;
        this.address = address;
        this.index = index;

        // Each LED receives this light's index, so their global indices run from index*4 to
        // index*4+3; for index 2 that is 8 to 11.
        this.led0 = new LedState(index, 0);
        this.led1 = new LedState(index, 1);
        this.led2 = new LedState(index, 2);
        this.led3 = new LedState(index, 3);

        this.enabled = true;
        this.pulsing = true;
        this.brightness = 0;
        this.speed = 0;
        this.offset = 0;
        this.delay = 0;
        this.inverted= false;
        this.sound = true;
        this.effect = RockLightMode.GLOW;
        this.duration = 1;
        this.repeat = 10;
        this.secondaryEffect = null;
        this.start = 1;
        this.end = 10;
        this.color = ColorMode.COLOR_32;
        this.flag1 = false;
        this.flag2 = false;
    }

    /**
     * Any value outside 0 to 3 throws IllegalArgumentException. The loops in this class stay
     * within that range.
     */
    public final LedState ledAt(int ledIndex) {
        switch (ledIndex) {
            case 0:
                return led0;
            case 1:
                return led1;
            case 2:
                return led2;
            case 3:
                return led3;
        }
        throw new IllegalArgumentException("unknown ledIndex");
    }

    /**
     * Returns the lowest-numbered selected LED and throws IllegalStateException when no LED is
     * selected.
     */
    public final LedState selectedLed() {
        for (int i = 0 ; i < 4 ; i++) {
            LedState led = ledAt(i);
            if (led.selected) return led;
        }
        throw new IllegalStateException("no any led selected");
    }

    public final boolean hasSelection() {
        // inverted, or any non-null secondaryEffect, counts as a selection even when no LED is
        // selected. A true result therefore does not guarantee that selectedLed will succeed.
        if (inverted || secondaryEffect != null) {
            return true;
        }

        for (int i = 0 ; i < 4 ; i++) {
            LedState led = ledAt(i);
            if (!led.selected)
                continue;
            return true;
        }

        return false;
    }

    public final boolean hasActiveLed() {
        // With sound off, the result is false whatever the LEDs hold. Otherwise one enabled LED is
        // enough, so a new light returns true, because sound and every LED's enabled flag start as
        // true.
        if (!sound) {
            return false;
        }

        for (int i = 0 ; i < 4 ; i++) {
            LedState ledState = ledAt(i);
            if (!ledState.enabled)
                continue;
            return true;
        }

        return false;
    }

    /**
     * fullId, rockLightId, address, index and each LED's index fields are not copied. Neither are
     * enabled, pulsing, label, brightness, speed, offset, delay and inverted. Because inverted
     * stays as it was, hasSelection can give a different answer from the source light after the
     * copy.
     */
    public final void copyFrom(RockLight rockLight) {
        this.sound = rockLight.sound;
        this.effect = rockLight.effect;
        this.duration = rockLight.duration;
        this.repeat = rockLight.repeat;
        this.secondaryEffect = rockLight.secondaryEffect;
        this.start = rockLight.start;
        this.end = rockLight.end;
        this.color = rockLight.color;
        this.flag1 = rockLight.flag1;
        this.flag2 = rockLight.flag2;

        for (int i = 0 ; i < 4 ; i++) {
            LedState ledState = ledAt(i);
            LedState ledState2 = rockLight.ledAt(i);
            ledState.selected = ledState2.selected;
            ledState.enabled = ledState2.enabled;
            ledState.color = ledState2.color;
            ledState.visible = ledState2.visible;
        }
    }

}
