package protocol;

/**
 * Effect of a ghost-box channel. code (= value) is the byte the keypad protocol carries; the
 * declaration order is the wire order (a fresh packet holds values()[0], OFF).
 */
public enum ChannelMode {
    OFF(0),
    GLOW(1),
    STROBE(2),
    DIM(3);

    public final int code;
    public final int value;

    ChannelMode(int code) {
        this.code = code;
        this.value = code;
    }

    /** Returns null for a code no constant has. */
    public static ChannelMode fromCode(int code) {
        for (ChannelMode mode : values()) {
            if (mode.code == code) return mode;
        }
        return null;
    }

    public static ChannelMode fromValue(int value) {
        return fromCode(value);
    }
}
