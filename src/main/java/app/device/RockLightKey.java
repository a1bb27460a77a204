/*
 * Pairs a rock light id with its address. Both are required. No equals or hashCode is defined, so
 * two keys with the same fields are still different objects.
 */
package app.device;

import java.util.Objects;

public final class RockLightKey {
    public String rockLightId;
    public String address;

    public RockLightKey(String rockLightId, String address) {
        Objects.requireNonNull(rockLightId, "rockLightId is null");
        Objects.requireNonNull(address, "rockLightAddress is null");

        this.rockLightId = rockLightId;
        this.address = address;
    }
}
