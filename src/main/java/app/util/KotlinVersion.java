/*
 * Holds one fixed version, 1.7.10, and packs it into a single int, one byte per component.
 * Ordering, equality and hashing all work on that int.
 */
package app.util;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import checks.Checks;
import kotlin.ranges.IntRange;

public final class KotlinVersion implements Comparable {
    public final int major;
    public final int minor;
    public final int patch;
    public final int encoded;
    public static final KotlinVersion CURRENT = new KotlinVersion();

    public KotlinVersion() {
        this.major = 1;
        this.minor = 7;
        this.patch = 10;
        boolean inRange;
        // Each component must lie in 0..255. A larger value would spill into the next component's
        // byte and break the packing.
        IntRange componentRange = new IntRange(0, 255);
        if (componentRange.contains(1) && (new IntRange(0, 255)).contains(this.minor) && (new IntRange(0, 255)).contains(this.patch)) {
            inRange = true;
        } else {
            inRange = false;
        }

        // Worked example for 1.7.10: 1 * 65536 + 7 * 256 + 10 = 65536 + 1792 + 10 = 67338.
        if (inRange) {
            // one byte per component, major in the highest
            this.encoded = this.major * 65536 + this.minor * 256 + this.patch;
        } else {
            StringBuilder message = new StringBuilder();
            message.append("Version components are out of range: ");
            message.append(this.major);
            message.append('.');
            message.append(this.minor);
            message.append('.');
            message.append(this.patch);
            throw new IllegalArgumentException(message.toString().toString());
        }
    }

    public int compareTo(@NotNull Object other) {
        KotlinVersion version = (KotlinVersion) other;
        Checks.checkNotNullParameter(version, "other");
        // Both packed values stay below 2^24, so the subtraction cannot overflow. Only the sign of
        // the result matters. Example: comparing 1.7.10 with 1.8.0 gives 67338 - 67584 = -246, so
        // 1.7.10 sorts first.
        return this.encoded - version.encoded;
    }

    public boolean equals(@Nullable final Object other) {
        if (this == other) {
            return true;
        } else {
            KotlinVersion candidate;
            if (other instanceof KotlinVersion) {
                candidate = (KotlinVersion)other;
            } else {
                candidate = null;
            }

            KotlinVersion version = candidate;
            if (version == null) {
                return false;
            } else {
                // Packing is one-to-one within the 0..255 range, so comparing the packed ints is
                // the same as comparing all three components.
                return this.encoded == version.encoded;
            }
        }
    }

    public int hashCode() {
        return this.encoded;
    }

    @NotNull
    public String toString() {
        StringBuilder text = new StringBuilder();
        text.append(this.major);
        text.append('.');
        text.append(this.minor);
        text.append('.');
        text.append(this.patch);
        return text.toString();
    }
}
