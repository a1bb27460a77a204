package app.ble.model;

/**
 * Device kind carried in a cascade beacon (byte 17) and in the high nibble of a status frame's
 * default-mode byte. code is that number and must fit in 0..15.
 */
public enum DeviceType2 {
    TYPE_GHOST_BOX(1),
    TYPE_ROCK_LIGHT(2),
    TYPE_KEY_PAD(3);

    public final int code;

    DeviceType2(int code) {
        this.code = code;
    }

    /** Returns null for a code no constant has. */
    public static DeviceType2 fromCode(int code) {
        for (DeviceType2 type : values()) {
            if (type.code == code) return type;
        }
        return null;
    }

    public static DeviceType2 fromValue(int value) {
        return fromCode(value);
    }
}
