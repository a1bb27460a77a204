package types;

/**
 * Keys of a keypad. KEY_1 to KEY_8 are the key indexes 0 to 7 (values()[index]); their code is
 * the bit that marks the key in a status frame. KEY_MASTER addresses the whole keypad.
 */
public enum DeviceKey {
    KEY_1(0x01),
    KEY_2(0x02),
    KEY_3(0x04),
    KEY_4(0x08),
    KEY_5(0x10),
    KEY_6(0x20),
    KEY_7(0x40),
    KEY_8(0x80),
    KEY_MASTER(0xFF);

    public final int code;

    DeviceKey(int code) {
        this.code = code;
    }
}
