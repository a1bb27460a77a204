/*
 * Models the status of one keyed light-control device as a set of optional sections, each guarded
 * by a refresh flag, and converts between that model and a compact byte format. Builder setters
 * fill a section's fields and raise its flag. encode writes a key byte, a flag byte and then each
 * flagged section in ascending flag-bit order, and length validates the fields and computes the
 * same size. encodeAll packs several statuses that share one flag byte into a single frame.
 * decodeAll splits such a frame back apart through the decoding Builder constructor, which must
 * read sections in the order encode writes them, and the unparsed field, cleared by every setter,
 * decides whether payload bytes are written at all.
 */
package app.ledcontrol;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import protocol.ChannelMode;
import app.rocklight.ColorMode;
import types.DeviceKey;
import app.ble.model.DeviceType2;
import model.RockLightMode;
import pairing.PairState;
import app.ble.registry.ParamUtils;

public final class DeviceStatus {
    /**
     * Keys that length() checks the status key against through checkSupported; decodeAll
     * separately skips KEY_MASTER when scanning a frame's key byte.
     */
    public static final List<DeviceKey> keyList = Arrays.asList(
            DeviceKey.KEY_1, DeviceKey.KEY_2, DeviceKey.KEY_3, DeviceKey.KEY_4,
            DeviceKey.KEY_5, DeviceKey.KEY_6, DeviceKey.KEY_7, DeviceKey.KEY_8);

    /**
     * Device types the default-mode section is checked against; encode, length and toString each
     * switch over exactly these two.
     */
    public static final List<DeviceType2> deviceTypes = Arrays.asList(
            DeviceType2.TYPE_GHOST_BOX, DeviceType2.TYPE_ROCK_LIGHT);

    /**
     * Modes the three ghost-box channel modes are checked against in length(false); OFF, the
     * starting value of channelMode1 to channelMode3, is not in this list.
     */
    public static final List<ChannelMode> channelModes = Arrays.asList(
            ChannelMode.GLOW, ChannelMode.STROBE, ChannelMode.DIM);

    /**
     * Shares the mode-to-code table of DeviceState2 rather than holding its own entries. encode
     * maps a RockLightMode to its byte through it and the decoding constructor maps the byte back,
     * so both directions see any change to that table.
     */
    public static final LinkedHashMap<RockLightMode, Integer> lightModeLookup = DeviceState2.MODE_CODES;

    /**
     * Fixed for the status's lifetime; encodeAll sorts by it, rejects duplicates of it and ORs its
     * code into the frame's key byte.
     */
    public final DeviceKey key;
    /**
     * Each of these flags selects one section: encode sets one bit of byte 1 per raised flag (pair
     * state 1, low-voltage protection 2, low-voltage state 4, over-current 8, backlight 0x10,
     * current state 0x20, default mode 0x40) and appends that section's bytes in the same order.
     */
    public boolean isLowVProtectionRefresh;
    public boolean isOverCProtectionRefresh;
    public boolean isLowVStateRefresh;
    public boolean isBacklightRefresh;
    public boolean isCurrentStateRefresh;
    public boolean isDefaultModeRefresh;
    public boolean pairStateRefresh;
    /**
     * Pair-state section, 10 bytes on the wire: one pair-state code, one byte of childId, two
     * bytes of childSystemId and six MAC bytes parsed from the colon-separated pairedMac.
     */
    public PairState pairState = PairState.values()[0];
    public int childId, childSystemId;
    public String pairedMac = "00:00:00:00:00:00";
    /**
     * Low-voltage protection section: four fields, each sent as one byte and checked to 0..255 by
     * length(false).
     */
    public int lowVRecovery, lowVLLevel, lowVLTime, lowVLlLevel;
    public boolean lowVLacking;
    /**
     * Over-current section, sent as longTimeSleep, overCChannel2, overCChannel1 in that order;
     * length(false) limits overCChannel1 to 0..22 and overCChannel2 to 0..44.
     */
    public int longTimeSleep, overCChannel1, overCChannel2;
    /**
     * Backlight color, one byte per component in red, green, blue order, each checked to 0..255.
     */
    public int backlightRed, backlightGreen, backlightBlue;
    /**
     * Current-state section packed into one byte: bit 7 masterSwitch, bit 6 masterEnable, low six
     * bits modeIndex, which length(false) limits to 0..4.
     */
    public boolean masterSwitch, masterEnable;
    public int modeIndex;
    /**
     * Selects which layout the 11-byte default-mode section uses; its code fills the high nibble
     * of that section's first byte.
     */
    public DeviceType2 deviceType = DeviceType2.values()[0];
    /**
     * Ghost-box default-mode fields. Speed and brightness share one byte with speed in the high
     * nibble, so validation keeps speed within 1..15 and brightness within 1..10 for the modes
     * that use them.
     */
    public boolean modeOffChannel1Trigger;
    public boolean modeOffChannel2Trigger;
    public boolean mode1Disable;
    public boolean mode1Channel1Trigger;
    public boolean mode1Channel2Trigger;
    public ChannelMode channelMode1 = ChannelMode.OFF;
    public int speed1;
    public int brightness1;
    public boolean mode2Disable;
    public boolean mode2Channel1Trigger;
    public boolean mode2Channel2Trigger;
    public ChannelMode channelMode2 = ChannelMode.OFF;
    public int speed2;
    public int brightness2;
    public boolean mode3Disable;
    public boolean mode3Channel1Trigger;
    public boolean mode3Channel2Trigger;
    public ChannelMode channelMode3 = ChannelMode.OFF;
    public int speed3;
    public int brightness3;
    /**
     * Rock-light default-mode fields; they reuse speed1..speed3, brightness1..brightness3 and
     * mode1Disable..mode3Disable from the ghost-box group. Each rgbColor is sent by ordinal in the
     * low six bits of a byte whose top two bits carry the white and RGB on flags.
     */
    public RockLightMode lightMode1 = RockLightMode.GLOW;
    public boolean whiteLed1On;
    public boolean rgbLed1On;
    public ColorMode rgbColor1;
    public RockLightMode lightMode2 = RockLightMode.GLOW;
    public boolean whiteLed2On;
    public boolean rgbLed2On;
    public ColorMode rgbColor2;
    public RockLightMode lightMode3 = RockLightMode.GLOW;
    public boolean whiteLed3On;
    public boolean rgbLed3On;
    public ColorMode rgbColor3;
    /**
     * Starts true and is cleared by every Builder setter. While it is true, encode writes only the
     * two header bytes, length(false) returns 2 and toString omits section values, even if refresh
     * flags are raised.
     */
    public boolean unparsed = true;

    /** Sets or clears every section flag except the pair-state one. */
    public final void setRefreshAll(boolean refresh) {
        // Raising flags here does not clear unparsed, so on a fresh status the sections are
        // flagged but carry no payload until a setter runs.
        isLowVProtectionRefresh = refresh;
        isOverCProtectionRefresh = refresh;
        isLowVStateRefresh = refresh;
        isBacklightRefresh = refresh;
        isCurrentStateRefresh = refresh;
        isDefaultModeRefresh = refresh;
    }

    public DeviceStatus(DeviceKey key) {
        this.key = key;
    }

    /**
     * Builds one frame from several statuses: byte 0 is the OR of every key code, byte 1 is the
     * common refresh flag, and the payloads follow without their headers in key order. Keys must
     * be distinct and refresh flags identical, else IllegalArgumentException. For one status with
     * only current state raised, length is 3, so the frame is 3 bytes: key code, 0x20 and the
     * packed state byte.
     */
    public static byte[] encodeAll(DeviceStatus... statuses) throws Exception {
        Objects.requireNonNull(statuses, "statusArr is null");
        // 1024 bytes exceed the largest frame: one status is at most 35 bytes (2+10+4+1+3+3+1+11),
        // so eight keys give 2 + 8*33 = 266.
        byte[] buffer = new byte[1024];
        List<DeviceStatus> list = Arrays.asList(statuses);
        // Arrays.asList is a view over the argument array, so this sorts the caller's array in
        // place. Enum compareTo follows declaration order, the same order decodeAll walks
        // DeviceKey.values() in, which is what lets the joined payloads be split back apart.
        Collections.sort(list, (a, b) -> a.key.compareTo(b.key));
        HashSet<DeviceKey> keys = new HashSet<>();
        int offset = 2;
        for (DeviceStatus status : list) {
            // length(false) validates the fields, throwing CommandErrorException on a bad value,
            // and returns 2 for an unparsed status, which then adds no payload.
            int length = status.length(false);
            DeviceKey statusKey = status.key;
            if (!keys.add(statusKey)) {
                throw new IllegalArgumentException("key: " + statusKey + " is duplicate in statusArr");
            }
            byte[] encoded = status.encode(false);
            byte keyFlag = (byte) statusKey.code;
            byte refreshFlag = status.refreshFlag();
            // buffer[1] holds the OR of the earlier flags, and since those all matched it equals
            // the first status's flag. Example: first flag 0x22, then a second 0x22 passes while a
            // second 0x20 throws.
            if (keys.size() > 1 && buffer[1] != refreshFlag) {
                throw new IllegalArgumentException("refresh flag must the same");
            }
            // Key codes are merged by OR and decodeAll tests each code against this byte, so the
            // format depends on every key code having its own bit.
            buffer[0] = (byte) (keyFlag | buffer[0]);
            buffer[1] = (byte) (refreshFlag | buffer[1]);
            int payloadLen = length - 2;
            // Skips the two header bytes of each encoded status; payloadLen equals the bytes
            // encode wrote past the header as long as length and encode count the same sections.
            System.arraycopy(encoded, 2, buffer, offset, payloadLen);
            offset += payloadLen;
        }
        byte[] result = new byte[offset];
        System.arraycopy(buffer, 0, result, 0, offset);
        return result;
    }

    /**
     * Predicts the size of an encodeAll frame without building it, with the same duplicate-key and
     * equal-flag checks. Because it calls length(true), it skips field validation and counts
     * section bytes even for an unparsed status. Example: two statuses each flagging backlight and
     * current state count 6 bytes each, so the total is 2 + 4 + 4 = 10.
     */
    public static int totalLength(DeviceStatus... statuses) throws Exception {
        HashSet<DeviceKey> keys = new HashSet<>();
        byte lastFlag = 0;
        int total = 2;
        for (DeviceStatus status : statuses) {
            int length = status.length(true);
            DeviceKey statusKey = status.key;
            if (!keys.add(statusKey)) {
                throw new IllegalArgumentException("key: " + statusKey + " is duplicate in statusArr");
            }
            byte refreshFlag = status.refreshFlag();
            // lastFlag starts at 0 but is only compared from the second status on, by which time
            // it holds the previous flag.
            if (keys.size() > 1 && lastFlag != refreshFlag) {
                throw new IllegalArgumentException("refresh flag must the same");
            }
            total += length - 2;
            lastFlag = refreshFlag;
        }
        return total;
    }

    /**
     * Splits a frame made by encodeAll. Byte 1 is applied to every key set in byte 0, so each
     * decoded status carries the same sections. Keys are read in declaration order with KEY_MASTER
     * skipped, and each status's length(false) - 2 moves offset to the next payload, so a field
     * out of range throws CommandErrorException. An array shorter than its flags demand throws
     * ArrayIndexOutOfBoundsException.
     */
    public static DeviceStatus[] decodeAll(byte[] data) throws Exception {
        ArrayList<DeviceStatus> list = new ArrayList<>();
        int keyFlags = data[0] & 0xFF;
        byte refreshFlag = data[1];
        int offset = 2;
        for (DeviceKey deviceKey : DeviceKey.values()) {
            if (deviceKey != DeviceKey.KEY_MASTER && (deviceKey.code & keyFlags) != 0) {
                DeviceStatus status = new Builder(deviceKey, refreshFlag, data, offset).status;
                // With refreshFlag 0 no setter runs, the status stays unparsed, length(false)
                // returns 2 and offset does not move.
                offset += status.length(false) - 2;
                list.add(status);
            }
        }
        return list.toArray(new DeviceStatus[0]);
    }

    // With flagsOnly set, only the key and refresh flag bytes are filled in.
    public final byte[] encode(boolean flagsOnly) {
        // The buffer starts zero-filled, so skipped positions such as the rock-light reserved byte
        // go out as 0, and a section flagged while unparsed is true sets its bit but writes no
        // bytes.
        byte[] buffer = new byte[1024];
        buffer[0] = (byte) key.code;
        int offset = 2;
        if (pairStateRefresh) {
            buffer[1] |= 1;
            if (!flagsOnly && !unparsed) {
                buffer[offset++] = (byte) pairState.code;
                // Only the first byte returned by toBytes is used for childId and two bytes for
                // childSystemId, copied in the order toBytes returns them; the first six bytes
                // from parseMac follow.
                buffer[offset++] = ParamUtils.toBytes("childId", 1, childId)[0];
                byte[] systemId = ParamUtils.toBytes("childSystemId", 2, childSystemId);
                buffer[offset++] = systemId[0];
                buffer[offset++] = systemId[1];
                System.arraycopy(ParamUtils.parseMac("pairedMac", pairedMac), 0, buffer, offset, 6);
                offset += 6;
            }
        }
        if (isLowVProtectionRefresh) {
            buffer[1] |= 2;
            if (!flagsOnly && !unparsed) {
                // encode does no range checks and the byte casts keep only the low eight bits;
                // encodeAll calls length(false) first, which checks these four fields to 0..255.
                buffer[offset++] = (byte) lowVRecovery;
                buffer[offset++] = (byte) lowVLLevel;
                buffer[offset++] = (byte) lowVLTime;
                buffer[offset++] = (byte) lowVLlLevel;
            }
        }
        if (isLowVStateRefresh) {
            buffer[1] |= 4;
            if (!flagsOnly && !unparsed) {
                // Sent as exactly 1 or 0; the decoder treats only 1 as true.
                buffer[offset++] = lowVLacking ? (byte) 1 : (byte) 0;
            }
        }
        if (isOverCProtectionRefresh) {
            buffer[1] |= 8;
            if (!flagsOnly && !unparsed) {
                // Channel 2 is written before channel 1, and the decoder reads them in the same
                // order.
                buffer[offset++] = (byte) longTimeSleep;
                buffer[offset++] = (byte) overCChannel2;
                buffer[offset++] = (byte) overCChannel1;
            }
        }
        if (isBacklightRefresh) {
            buffer[1] |= 0x10;
            if (!flagsOnly && !unparsed) {
                buffer[offset++] = (byte) backlightRed;
                buffer[offset++] = (byte) backlightGreen;
                buffer[offset++] = (byte) backlightBlue;
            }
        }
        if (isCurrentStateRefresh) {
            buffer[1] |= 0x20;
            if (!flagsOnly && !unparsed) {
                // Example: masterSwitch true, masterEnable false, modeIndex 3 gives 0x80 | 3 =
                // 0x83. The & binds tighter than |, so only modeIndex is masked to six bits.
                buffer[offset++] = (byte) ((masterSwitch ? 128 : 0) | (masterEnable ? 64 : 0) | modeIndex & 0x3F);
            }
        }
        if (isDefaultModeRefresh) {
            buffer[1] |= 0x40;
            if (!flagsOnly && !unparsed) {
                // First default-mode byte: device type code in the high nibble and disable flags
                // in bits 0 to 2; with mode1Disable and mode3Disable set the low nibble is 1 | 4 =
                // 5.
                buffer[offset++] = (byte) (deviceType.code << 4 | (mode1Disable ? 1 : 0)
                        | (mode2Disable ? 2 : 0) | (mode3Disable ? 4 : 0));
                switch (deviceType) {
                    case TYPE_GHOST_BOX:
                        // Trigger bytes put channel 2 in bit 0 and channel 1 in bit 1. The
                        // ghost-box layout adds 10 bytes after the first, making the 11 that
                        // length counts.
                        buffer[offset++] = (byte) ((modeOffChannel2Trigger ? 1 : 0) | (modeOffChannel1Trigger ? 2 : 0));
                        buffer[offset++] = (byte) ((mode1Channel2Trigger ? 1 : 0) | (mode1Channel1Trigger ? 2 : 0));
                        buffer[offset++] = (byte) channelMode1.code;
                        // Speed in the high nibble, brightness in the low: speed 5 and brightness
                        // 10 give 0x5A. When set through setDefaultMode, non-strobe modes carry
                        // speed 0 and modes other than STROBE or DIM carry brightness 0.
                        buffer[offset++] = (byte) (speed1 << 4 | brightness1);
                        buffer[offset++] = (byte) ((mode2Channel2Trigger ? 1 : 0) | (mode2Channel1Trigger ? 2 : 0));
                        buffer[offset++] = (byte) channelMode2.code;
                        buffer[offset++] = (byte) (speed2 << 4 | brightness2);
                        buffer[offset++] = (byte) ((mode3Channel2Trigger ? 1 : 0) | (mode3Channel1Trigger ? 2 : 0));
                        buffer[offset++] = (byte) channelMode3.code;
                        buffer[offset++] = (byte) (speed3 << 4 | brightness3);
                        break;

                    case TYPE_ROCK_LIGHT:
                        // one reserved byte precedes the first mode
                        offset++;
                        // The reserved byte plus nine mode bytes make 10 after the first byte,
                        // again 11 in all. getMappedValue turns each RockLightMode into its code
                        // through lightModeLookup.
                        buffer[offset++] = (byte) ParamUtils.getMappedValue("mode1", lightModeLookup, lightMode1);
                        buffer[offset++] = (byte) (speed1 << 4 | brightness1);
                        // rgbColor is encoded by ordinal and the decoder indexes
                        // ColorMode.values() with the same six bits, so reordering ColorMode
                        // changes what a byte means.
                        buffer[offset++] = (byte) ((whiteLed1On ? 128 : 0) | (rgbLed1On ? 64 : 0) | rgbColor1.ordinal() & 0x3F);
                        buffer[offset++] = (byte) ParamUtils.getMappedValue("mode2", lightModeLookup, lightMode2);
                        buffer[offset++] = (byte) (speed2 << 4 | brightness2);
                        buffer[offset++] = (byte) ((whiteLed2On ? 128 : 0) | (rgbLed2On ? 64 : 0) | rgbColor2.ordinal() & 0x3F);
                        buffer[offset++] = (byte) ParamUtils.getMappedValue("mode3", lightModeLookup, lightMode3);
                        buffer[offset++] = (byte) (speed3 << 4 | brightness3);
                        buffer[offset++] = (byte) ((whiteLed3On ? 128 : 0) | (rgbLed3On ? 64 : 0) | rgbColor3.ordinal() & 0x3F);
                        break;
                }
            }
        }
        // Trims to exactly the bytes written: 2 for a status with no flags raised or with unparsed
        // set.
        byte[] result = new byte[offset];
        System.arraycopy(buffer, 0, result, 0, offset);
        return result;
    }

    /**
     * Returns the encoded size including the two header bytes by adding a fixed size per flagged
     * section. With allowUnparsed false it also validates every flagged section's fields and
     * returns 2 for an unparsed status; with true it only counts. Any exception from the checks is
     * rethrown as CommandErrorException with the same message.
     */
    public final int length(boolean allowUnparsed) throws Exception {
        try {
            // The key check runs in both modes, before the unparsed shortcut.
            ParamUtils.checkSupported("key", keyList, key);
            if (!allowUnparsed && unparsed) {
                return 2;
            }

            int payloadLen = 2;
            if (pairStateRefresh) {
                // 1 pair code + 1 childId + 2 childSystemId + 6 MAC bytes. The conversions run
                // only for their checks; their results are discarded.
                payloadLen += 10;
                if (!allowUnparsed) {
                    ParamUtils.toBytes("childId", 1, childId);
                    ParamUtils.toBytes("childSystemId", 2, childSystemId);
                    ParamUtils.parseMac("pairedMac", pairedMac);
                }
            }

            if (isLowVProtectionRefresh) {
                payloadLen += 4;
                if (!allowUnparsed) {
                    ParamUtils.checkRange("lowVRecovery", 0, 0xFF, lowVRecovery);
                    ParamUtils.checkRange("lowVLLevel", 0, 0xFF, lowVLLevel);
                    ParamUtils.checkRange("lowVLTime", 0, 0xFF, lowVLTime);
                    ParamUtils.checkRange("lowVLlLevel", 0, 0xFF, lowVLlLevel);
                }
            }

            if (isLowVStateRefresh) {
                // lowVLacking is a boolean, so this section has nothing to range-check.
                payloadLen += 1;
            }

            if (isOverCProtectionRefresh) {
                payloadLen += 3;
                if (!allowUnparsed) {
                    ParamUtils.checkRange("longTimeSleep", 0, 0xFF, longTimeSleep);
                    ParamUtils.checkRange("overCChannel1", 0, 22, overCChannel1);
                    ParamUtils.checkRange("overCChannel2", 0, 44, overCChannel2);
                }
            }

            if (isBacklightRefresh) {
                payloadLen += 3;
                if (!allowUnparsed) {
                    ParamUtils.checkRange("backlightRed", 0, 0xFF, backlightRed);
                    ParamUtils.checkRange("backlightGreen", 0, 0xFF, backlightGreen);
                    ParamUtils.checkRange("backlightBlue", 0, 0xFF, backlightBlue);
                }
            }

            if (isCurrentStateRefresh) {
                payloadLen += 1;
                if (!allowUnparsed) {
                    ParamUtils.checkRange("modeIndex", 0, 4, modeIndex);
                }
            }

            if (isDefaultModeRefresh) {
                // Both layouts take 11 bytes: ghost box 1 + 10, rock light 1 + 1 reserved + 9.
                payloadLen += 11;
                if (!allowUnparsed) {
                    ParamUtils.checkSupported("deviceType", deviceTypes, deviceType);
                    switch (deviceType) {
                        case TYPE_GHOST_BOX:
                            // Speed is checked only for STROBE and brightness only for STROBE or
                            // DIM, matching the fields setDefaultMode keeps; for GLOW both may
                            // stay 0.
                            ParamUtils.checkSupported("mode1", channelModes, channelMode1);
                            if (channelMode1 == ChannelMode.STROBE) {
                                ParamUtils.checkRange("speed1", 1, 15, speed1);
                            }
                            if (channelMode1 == ChannelMode.STROBE || channelMode1 == ChannelMode.DIM) {
                                ParamUtils.checkRange("brightness1", 1, 10, brightness1);
                            }
                            ParamUtils.checkSupported("mode2", channelModes, channelMode2);
                            if (channelMode2 == ChannelMode.STROBE) {
                                ParamUtils.checkRange("speed2", 1, 15, speed2);
                            }
                            if (channelMode2 == ChannelMode.STROBE || channelMode2 == ChannelMode.DIM) {
                                ParamUtils.checkRange("brightness2", 1, 10, brightness2);
                            }
                            ParamUtils.checkSupported("mode3", channelModes, channelMode3);
                            if (channelMode3 == ChannelMode.STROBE) {
                                ParamUtils.checkRange("speed3", 1, 15, speed3);
                            }
                            if (channelMode3 == ChannelMode.STROBE || channelMode3 == ChannelMode.DIM) {
                                ParamUtils.checkRange("brightness3", 1, 10, brightness3);
                            }
                            break;

                        case TYPE_ROCK_LIGHT:
                            // Rock-light modes are checked through the lookup table, and speed and
                            // brightness are required for every mode, unlike the ghost-box case.
                            ParamUtils.getMappedValue("mode1", lightModeLookup, lightMode1);
                            ParamUtils.checkRange("speed1", 1, 15, speed1);
                            ParamUtils.checkRange("brightness1", 1, 10, brightness1);
                            ParamUtils.getMappedValue("mode2", lightModeLookup, lightMode2);
                            ParamUtils.checkRange("speed2", 1, 15, speed2);
                            ParamUtils.checkRange("brightness2", 1, 10, brightness2);
                            ParamUtils.getMappedValue("mode3", lightModeLookup, lightMode3);
                            ParamUtils.checkRange("speed3", 1, 15, speed3);
                            ParamUtils.checkRange("brightness3", 1, 10, brightness3);
                            break;
                    }
                }
            }
            return payloadLen;
        } catch (Exception ex) {
            throw new CommandErrorException(ex.getMessage());
        }
    }

    /**
     * Builds the header alone through encode(true), which writes no payload, and returns its flag
     * byte.
     */
    public final byte refreshFlag() {
        byte[] bytes = encode(true);
        return bytes[1];
    }

    @Override
    public final String toString() {
        // Lists the key, each raised section flag and, when unparsed is false, that section's
        // values in encode order; LinkedHashMap keeps insertion order in the output. Ghost-box
        // speed appears only for STROBE and brightness only for STROBE or DIM.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("key", key);
        if (pairStateRefresh) {
            map.put("isPairStateRefresh", true);
            if (!unparsed) {
                map.put("pairState", pairState);
                map.put("childId", childId);
                map.put("childSystemId", childSystemId);
                map.put("pairedMac", pairedMac);
            }
        }
        if (isLowVProtectionRefresh) {
            map.put("isLowVProtectionRefresh", true);
            if (!unparsed) {
                map.put("lowVRecovery", lowVRecovery);
                map.put("lowVLLevel", lowVLLevel);
                map.put("lowVLTime", lowVLTime);
                map.put("lowVLlLevel", lowVLlLevel);
            }
        }
        if (isLowVStateRefresh) {
            map.put("isLowVStateRefresh", true);
            if (!unparsed) {
                map.put("lowVLacking", lowVLacking);
            }
        }
        if (isOverCProtectionRefresh) {
            map.put("isOverCProtectionRefresh", true);
            if (!unparsed) {
                map.put("longTimeSleep", longTimeSleep);
                map.put("overCChannel1", overCChannel1);
                map.put("overCChannel2", overCChannel2);
            }
        }
        if (isBacklightRefresh) {
            map.put("isBacklightRefresh", true);
            if (!unparsed) {
                map.put("backlightRed", backlightRed);
                map.put("backlightGreen", backlightGreen);
                map.put("backlightBlue", backlightBlue);
            }
        }
        if (isCurrentStateRefresh) {
            map.put("isCurrentStateRefresh", true);
            if (!unparsed) {
                map.put("isMasterSwitch", masterSwitch);
                map.put("isMasterEnable", masterEnable);
                map.put("modeIndex", modeIndex);
            }
        }
        if (isDefaultModeRefresh) {
            map.put("isDefaultModeRefresh", true);
            if (!unparsed) {
                map.put("deviceType", deviceType);
                switch (deviceType) {
                    case TYPE_GHOST_BOX:
                        map.put("isModeOffChannel1Trigger", modeOffChannel1Trigger);
                        map.put("isModeOffChannel2Trigger", modeOffChannel2Trigger);

                        map.put("isMode1Disable", mode1Disable);
                        map.put("isMode1Channel1Trigger", mode1Channel1Trigger);
                        map.put("isMode1Channel2Trigger", mode1Channel2Trigger);
                        map.put("mode1", channelMode1);
                        if (channelMode1 == ChannelMode.STROBE) {
                            map.put("speed1", speed1);
                            map.put("brightness1", brightness1);
                        } else if (channelMode1 == ChannelMode.DIM) {
                            map.put("brightness1", brightness1);
                        }

                        map.put("isMode2Disable", mode2Disable);
                        map.put("isMode2Channel1Trigger", mode2Channel1Trigger);
                        map.put("isMode2Channel2Trigger", mode2Channel2Trigger);
                        map.put("mode2", channelMode2);
                        if (channelMode2 == ChannelMode.STROBE) {
                            map.put("speed2", speed2);
                            map.put("brightness2", brightness2);
                        } else if (channelMode2 == ChannelMode.DIM) {
                            map.put("brightness2", brightness2);
                        }

                        map.put("isMode3Disable", mode3Disable);
                        map.put("isMode3Channel1Trigger", mode3Channel1Trigger);
                        map.put("isMode3Channel2Trigger", mode3Channel2Trigger);
                        map.put("mode3", channelMode3);
                        if (channelMode3 == ChannelMode.STROBE) {
                            map.put("speed3", speed3);
                            map.put("brightness3", brightness3);
                        } else if (channelMode3 == ChannelMode.DIM) {
                            map.put("brightness3", brightness3);
                        }
                        break;

                    // The rock-light listing has no trigger fields, since that layout carries
                    // none.
                    case TYPE_ROCK_LIGHT:
                        map.put("isMode1Disable", mode1Disable);
                        map.put("mode1", lightMode1);
                        map.put("speed1", speed1);
                        map.put("brightness1", brightness1);
                        map.put("whiteLed1On", whiteLed1On);
                        map.put("rgbLed1On", rgbLed1On);
                        map.put("rgbColor1", rgbColor1);

                        map.put("isMode2Disable", mode2Disable);
                        map.put("mode2", lightMode2);
                        map.put("speed2", speed2);
                        map.put("brightness2", brightness2);
                        map.put("whiteLed2On", whiteLed2On);
                        map.put("rgbLed2On", rgbLed2On);
                        map.put("rgbColor2", rgbColor2);

                        map.put("isMode3Disable", mode3Disable);
                        map.put("mode3", lightMode3);
                        map.put("speed3", speed3);
                        map.put("brightness3", brightness3);
                        map.put("whiteLed3On", whiteLed3On);
                        map.put("rgbLed3On", rgbLed3On);
                        map.put("rgbColor3", rgbColor3);
                        break;
                }
            }
        }
        return map.toString();
    }

    /**
     * Either starts an empty status for a key and fills sections through its chained setters, or
     * decodes one status's payload from a frame. Each setter raises its section flag and clears
     * unparsed, so every section set through it is encoded from then on.
     */
    public final static class Builder {
        public final DeviceStatus status;

        public Builder(DeviceKey key) {
            this.status = new DeviceStatus(Objects.requireNonNull(key, "key is null"));
        }

        /**
         * Reads sections in the same ascending flag-bit order as encode writes them, starting at
         * startPos past the frame header; the caller moves past the payload using length(false). A
         * short array throws ArrayIndexOutOfBoundsException.
         */
        public Builder(DeviceKey key, byte refreshFlag, byte[] statusData, int startPos) {
            int offset = startPos;
            this.status = new DeviceStatus(key);

            if ((refreshFlag & 1) != 0) {
                PairState pairState = PairState.fromCode(statusData[offset++] & 0xFF);
                int childId = ParamUtils.readUnsigned(statusData, offset++, 1);
                int childSystemId = ParamUtils.readUnsigned(statusData, offset, 2);
                offset += 2;
                // String.format prints a negative byte as its unsigned two-digit value, so each
                // MAC byte appears as 00..FF in upper case.
                String pairedMac = String.format("%02X:%02X:%02X:%02X:%02X:%02X",
                        statusData[offset++],
                        statusData[offset++],
                        statusData[offset++],
                        statusData[offset++],
                        statusData[offset++],
                        statusData[offset++]);
                setPairState(pairState, childId, childSystemId, pairedMac);
            }

            if ((refreshFlag & 2) != 0) {
                int recovery = statusData[offset++] & 0xFF;
                int lLevel = statusData[offset++] & 0xFF;
                int lTime = statusData[offset++] & 0xFF;
                int llLevel = statusData[offset++] & 0xFF;
                setLowVProtection(recovery, lLevel, lTime, llLevel);
            }

            if ((refreshFlag & 4) != 0) {
                // Only a byte exactly equal to 1 counts as true. This section has no Builder
                // setter, so its field and flags are set directly here.
                boolean lowVLacking = statusData[offset++] == (byte) 1;
                status.lowVLacking = lowVLacking;
                status.unparsed = false;
                status.isLowVStateRefresh = true;
            }

            if ((refreshFlag & 8) != 0) {
                int longTimeSleep = statusData[offset++] & 0xFF;
                // Channel 2 comes before channel 1 on the wire, matching encode.
                int channel2 = statusData[offset++] & 0xFF;
                int channel1 = statusData[offset++] & 0xFF;
                setOverCProtection(longTimeSleep, channel1, channel2);
            }

            if ((refreshFlag & 16) != 0) {
                int backlightRed = statusData[offset++] & 0xFF;
                int backlightGreen = statusData[offset++] & 0xFF;
                int backlightBlue = statusData[offset++] & 0xFF;
                setBacklight(backlightRed, backlightGreen, backlightBlue);
            }

            if ((refreshFlag & 32) != 0) {
                boolean isMasterSwitch = (statusData[offset] & 0x80) != 0;
                boolean isMasterEnable = (statusData[offset] & 0x40) != 0;
                // The low six bits give modeIndex; its range is checked not here but by a later
                // length(false).
                int modeIndex = statusData[offset++] & 0x3F;
                setMasterState(isMasterSwitch, isMasterEnable, modeIndex);
            }

            if ((refreshFlag & 64) != 0) {
                // The high nibble picks the layout and bits 0 to 2 are the three disable flags,
                // all read before offset moves past this byte.
                DeviceType2 deviceType = DeviceType2.fromCode((statusData[offset] & 0xF0) >> 4);
                boolean mode1Disable = (statusData[offset] & 1) != 0;
                boolean mode2Disable = (statusData[offset] & 2) != 0;
                boolean mode3Disable = (statusData[offset++] & 4) != 0;
                switch (deviceType) {
                    case TYPE_GHOST_BOX:
                        boolean modeOffChannel2Trigger = (statusData[offset] & 1) != 0;
                        boolean modeOffChannel1Trigger = (statusData[offset] & 2) != 0;
                        offset++;

                        boolean mode1Channel2Trigger = (statusData[offset] & 1) != 0;
                        boolean mode1Channel1Trigger = (statusData[offset++] & 2) != 0;
                        ChannelMode channelMode1 = ChannelMode.fromCode(statusData[offset++] & 0xFF);
                        int speed1 = (statusData[offset] & 0xF0) >> 4;
                        int brightness1 = statusData[offset++] & 0x0F;

                        boolean mode2Channel2Trigger = (statusData[offset] & 1) != 0;
                        boolean mode2Channel1Trigger = (statusData[offset++] & 2) != 0;
                        ChannelMode channelMode2 = ChannelMode.fromCode(statusData[offset++] & 0xFF);
                        int speed2 = (statusData[offset] & 0xF0) >> 4;
                        int brightness2 = statusData[offset++] & 0x0F;

                        boolean mode3Channel2Trigger = (statusData[offset] & 1) != 0;
                        boolean mode3Channel1Trigger = (statusData[offset++] & 2) != 0;
                        ChannelMode channelMode3 = ChannelMode.fromCode(statusData[offset++] & 0xFF);
                        int speed3 = (statusData[offset] & 0xF0) >> 4;
                        // The last byte of the section is read without advancing offset, since
                        // nothing follows it in this constructor.
                        int brightness3 = statusData[offset] & 0x0F;

                        // setDefaultMode zeroes speed and brightness for modes that do not use
                        // them, so the decoded nibbles for those modes are dropped.
                        setDefaultMode(modeOffChannel1Trigger, modeOffChannel2Trigger,
                                mode1Disable, mode1Channel1Trigger, mode1Channel2Trigger,
                                channelMode1, speed1, brightness1,
                                mode2Disable, mode2Channel1Trigger, mode2Channel2Trigger,
                                channelMode2, speed2, brightness2,
                                mode3Disable, mode3Channel1Trigger, mode3Channel2Trigger,
                                channelMode3, speed3, brightness3);
                        break;

                    case TYPE_ROCK_LIGHT:
                        // skip the reserved byte before the first mode
                        offset++;
                        // findKeyByValue maps the code back to a RockLightMode through
                        // lightModeLookup, the reverse of getMappedValue in encode.
                        RockLightMode lightMode1 = ParamUtils.findKeyByValue(lightModeLookup, statusData[offset++] & 0xFF);
                        int rockSpeed1 = (statusData[offset] & 0xF0) >> 4;
                        int rockBrightness1 = statusData[offset++] & 0x0F;
                        boolean whiteLed1On = (statusData[offset] & 0x80) != 0;
                        boolean rgbLed1On = (statusData[offset] & 0x40) != 0;
                        // Six bits can index up to 63, so a value at or past
                        // ColorMode.values().length throws ArrayIndexOutOfBoundsException.
                        ColorMode rgbColor1 = ColorMode.values()[statusData[offset++] & 0x3F];

                        RockLightMode lightMode2 = ParamUtils.findKeyByValue(lightModeLookup, statusData[offset++] & 0xFF);
                        int rockSpeed2 = (statusData[offset] & 0xF0) >> 4;
                        int rockBrightness2 = statusData[offset++] & 0x0F;
                        boolean whiteLed2On = (statusData[offset] & 0x80) != 0;
                        boolean rgbLed2On = (statusData[offset] & 0x40) != 0;
                        ColorMode rgbColor2 = ColorMode.values()[statusData[offset++] & 0x3F];

                        RockLightMode lightMode3 = ParamUtils.findKeyByValue(lightModeLookup, statusData[offset++] & 0xFF);
                        int rockSpeed3 = (statusData[offset] & 0xF0) >> 4;
                        int rockBrightness3 = statusData[offset++] & 0x0F;
                        boolean whiteLed3On = (statusData[offset] & 0x80) != 0;
                        boolean rgbLed3On = (statusData[offset] & 0x40) != 0;
                        ColorMode rgbColor3 = ColorMode.values()[statusData[offset] & 0x3F];

                        Objects.requireNonNull(lightMode1, "mode1 is null");
                        Objects.requireNonNull(rgbColor1, "rgbColor1 is null");
                        Objects.requireNonNull(lightMode2, "mode2 is null");
                        Objects.requireNonNull(rgbColor2, "rgbColor2 is null");
                        Objects.requireNonNull(lightMode3, "mode3 is null");
                        Objects.requireNonNull(rgbColor3, "rgbColor3 is null");

                        // Builder has no rock-light setter, so the type, unparsed and the section
                        // flag are assigned here along with the fields.
                        status.deviceType = DeviceType2.TYPE_ROCK_LIGHT;
                        status.mode1Disable = mode1Disable;
                        status.lightMode1 = lightMode1;
                        status.speed1 = rockSpeed1;
                        status.brightness1 = rockBrightness1;
                        status.whiteLed1On = whiteLed1On;
                        status.rgbLed1On = rgbLed1On;
                        status.rgbColor1 = rgbColor1;
                        status.mode2Disable = mode2Disable;
                        status.lightMode2 = lightMode2;
                        status.speed2 = rockSpeed2;
                        status.brightness2 = rockBrightness2;
                        status.whiteLed2On = whiteLed2On;
                        status.rgbLed2On = rgbLed2On;
                        status.rgbColor2 = rgbColor2;
                        status.mode3Disable = mode3Disable;
                        status.lightMode3 = lightMode3;
                        status.speed3 = rockSpeed3;
                        status.brightness3 = rockBrightness3;
                        status.whiteLed3On = whiteLed3On;
                        status.rgbLed3On = rgbLed3On;
                        status.rgbColor3 = rgbColor3;
                        status.unparsed = false;
                        status.isDefaultModeRefresh = true;
                        break;
                }
            }
        }

        /**
         * The MAC string is stored as given and only parsed when length or encode runs.
         */
        public final Builder setPairState(PairState pairState,
                                          int childId,
                                          int childSystemId,
                                          String pairedMac) {
            Objects.requireNonNull(pairState, "pairState is null");
            status.pairState = pairState;
            status.childId = childId;
            status.childSystemId = childSystemId;
            status.pairedMac = pairedMac;
            status.unparsed = false;
            status.pairStateRefresh = true;
            return this;
        }

        /**
         * Values are stored unchecked; length(false) later enforces 0..255 on each.
         */
        public final Builder setLowVProtection(int lowVRecovery,
                                               int lowVLLevel,
                                               int lowVLTime,
                                               int lowVLlLevel) {
            status.lowVRecovery = lowVRecovery;
            status.lowVLLevel = lowVLLevel;
            status.lowVLTime = lowVLTime;
            status.lowVLlLevel = lowVLlLevel;
            status.unparsed = false;
            status.isLowVProtectionRefresh = true;
            return this;
        }

        /**
         * Takes channel 1 before channel 2, the reverse of their wire order; ranges are enforced
         * later by length(false).
         */
        public final Builder setOverCProtection(int longTimeSleep, int overCChannel1, int overCChannel2) {
            status.longTimeSleep = longTimeSleep;
            status.overCChannel1 = overCChannel1;
            status.overCChannel2 = overCChannel2;
            status.unparsed = false;
            status.isOverCProtectionRefresh = true;
            return this;
        }

        /**
         * Stored unchecked; each component must be within 0..255 by the time length(false) runs.
         */
        public final Builder setBacklight(int backlightRed, int backlightGreen, int backlightBlue) {
            status.backlightRed = backlightRed;
            status.backlightGreen = backlightGreen;
            status.backlightBlue = backlightBlue;
            status.unparsed = false;
            status.isBacklightRefresh = true;
            return this;
        }

        /**
         * modeIndex must end up in 0..4 for length(false) to pass; encode keeps only its low six
         * bits.
         */
        public final Builder setMasterState(boolean masterSwitch, boolean masterEnable, int modeIndex) {
            status.masterSwitch = masterSwitch;
            status.masterEnable = masterEnable;
            status.modeIndex = modeIndex;
            status.unparsed = false;
            status.isCurrentStateRefresh = true;
            return this;
        }

        /**
         * Always selects the ghost-box layout. Speed is kept only for STROBE and brightness only
         * for STROBE or DIM, and other modes store 0, so toString and validation see the same
         * shape. Example: mode1 DIM with speed 7 and brightness 4 stores speed1 0 and brightness1
         * 4.
         */
        public final Builder setDefaultMode(boolean modeOffChannel1Trigger,
                                            boolean modeOffChannel2Trigger,
                                            boolean mode1Disable,
                                            boolean mode1Channel1Trigger,
                                            boolean mode1Channel2Trigger,
                                            ChannelMode mode1,
                                            int mode1Speed,
                                            int mode1Brightness,
                                            boolean mode2Disable,
                                            boolean mode2Channel1Trigger,
                                            boolean mode2Channel2Trigger,
                                            ChannelMode mode2,
                                            int mode2Speed,
                                            int mode2Brightness,
                                            boolean mode3Disable,
                                            boolean mode3Channel1Trigger,
                                            boolean mode3Channel2Trigger,
                                            ChannelMode mode3,
                                            int mode3Speed,
                                            int mode3Brightness) {
            Objects.requireNonNull(mode1, "mode1 is null");
            Objects.requireNonNull(mode2, "mode2 is null");
            Objects.requireNonNull(mode3, "mode3 is null");
            status.deviceType = DeviceType2.TYPE_GHOST_BOX;
            status.modeOffChannel1Trigger = modeOffChannel1Trigger;
            status.modeOffChannel2Trigger = modeOffChannel2Trigger;

            status.mode1Disable = mode1Disable;
            status.mode1Channel1Trigger = mode1Channel1Trigger;
            status.mode1Channel2Trigger = mode1Channel2Trigger;
            status.channelMode1 = mode1;
            status.speed1 = mode1 == ChannelMode.STROBE ? mode1Speed : 0;
            status.brightness1 = (mode1 == ChannelMode.STROBE || mode1 == ChannelMode.DIM) ? mode1Brightness : 0;
            status.mode2Disable = mode2Disable;
            status.mode2Channel1Trigger = mode2Channel1Trigger;
            status.mode2Channel2Trigger = mode2Channel2Trigger;
            status.channelMode2 = mode2;
            status.speed2 = mode2 == ChannelMode.STROBE ? mode2Speed : 0;
            status.brightness2 = (mode2 == ChannelMode.STROBE || mode2 == ChannelMode.DIM) ? mode2Brightness : 0;
            status.mode3Disable = mode3Disable;
            status.mode3Channel1Trigger = mode3Channel1Trigger;
            status.mode3Channel2Trigger = mode3Channel2Trigger;
            status.channelMode3 = mode3;
            status.speed3 = mode3 == ChannelMode.STROBE ? mode3Speed : 0;
            status.brightness3 = (mode3 == ChannelMode.STROBE || mode3 == ChannelMode.DIM) ? mode3Brightness : 0;
            status.unparsed = false;
            status.isDefaultModeRefresh = true;
            return this;
        }
    }
}
