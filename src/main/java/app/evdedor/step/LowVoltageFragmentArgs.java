/*
 * Holds the seven navigation arguments for a low-voltage step screen in a string-keyed map and
 * rebuilds them from an Android Bundle. fromBundle reads each key in a fixed order and stores it
 * as it goes. It throws at the first key that is absent or null, so any instance it returns has
 * all seven entries. The typed getters unbox from that map, and equals, hashCode and toString all
 * read through those getters, so they depend on the map being filled.
 */
package app.evdedor.step;

import android.os.Bundle;
import android.os.Parcelable;

import com.zennolia.projectx.model.EvdeDorChannel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * An instance made with the public no-arg constructor starts with an empty map. On such an
 * instance the int and boolean getters throw NullPointerException when they unbox, and the String
 * and channel getters return null.
 */
public final class LowVoltageFragmentArgs {
    /**
     * Maps each Bundle key string to its boxed value. The reference is final but the HashMap is
     * public and mutable, so outside code can change what the getters and equals see.
     */
    public final HashMap values;

    public LowVoltageFragmentArgs() {
        this.values = new HashMap();
    }

    /**
     * Checks keys in this order: vehicleId, node0Address, keypadAddress, keypadKeyIndex,
     * isInitStep, sameDeviceKeyIndex, evdeDorChannel. The first failure throws
     * IllegalArgumentException naming that key, and the partly filled instance is dropped. For
     * example, a bundle with vehicleId and node0Address but no keypadAddress fails with the
     * keypadAddress "missing" message, even if every later key is present.
     */
    public static LowVoltageFragmentArgs fromBundle(Bundle bundle) {
        Class<EvdeDorChannel> cls = EvdeDorChannel.class;
        LowVoltageFragmentArgs lowVoltageFragmentArgs = new LowVoltageFragmentArgs();
        // Sets the app's class loader before any read, so bundle.get can unmarshal the
        // EvdeDorChannel value, which is an app class.
        bundle.setClassLoader(LowVoltageFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("vehicleId")) {
            // containsKey runs first because getInt returns 0 for an absent key, which looks the
            // same as a real id of 0. A key that holds a non-int value also reads as 0 here.
            lowVoltageFragmentArgs.values.put("vehicleId", Integer.valueOf(bundle.getInt("vehicleId")));
            if (bundle.containsKey("node0Address")) {
                // A String key gets two checks, presence and then non-null. A key stored with a
                // null value therefore gives the "non-null" message, not the "missing" one.
                String string = bundle.getString("node0Address");
                if (string != null) {
                    lowVoltageFragmentArgs.values.put("node0Address", string);
                    if (bundle.containsKey("keypadAddress")) {
                        String string2 = bundle.getString("keypadAddress");
                        if (string2 != null) {
                            lowVoltageFragmentArgs.values.put("keypadAddress", string2);
                            if (bundle.containsKey("keypadKeyIndex")) {
                                // Read with no range check, so any int, negatives included, is
                                // accepted.
                                lowVoltageFragmentArgs.values.put("keypadKeyIndex", Integer.valueOf(bundle.getInt("keypadKeyIndex")));
                                if (bundle.containsKey("isInitStep")) {
                                    lowVoltageFragmentArgs.values.put("isInitStep", Boolean.valueOf(bundle.getBoolean("isInitStep")));
                                    if (bundle.containsKey("sameDeviceKeyIndex")) {
                                        lowVoltageFragmentArgs.values.put("sameDeviceKeyIndex", Integer.valueOf(bundle.getInt("sameDeviceKeyIndex")));
                                        if (bundle.containsKey("evdeDorChannel")) {
                                            // EvdeDorChannel has ordinal(), which makes it an
                                            // enum, and enums are Serializable, so this test holds
                                            // for it.
                                            if (Parcelable.class.isAssignableFrom(cls) || Serializable.class.isAssignableFrom(cls)) {
                                                // bundle.get returns Object. If the stored value is
                                                // of another class, this cast throws
                                                // ClassCastException instead of one of the
                                                // IllegalArgumentExceptions below.
                                                EvdeDorChannel evdeDorChannel = (EvdeDorChannel) bundle.get("evdeDorChannel");
                                                if (evdeDorChannel != null) {
                                                    lowVoltageFragmentArgs.values.put("evdeDorChannel", evdeDorChannel);
                                                    return lowVoltageFragmentArgs;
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
        // Returns null only when the map lacks the key, because fromBundle never stores a null
        // channel.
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
     * Two instances are equal when, key by key, both maps agree on whether the key is present and
     * the getter values match. Strings and the channel compare with equals, and two nulls count as
     * equal. When only one side has a key, the presence check returns false before any getter
     * runs.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LowVoltageFragmentArgs lowVoltageFragmentArgs = (LowVoltageFragmentArgs) obj;
        if (this.values.containsKey("vehicleId") != lowVoltageFragmentArgs.values.containsKey("vehicleId") || getVehicleId() != lowVoltageFragmentArgs.getVehicleId() || this.values.containsKey("node0Address") != lowVoltageFragmentArgs.values.containsKey("node0Address")) {
            return false;
        }
        if (getNode0Address() == null ? lowVoltageFragmentArgs.getNode0Address() != null : !getNode0Address().equals(lowVoltageFragmentArgs.getNode0Address())) {
            return false;
        }
        if (this.values.containsKey("keypadAddress") != lowVoltageFragmentArgs.values.containsKey("keypadAddress")) {
            return false;
        }
        if (getKeypadAddress() == null ? lowVoltageFragmentArgs.getKeypadAddress() != null : !getKeypadAddress().equals(lowVoltageFragmentArgs.getKeypadAddress())) {
            return false;
        }
        if (this.values.containsKey("keypadKeyIndex") != lowVoltageFragmentArgs.values.containsKey("keypadKeyIndex") || getKeypadKeyIndex() != lowVoltageFragmentArgs.getKeypadKeyIndex() || this.values.containsKey("isInitStep") != lowVoltageFragmentArgs.values.containsKey("isInitStep") || isInitStep() != lowVoltageFragmentArgs.isInitStep() || this.values.containsKey("sameDeviceKeyIndex") != lowVoltageFragmentArgs.values.containsKey("sameDeviceKeyIndex") || getSameDeviceKeyIndex() != lowVoltageFragmentArgs.getSameDeviceKeyIndex() || this.values.containsKey("evdeDorChannel") != lowVoltageFragmentArgs.values.containsKey("evdeDorChannel")) {
            return false;
        }
        if (getEvdeDorChannel() == null ? lowVoltageFragmentArgs.getEvdeDorChannel() != null : !getEvdeDorChannel().equals(lowVoltageFragmentArgs.getEvdeDorChannel())) {
            return false;
        }
        return true;
    }

    /**
     * Folds the seven getter values with multiplier 31, using 0 for a null String or channel and 1
     * or 0 for isInitStep. It reads the same getters that equals compares, so equal instances hash
     * alike, and int overflow wraps silently. For vehicleId 1 the innermost term is (1 + 31) * 31
     * = 992, before the address hashes are added.
     */
    public int hashCode() {
        return (31 * ((((isInitStep() ? 1 : 0) + ((((((((((getVehicleId() + 31) * 31) + (getNode0Address() != null ? getNode0Address().hashCode() : 0)) * 31) + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0)) * 31) + getKeypadKeyIndex()) * 31)) * 31) + getSameDeviceKeyIndex())) + (getEvdeDorChannel() != null ? getEvdeDorChannel().hashCode() : 0)));
    }

    /**
     * Prints all seven values through the getters, in the order fromBundle reads them, so like the
     * getters it needs a filled map.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LowVoltageFragmentArgs{vehicleId=");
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
