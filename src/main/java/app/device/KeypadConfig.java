/*
 * Holds the configuration of one keypad. Only the address is null-checked, so name may be null. A
 * new instance uses the 8-button layout and starts enabled, visible and unlocked, with brightness
 * 0xff, no icon data and mode 0.
 */
package app.device;

import com.zennolia.projectx.model.KeyPadLayoutType;

import java.util.Objects;

public final class KeypadConfig {

    public String name;
    public String address;
    public KeyPadLayoutType layout;
    public boolean enabled;
    public int ledRed;
    public int ledGreen;
    public int ledBlue;
    public int ledWhite;
    public int ledAmber;
    public boolean locked;
    public int brightness;
    public byte[] iconData;
    public boolean visible;
    public int mode;

    public KeypadConfig(String name, String address) {
        Objects.requireNonNull(address, "keypadAddress is null");

        this.layout = KeyPadLayoutType.LAYOUT_8_BUTTONS;
        this.enabled = true;
        // These five LED defaults differ from the same-named defaults in DeviceSettings; for
        // example, ledRed is 0x78 here and 0x82 there.
        this.ledRed = 0x78;
        this.ledGreen = 0x82;
        this.ledBlue = 0x7a;
        this.ledWhite = 0xb4;
        this.ledAmber = 0x74;
        this.locked = false;
        this.brightness = 0xff;
        this.iconData = null;
        this.visible = true;
        this.mode = 0;
        this.name = name;
        this.address = address;
    }
}
