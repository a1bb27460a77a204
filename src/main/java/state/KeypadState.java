package state;

import app.device.DeviceInfo;
import app.device.DeviceSettings;
import app.device.KeypadConfig;
import com.zennolia.projectx.model.DeviceType;
import pairing.PairState;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A keypad Device row with its KeyPadInfo row (config) and its KeyPadKey rows (settings, in
 * key_index order). keys, devices and slots are the same list; deviceType is the
 * row's type.
 */
public class KeypadState extends DeviceInfo {
    public final KeypadConfig config;
    public final ArrayList<DeviceSettings> settings = new ArrayList<>();
    public final ArrayList<DeviceSettings> keys = settings;
    public final ArrayList<DeviceSettings> devices = settings;
    public final ArrayList<DeviceSettings> slots = settings;
    public final DeviceType deviceType;

    public KeypadState(int number, String address, DeviceType type, String name, KeypadConfig config) {
        super(number, address, type, name);
        this.config = config;
        this.deviceType = type;
    }

    /** A new keypad: default config and KEY_COUNT default keys, as saved when it is added. */
    public KeypadState(int number, String address, DeviceType type, String name) {
        this(number, address, type, name, new KeypadConfig(number + "." + address, address));
        for (int i = 0; i < KEY_COUNT; i++) {
            settings.add(new DeviceSettings(fullId, address, i));
        }
    }

    /** Keys of the largest layout (LAYOUT_12_BUTTONS); smaller layouts use the first ones. */
    public static final int KEY_COUNT = 12;

    public int lastKeyIndex() {
        return settings.size() - 1;
    }

    /**
     * The keys whose ghost-box address (label) is evdeDorAddress, the key at index included.
     */
    public List<DeviceSettings> findKeys(String evdeDorAddress, Integer index, boolean includeSelf) {
        ArrayList<DeviceSettings> result = new ArrayList<>();
        for (DeviceSettings key : settings) {
            if (Objects.equals(key.label, evdeDorAddress)) result.add(key);
        }
        return result;
    }

    public List<DeviceSettings> settingsFor(String evdeDorAddress, Integer index, boolean includeSelf) {
        return findKeys(evdeDorAddress, index, includeSelf);
    }

    /** True when every key from first to last (inclusive) is paired to a ghost box. */
    public boolean checkKeysConnected(int first, int last) {
        for (int i = first; i <= last; i++) {
            DeviceSettings key = settings.get(i);
            if (key.pairState != PairState.STATE_PAIRED || key.label == null) return false;
        }
        return true;
    }

    /** True when a key from first to last (inclusive) has its ghost box switched on. */
    public boolean hasKeyWithSlave(int first, int last) {
        for (int i = first; i <= last; i++) {
            DeviceSettings key = settings.get(i);
            if (key.pairState == PairState.STATE_PAIRED && key.enabled) return true;
        }
        return false;
    }

    /** True when a paired key of this keypad has its ghost box switched on. */
    public boolean isConnected() {
        return hasKeyWithSlave(0, lastKeyIndex());
    }

    /** Same as isConnected: the ghost box screen's connect switch shows it. */
    public boolean canConnect() {
        return isConnected();
    }

    /** Same as isConnected: the virtual keypad's switch shows it. */
    public boolean isReady() {
        return isConnected();
    }

    // Same as isConnected, under the names the screens' bindings use for their checkbox.

    public boolean isKeypadEnabled() {
        return isConnected();
    }

    public boolean isRememberable() {
        return isConnected();
    }

    public boolean isRememberEnabled() {
        return isConnected();
    }

    public boolean isFlagged() {
        return isConnected();
    }

    public boolean isCheckVisible() {
        return isConnected();
    }
}
