/*
 * Collects the seven arguments an over-current protection step screen is opened with and keeps
 * them in a HashMap under their Bundle key names. fromBundle copies them one key at a time in a
 * fixed order and throws IllegalArgumentException at the first key that is absent or holds null,
 * so a returned instance is complete. The getters, equals, hashCode and toString all read back
 * through that map and assume every key is there.
 */
package app.evdedor.step;

import android.os.Bundle;
import android.os.Parcelable;

import com.zennolia.projectx.model.EvdeDorChannel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The no-arg constructor leaves the map empty. Until it is filled, getVehicleId,
 * getKeypadKeyIndex, getSameDeviceKeyIndex and isInitStep throw NullPointerException on unboxing,
 * while the other getters return null.
 */
public final class OverCProtectionFragmentArgs {
    /**
     * Keyed by the same literal strings fromBundle reads from the Bundle. It is public and
     * mutable, so entries can change after construction and alter equality and hashing.
     */
    public final HashMap values;

    public OverCProtectionFragmentArgs() {
        this.values = new HashMap();
    }

    /**
     * The checks are nested, so they run strictly in order from vehicleId to evdeDorChannel.
     * Whichever key fails first decides the exception message. For example, if both isInitStep and
     * evdeDorChannel are missing, only the isInitStep error is reported.
     */
    public static OverCProtectionFragmentArgs fromBundle(Bundle bundle) {
        Class<EvdeDorChannel> cls = EvdeDorChannel.class;
        OverCProtectionFragmentArgs overCProtectionFragmentArgs = new OverCProtectionFragmentArgs();
        // The app's class loader must be set before reading, or bundle.get cannot unmarshal the
        // EvdeDorChannel app class.
        bundle.setClassLoader(OverCProtectionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("vehicleId")) {
            // Presence is tested before getInt because getInt yields 0 for an absent key or a
            // non-int value, and a real vehicleId of 0 would look the same.
            overCProtectionFragmentArgs.values.put("vehicleId", Integer.valueOf(bundle.getInt("vehicleId")));
            if (bundle.containsKey("node0Address")) {
                // A key set explicitly to null passes the containsKey test and is then rejected
                // with the "non-null" message.
                String string = bundle.getString("node0Address");
                if (string != null) {
                    overCProtectionFragmentArgs.values.put("node0Address", string);
                    if (bundle.containsKey("keypadAddress")) {
                        String string2 = bundle.getString("keypadAddress");
                        if (string2 != null) {
                            overCProtectionFragmentArgs.values.put("keypadAddress", string2);
                            if (bundle.containsKey("keypadKeyIndex")) {
                                // Any int is accepted, negative or out of range, because no bounds
                                // are checked.
                                overCProtectionFragmentArgs.values.put("keypadKeyIndex", Integer.valueOf(bundle.getInt("keypadKeyIndex")));
                                if (bundle.containsKey("isInitStep")) {
                                    overCProtectionFragmentArgs.values.put("isInitStep", Boolean.valueOf(bundle.getBoolean("isInitStep")));
                                    if (bundle.containsKey("sameDeviceKeyIndex")) {
                                        overCProtectionFragmentArgs.values.put("sameDeviceKeyIndex", Integer.valueOf(bundle.getInt("sameDeviceKeyIndex")));
                                        if (bundle.containsKey("evdeDorChannel")) {
                                            // EvdeDorChannel is an enum, since the view model
                                            // adapters call its ordinal(), and every enum is
                                            // Serializable, so this condition is true for it.
                                            if (Parcelable.class.isAssignableFrom(cls) || Serializable.class.isAssignableFrom(cls)) {
                                                // bundle.get returns Object. A value of a different
                                                // class throws ClassCastException at this cast
                                                // rather than an IllegalArgumentException.
                                                EvdeDorChannel evdeDorChannel = (EvdeDorChannel) bundle.get("evdeDorChannel");
                                                if (evdeDorChannel != null) {
                                                    overCProtectionFragmentArgs.values.put("evdeDorChannel", evdeDorChannel);
                                                    // The only return, reached after all seven keys are
                                                    // stored.
                                                    return overCProtectionFragmentArgs;
                                                } else {
                                                    throw new IllegalArgumentException("Argument \"evdeDorChannel\" is marked as non-null but was passed a null value.");
                                                }
                                            } else {
                                                throw new UnsupportedOperationException(cls.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                                            }
                                        } else {
                                            throw new IllegalArgumentException("Required argument \"evdeDorChannel\" is missing and does not have an android:defaultValue");
                                        }
                                    } else {
                                        throw new IllegalArgumentException("Required argument \"sameDeviceKeyIndex\" is missing and does not have an android:defaultValue");
                                    }
                                } else {
                                    throw new IllegalArgumentException("Required argument \"isInitStep\" is missing and does not have an android:defaultValue");
                                }
                            } else {
                                throw new IllegalArgumentException("Required argument \"keypadKeyIndex\" is missing and does not have an android:defaultValue");
                            }
                        } else {
                            throw new IllegalArgumentException("Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
                        }
                    } else {
                        throw new IllegalArgumentException("Required argument \"keypadAddress\" is missing and does not have an android:defaultValue");
                    }
                } else {
                    throw new IllegalArgumentException("Argument \"node0Address\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"node0Address\" is missing and does not have an android:defaultValue");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
        }
    }

    public EvdeDorChannel getEvdeDorChannel() {
        // Null only for a map without the key. fromBundle rejects a null channel, so its instances
        // never return null here.
        return (EvdeDorChannel) this.values.get("evdeDorChannel");
    }

    public boolean isInitStep() {
        return ((Boolean) this.values.get("isInitStep")).booleanValue();
    }

    public String getKeypadAddress() {
        return (String) this.values.get("keypadAddress");
    }

    public int getKeypadKeyIndex() {
        return ((Integer) this.values.get("keypadKeyIndex")).intValue();
    }

    public String getNode0Address() {
        return (String) this.values.get("node0Address");
    }

    public int getSameDeviceKeyIndex() {
        return ((Integer) this.values.get("sameDeviceKeyIndex")).intValue();
    }

    public int getVehicleId() {
        return ((Integer) this.values.get("vehicleId")).intValue();
    }

    /**
     * Compares each of the seven keys in fromBundle order: first whether both maps hold it, then
     * whether the getter values match. String and channel values use equals with null equal to
     * null. If exactly one side has a key, the presence mismatch returns false before that getter
     * is called.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OverCProtectionFragmentArgs overCProtectionFragmentArgs = (OverCProtectionFragmentArgs) obj;
        if (this.values.containsKey("vehicleId") != overCProtectionFragmentArgs.values.containsKey("vehicleId") || getVehicleId() != overCProtectionFragmentArgs.getVehicleId() || this.values.containsKey("node0Address") != overCProtectionFragmentArgs.values.containsKey("node0Address")) {
            return false;
        }
        if (getNode0Address() == null ? overCProtectionFragmentArgs.getNode0Address() != null : !getNode0Address().equals(overCProtectionFragmentArgs.getNode0Address())) {
            return false;
        }
        if (this.values.containsKey("keypadAddress") != overCProtectionFragmentArgs.values.containsKey("keypadAddress")) {
            return false;
        }
        if (getKeypadAddress() == null ? overCProtectionFragmentArgs.getKeypadAddress() != null : !getKeypadAddress().equals(overCProtectionFragmentArgs.getKeypadAddress())) {
            return false;
        }
        if (this.values.containsKey("keypadKeyIndex") != overCProtectionFragmentArgs.values.containsKey("keypadKeyIndex") || getKeypadKeyIndex() != overCProtectionFragmentArgs.getKeypadKeyIndex() || this.values.containsKey("isInitStep") != overCProtectionFragmentArgs.values.containsKey("isInitStep") || isInitStep() != overCProtectionFragmentArgs.isInitStep() || this.values.containsKey("sameDeviceKeyIndex") != overCProtectionFragmentArgs.values.containsKey("sameDeviceKeyIndex") || getSameDeviceKeyIndex() != overCProtectionFragmentArgs.getSameDeviceKeyIndex() || this.values.containsKey("evdeDorChannel") != overCProtectionFragmentArgs.values.containsKey("evdeDorChannel")) {
            return false;
        }
        if (getEvdeDorChannel() == null ? overCProtectionFragmentArgs.getEvdeDorChannel() != null : !getEvdeDorChannel().equals(overCProtectionFragmentArgs.getEvdeDorChannel())) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same seven getter values that equals compares, with factor 31: null Strings and
     * a null channel add 0, and isInitStep adds 1 or 0. Equal instances therefore get equal
     * hashes, and overflow wraps. For vehicleId 2 the first term is (2 + 31) * 31 = 1023.
     */
    public int hashCode() {
        return (31 * ((((isInitStep() ? 1 : 0) + ((((((((((getVehicleId() + 31) * 31) + (getNode0Address() != null ? getNode0Address().hashCode() : 0)) * 31) + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0)) * 31) + getKeypadKeyIndex()) * 31)) * 31) + getSameDeviceKeyIndex())) + (getEvdeDorChannel() != null ? getEvdeDorChannel().hashCode() : 0)));
    }

    /**
     * Reads each value through its getter, so it throws on a map that lacks one of the int or
     * boolean keys.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OverCProtectionFragmentArgs{vehicleId=");
        sb.append(getVehicleId());
        sb.append(", node0Address=");
        sb.append(getNode0Address());
        sb.append(", keypadAddress=");
        sb.append(getKeypadAddress());
        sb.append(", keypadKeyIndex=");
        sb.append(getKeypadKeyIndex());
        sb.append(", isInitStep=");
        sb.append(isInitStep());
        sb.append(", sameDeviceKeyIndex=");
        sb.append(getSameDeviceKeyIndex());
        sb.append(", evdeDorChannel=");
        sb.append(getEvdeDorChannel());
        sb.append("}");
        return sb.toString();
    }
}
