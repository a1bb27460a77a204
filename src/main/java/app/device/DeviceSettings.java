/*
 * Holds the settings for one keypad slot, identified by keypadId and index. The constructor and
 * reset() assign the same defaults, so a change to one must be copied to the other. ledIndex
 * selects which of four active/flashing flag pairs isSlotActive and isSlotFlashing read.
 */
package app.device;

import com.zennolia.projectx.model.EvdeDorIcon;

import java.util.Objects;

import protocol.ChannelMode;
import pairing.PairState;

public final class DeviceSettings {

    public String fullId;
    public String keypadId;
    public String keypadAddress;
    public int index;

    public String label;
    public EvdeDorIcon icon;
    public String description;
    public PairState pairState;
    public int delay;
    public int offset;
    public int ledRed;
    public int ledGreen;
    public int ledBlue;
    public int ledWhite;
    public boolean inverted;
    public int dimLevel;
    public int fadeSpeed;
    public int strobeSpeed;

    public int colorRed;
    public int colorGreen;
    public int colorBlue;

    public boolean vibrate;

    public boolean enabled;
    public int ledIndex;
    public boolean slot0Active;
    public boolean slot0Flashing;
    public boolean muted;
    public boolean slot1Active;
    public boolean slot1Flashing;
    public ChannelMode primaryEffect;
    public int primaryDelay;
    public int secondaryDelay;
    public boolean shadowEnabled;
    public boolean slot2Active;
    public boolean slot2Flashing;
    public ChannelMode secondaryEffect;
    public int repeatCount;
    public int flashCount;
    public boolean effectOn;
    public boolean slot3Active;
    public boolean slot3Flashing;
    public ChannelMode tertiaryEffect;
    public int startOffset;
    public int tertiaryRepeat;

    public DeviceSettings(String keypadId, String keypadAddress, int index) {
        Objects.requireNonNull(keypadId, "keypadId is null");
        Objects.requireNonNull(keypadAddress, "keypadAddress is null");

        // For example, keypadId "K1" with index 3 gives "K1.3".
        this.fullId = keypadId + "." + index;
        this.keypadId = keypadId;
        this.keypadAddress = keypadAddress;
        this.index = index;

        // The constructor does not set label or description, so a new object has both as null.
        // reset() nulls them explicitly to match.
        this.icon = EvdeDorIcon.ICON_ADD_DEVICE;
        this.pairState = PairState.STATE_NOT_PAIR;
        this.delay = 0;
        this.offset = 0;

        this.ledRed =  0x82;  // 130  // Red
        this.ledGreen = 0x7a; // 122  // Green
        this.ledBlue = 0xb4;  // 180  // Blue
        this.ledWhite = 0x74; // 116  // White
        this.inverted = false;
        this.dimLevel = 0x48; // 72
        this.fadeSpeed = 0x14; // 20
        this.strobeSpeed = 0x28; // 40

        // All three color channels start at 0xff, their largest 8-bit value.
        this.colorRed = 0xff;
        this.colorGreen = 0xff;
        this.colorBlue = 0xff;

        this.vibrate = false;

        this.enabled = true;

        // The default ledIndex is 1, so a fresh object reads slot1Active and slot1Flashing, not
        // the slot 0 flags.
        this.ledIndex = 1;
        this.slot0Active = true;
        this.slot0Flashing = true;
        this.muted = false;

        this.slot1Active = true;
        this.slot1Flashing = true;
        this.primaryEffect = ChannelMode.GLOW;
        this.primaryDelay = 0;
        this.secondaryDelay = 0;

        this.shadowEnabled = true;
        this.slot2Active = true;
        this.slot2Flashing = true;
        this.secondaryEffect = ChannelMode.STROBE;
        this.repeatCount = 1;
        this.flashCount = 10;

        this.effectOn = true;
        this.slot3Active = true;
        this.slot3Flashing = true;
        this.tertiaryEffect = ChannelMode.DIM;
        this.startOffset = 0;
        this.tertiaryRepeat = 1;
    }

    public final boolean isSlotActive() {
        // Only 1, 2 and 3 pick their own slot. Any other value, such as 0, 4 or -1, falls through
        // to slot 0. For example, ledIndex 5 returns slot0Active.
        switch (ledIndex) {
            case 1:
                return slot1Active;
            case 2:
                return slot2Active;
            case 3:
                return slot3Active;
        }
        return slot0Active;
    }

    /**
     * Uses the same ledIndex mapping as isSlotActive, with every value outside 1 to 3 falling back
     * to slot0Flashing.
     */
    public final boolean isSlotFlashing() {
        switch (ledIndex) {
            case 1:
                return slot1Flashing;
            case 2:
                return slot2Flashing;
            case 3:
                return slot3Flashing;
        }
        return slot0Flashing;
    }

    /** Whether the current mode triggers ghost box channel 1 (isSlotActive). */
    public final boolean isChannel1() {
        return isSlotActive();
    }

    /** Whether the current mode triggers ghost box channel 2 (isSlotFlashing). */
    public final boolean isChannel2() {
        return isSlotFlashing();
    }

    /**
     * Restores every default the constructor assigns and clears label and description. fullId,
     * keypadId, keypadAddress and index are left unchanged, so the object keeps its identity.
     */
    public final void reset() {
        this.label = null;
        this.icon = EvdeDorIcon.ICON_ADD_DEVICE;
        this.description = null;
        this.pairState = PairState.STATE_NOT_PAIR;
        this.delay = 0;
        this.offset = 0;

        this.ledRed =  0x82;  // 130  // Red
        this.ledGreen = 0x7a; // 122  // Green
        this.ledBlue = 0xb4;  // 180  // Blue
        this.ledWhite = 0x74; // 116  // White
        this.inverted = false;
        this.dimLevel = 0x48; // 72
        this.fadeSpeed = 0x14; // 20
        this.strobeSpeed = 0x28; // 40

        this.colorRed = 0xff;
        this.colorGreen = 0xff;
        this.colorBlue = 0xff;

        this.vibrate = false;

        this.enabled = true;

        this.ledIndex = 1;
        this.slot0Active = true;
        this.slot0Flashing = true;
        this.muted = false;

        this.slot1Active = true;
        this.slot1Flashing = true;
        this.primaryEffect = ChannelMode.GLOW;
        this.primaryDelay = 0;
        this.secondaryDelay = 0;

        this.shadowEnabled = true;
        this.slot2Active = true;
        this.slot2Flashing = true;
        this.secondaryEffect = ChannelMode.STROBE;
        this.repeatCount = 1;
        this.flashCount = 10;

        this.effectOn = true;
        this.slot3Active = true;
        this.slot3Flashing = true;
        this.tertiaryEffect = ChannelMode.DIM;
        this.startOffset = 0;
        this.tertiaryRepeat = 1;
    }
}
