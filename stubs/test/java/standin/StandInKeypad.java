/*
 * Test-only stand-in keypad (not a rebuilt device). Layouts of 8, 10 or 12 buttons; keys 1 to 8
 * are the Cascade keys (KEY_1..KEY_8, codes 0x01..0x80), higher buttons of the 10/12 layouts are
 * handled by the ghost box. Keeps what the app writes (engine/low-voltage/backlight settings, the
 * per-key statuses, the 153-byte key names, pairings) and answers the MCU commands the app sends:
 * 3 pair key, 4 reset key, 5 query settings, 6 write settings, 7 query statuses, 8 set statuses,
 * 9 press key (answered, then reported as a status 0xB4/7), 11 read data, 12 write data. After
 * the tree settings (0xA0) it reports the ghost boxes of its tree (0xA1).
 */
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StandInKeypad extends StandInPeripheral {
    public static final int TYPE_KEY_PAD = 3;
    /** Section sizes of a key status: pair, low-voltage protection, low-voltage state, over-current, backlight, current state, default mode. */
    private static final int[] STATUS_SECTIONS = {10, 4, 1, 3, 3, 1, 11};

    public final int layout;
    /** Engine off (2), low-voltage protection (4), low-voltage state (1), backlight (1). */
    public final Sections engine = new Sections(2, 4, 1, 1);
    public final Sections[] keys = new Sections[8];
    public volatile byte[] data;
    public final List<Integer> pressedKeys = new ArrayList<>();
    private int nextChildId = 1;

    public StandInKeypad(String name, String mac, int layout, byte[] password) {
        super(name, mac, TYPE_KEY_PAD, password);
        if (layout != 8 && layout != 10 && layout != 12) {
            throw new IllegalArgumentException("layout " + layout);
        }
        this.layout = layout;
        for (int i = 0; i < 8; i++) {
            keys[i] = new Sections(STATUS_SECTIONS);
        }
        onReset();
    }

    @Override
    protected void onReset() {
        engine.clear();
        // factory settings: engine-off on after 120 min, low voltage 0x82/0x7A/0xB4/0x74, full backlight
        engine.set(0, new byte[]{1, 0x78});
        engine.set(1, new byte[]{(byte) 0x82, 0x7A, (byte) 0xB4, 0x74});
        engine.set(3, new byte[]{(byte) 0xFF});
        for (Sections key : keys) {
            key.clear();
            // factory key: low voltage, over-current, white backlight, enabled in mode 1, ghost-box default modes
            key.set(1, new byte[]{(byte) 0x82, 0x7A, (byte) 0xB4, 0x74});
            key.set(3, new byte[]{0x48, 0x28, 0x14});
            key.set(4, new byte[]{(byte) 0xFF, (byte) 0xFF, (byte) 0xFF});
            key.set(5, new byte[]{0x41});
            key.set(6, new byte[]{0x16, 3, 3, 1, 0x00, 3, 2, 0x1A, 3, 3, 0x01});
        }
        data = new byte[153];
        data[0] = 1;
    }

    /** Index 0..7 of a single key code, or -1. */
    static int keyIndex(int code) {
        for (int i = 0; i < 8; i++) {
            if (code == (1 << i)) {
                return i;
            }
        }
        return -1;
    }

    /** The number of Cascade keys this layout has (at most 8). */
    public int cascadeKeys() {
        return Math.min(layout, 8);
    }

    @Override
    protected byte[] onMcuCommand(int source, int cmd, byte[] in) {
        switch (cmd) {
            case 3: {
                // pair: key code, ghost box MAC; reply key code, child id, child system id
                int index = keyIndex(in[0] & 0xFF);
                if (index < 0 || index >= cascadeKeys()) {
                    return new byte[]{1};
                }
                int childId = nextChildId++;
                int systemId = 0x0100 + childId;
                byte[] pair = new byte[10];
                pair[0] = 2;
                pair[1] = (byte) childId;
                pair[2] = (byte) (systemId >> 8);
                pair[3] = (byte) systemId;
                System.arraycopy(in, 1, pair, 4, 6);
                keys[index].set(0, pair);
                return new byte[]{0, in[0], (byte) childId, (byte) (systemId >> 8), (byte) systemId};
            }
            case 4: {
                int index = keyIndex(in[0] & 0xFF);
                if (index < 0) {
                    return new byte[]{1};
                }
                keys[index].clear();
                return new byte[]{0};
            }
            case 5: {
                int header = in[0] & 0xFF;
                return concat(new byte[]{0, (byte) header}, engine.write(header));
            }
            case 6: {
                engine.read(in[0] & 0xFF, in, 1);
                return new byte[]{0};
            }
            case 7: {
                int keyFlags = in[0] & 0xFF;
                int refresh = in[1] & 0xFF;
                return concat(new byte[]{0}, statuses(keyFlags, refresh));
            }
            case 8: {
                int keyFlags = in[0] & 0xFF;
                int refresh = in[1] & 0xFF;
                int offset = 2;
                for (int i = 0; i < 8; i++) {
                    if ((keyFlags & (1 << i)) != 0) {
                        offset = keys[i].read(refresh, in, offset);
                    }
                }
                return new byte[]{0};
            }
            case 9: {
                int code = in[0] & 0xFF;
                if (code == 0xFF) {
                    return new byte[]{0};
                }
                int index = keyIndex(code);
                if (index < 0 || index >= cascadeKeys()) {
                    return new byte[]{1};
                }
                afterReply(() -> press(index));
                return new byte[]{0};
            }
            case 11:
                return concat(new byte[]{0}, data);
            case 12:
                data = in.clone();
                return new byte[]{0};
            default:
                return new byte[]{0};
        }
    }

    /** The status frame data (key flags, refresh flag, sections) of the flagged keys. */
    public byte[] statuses(int keyFlags, int refresh) {
        byte[] out = new byte[]{(byte) keyFlags, (byte) refresh};
        for (int i = 0; i < 8; i++) {
            if ((keyFlags & (1 << i)) != 0) {
                out = concat(out, keys[i].write(refresh));
            }
        }
        return out;
    }

    /**
     * A button press: the key steps to its next mode (off, 1, 2, 3, skipping the modes its default
     * mode disables; a key switched off comes back on in its mode) and its current state is
     * reported.
     */
    public void press(int index) {
        synchronized (pressedKeys) {
            pressedKeys.add(index);
        }
        int state = keys[index].get(5)[0] & 0xFF;
        int disabled = keys[index].get(6)[0] & 0x07;
        int mode = state & 0x3F;
        if (mode == 0 || (state & 0x40) != 0) {
            mode = (mode + 1) % 4;
            if (mode == 1 && (disabled & 1) != 0) mode++;
            if (mode == 2 && (disabled & 2) != 0) mode++;
            if (mode == 3 && (disabled & 4) != 0) mode = 0;
        }
        keys[index].set(5, new byte[]{(byte) ((state & 0x80) | (mode != 0 ? 0x40 : 0) | mode)});
        report(0, 7, statuses(1 << index, 0x20));
    }

    /**
     * The tree settings (0xA0) the app writes after the network reset: the keypad forms its tree
     * and reports the ghost boxes in it.
     */
    @Override
    protected void onOtherFrame(CascadeFrame frame) {
        if (frame.type == 0xA0) {
            afterReply(() -> reportMembers(members().toArray(new String[0])));
        }
    }

    /** The ghost boxes in range that a key of this keypad is paired with, or that are paired to it. */
    public List<String> members() {
        java.util.Set<String> out = new java.util.LinkedHashSet<>();
        for (Sections key : keys) {
            byte[] pair = key.get(0);
            if (pair[0] == 2) {
                out.add(CascadeFrame.mac(Arrays.copyOfRange(pair, 4, 10)));
            }
        }
        for (StandInPeripheral node : nodes()) {
            if (node instanceof StandInGhostBox && ((StandInGhostBox) node).isPairedTo(mac)) {
                out.add(node.mac);
            }
        }
        out.removeIf(member -> find(member) == null);
        return new ArrayList<>(out);
    }

    public byte[] keyStatus(int index, int bit) {
        return keys[index].get(bit);
    }

    @Override
    public String toString() {
        return "StandInKeypad(" + name + ", " + mac + ", " + layout + " buttons, password " + Arrays.toString(password) + ")";
    }
}
