package app.device;

import com.zennolia.projectx.model.DeviceType;

import java.util.ArrayList;
import java.util.Objects;

public class DeviceInfo {

    public String fullId;
    public int number;
    public String address;
    public DeviceType type;
    public String name;
    public int status;

    /**
     * The RockLightGroup rows of a rock light, in index order (empty for other kinds). rockLights
     * is the same list.
     */
    public final ArrayList<RockLight> lights = new ArrayList<>();
    public final ArrayList<RockLight> rockLights = lights;

    /**
     * Only number may be absent from the checks; address, type and name must be non-null. fullId
     * is built once here, so later changes to number or address leave it stale.
     */
    public DeviceInfo(int number, String address, DeviceType type, String name) {
        Objects.requireNonNull(address, "address is null");
        Objects.requireNonNull(type, "type is null");
        Objects.requireNonNull(name, "name is null");

        // For example, number 3 and address "abc" give "3.abc".
        this.fullId = number + "." + address;
        this.number = number;
        this.address = address;
        this.type = type;
        this.name = name;
        this.status = 0;
    }

    public RockLight firstRockLight() {
        return lights.get(0);
    }

    public RockLight primaryLight() {
        return firstRockLight();
    }

    /**
     * The first light with a selection (see RockLight.hasSelection), or the first light when none
     * has one.
     */
    public RockLight selectedRockLight() {
        for (RockLight light : lights) {
            if (light.hasSelection()) return light;
        }
        return firstRockLight();
    }

    public RockLight getCurrentLight() {
        return selectedRockLight();
    }

    /** True while the current light has an LED switched on. */
    public boolean isEnabled() {
        return !lights.isEmpty() && getCurrentLight().hasActiveLed();
    }
}
