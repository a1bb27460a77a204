package pairing;

/**
 * Pair state of a keypad key with a ghost box. code (= value) is the protocol byte and equals the
 * ordinal; GhostButtonClickListener relies on this order (0 not paired, 2 paired).
 */
public enum PairState {
    STATE_NOT_PAIR(0),
    STATE_PARING(1),
    STATE_PAIRED(2);

    public final int code;
    public final int value;

    PairState(int code) {
        this.code = code;
        this.value = code;
    }

    /** Returns null for a code no constant has. */
    public static PairState fromCode(int code) {
        for (PairState state : values()) {
            if (state.code == code) return state;
        }
        return null;
    }

    public static PairState fromValue(int value) {
        return fromCode(value);
    }
}
