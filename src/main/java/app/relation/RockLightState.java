package app.relation;

import app.device.DeviceInfo;
import app.device.RockLight;
import app.device.RockLightKey;
import com.zennolia.projectx.model.DeviceType;

/**
 * A rock light Device row with its RockLightInfo row (key) and its RockLightGroup rows (lights,
 * held in DeviceInfo).
 */
public class RockLightState extends DeviceInfo {
    public final RockLightKey key;
    public final RockLightKey rockLightKey;

    public RockLightState(int number, String address, DeviceType type, String name, RockLightKey key) {
        super(number, address, type, name);
        this.key = key;
        this.rockLightKey = key;
    }

    /** A new rock light: its key and GROUP_COUNT default groups, as saved when it is added. */
    public RockLightState(int number, String address, DeviceType type, String name) {
        this(number, address, type, name, new RockLightKey(number + "." + address, address));
        for (int i = 0; i < GROUP_COUNT; i++) {
            lights.add(new RockLight(fullId, address, i));
        }
        // The tasks work on the selected LED: a new light starts on LED 0 of its first group.
        lights.get(0).led0.selected = true;
    }

    /** The rock light screen lays out six LED groups. */
    public static final int GROUP_COUNT = 6;
}
