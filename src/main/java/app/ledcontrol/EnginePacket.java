/*
 * Encodes and decodes an engine message laid out like the config message: a header byte whose bits
 * mark sections, followed by each marked section's data in bit order. EnginePacketBuilder has only
 * a byte-decoding constructor, so every builder starts from a received packet. Its setters can
 * then overwrite sections and raise their refresh flags. validate checks the ranges that toBytes
 * casts to single bytes, and toBytes can also emit the header alone.
 */
package app.ledcontrol;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ble.registry.ParamUtils;

public final class EnginePacket {

    // Header byte flags: 0x01 engine off, 0x02 low voltage protection, 0x04 low voltage state,
    // 0x08 backlight brightness. The data of each flagged section follows the header in that order.

    public static final class EnginePacketBuilder {

        /**
         * Decodes with i as the read cursor; sections are 2, 4, 1 and 1 bytes, so a full message
         * is 9 bytes. Nothing checks the array length, so it must hold every section the header
         * announces.
         */
        public EnginePacketBuilder(@NonNull byte[] bytes) {
            byte header = bytes[0];

            packet = new EnginePacket();

            int i = 1;

            // engine off
            if ((header & 0x01) != 0) {
                // Engine off is enabled only for the byte 0x01; the next byte is the timeout, read
                // as 0..255.
                boolean engineOffEnable = bytes[i] == 0x01;
                int engineOffTimeout = bytes[++i] & 0xFF;

                ++i;

                setEngineOff(engineOffEnable, engineOffTimeout);
            }

            // low voltage protection
            if ((header & 0x02) != 0) {
                int lowVRecovery = bytes[i] & 0xFF;
                int lowVLLevel = bytes[++i] & 0xFF;
                int lowVLTime = bytes[++i] & 0xFF;
                int lowVLlLevel = bytes[++i] & 0xFF;
                ++i;

                setLowVProtection(lowVRecovery, lowVLLevel, lowVLTime, lowVLlLevel);
            }

            // low voltage state
            if ((header & 0x04) != 0) {
                // Only 0x01 means true; any other byte decodes as false.
                boolean lowVLacking = bytes[i] == 0x01;
                ++i;

                packet.lowVLacking = lowVLacking;
                packet.isEmpty = false;
                packet.lowVStateRefresh = true;
            }

            // backlight
            if ((header & 0x08) != 0) {
                // Backlight is the final section, so i is not advanced after it.
                int backlightBrightness = bytes[i] & 0xFF;

                setBacklightBrightness(backlightBrightness);
            }
        }

        /**
         * Stores values unchecked; validate later requires engineOffTimeout to be 1..255, so 0 is
         * rejected.
         */
        public EnginePacketBuilder setEngineOff(boolean engineOffEnable, int engineOffTimeout) {
            packet.engineOffEnable = engineOffEnable;
            packet.engineOffTimeout = engineOffTimeout;
            packet.isEmpty = false;
            packet.engineOffRefresh = true;

            return this;
        }

        public EnginePacketBuilder setLowVProtection(int lowVRecovery, int lowVLLevel, int lowVLTime, int lowVLlLevel) {
            packet.lowVRecovery = lowVRecovery;
            packet.lowVLLevel = lowVLLevel;
            packet.lowVLTime = lowVLTime;
            packet.lowVLlLevel = lowVLlLevel;
            packet.isEmpty = false;
            packet.lowVProtectionRefresh = true;

            return this;
        }

        public EnginePacketBuilder setBacklightBrightness(int backlightBrightness) {
            packet.backlightBrightness = backlightBrightness;
            packet.isEmpty = false;
            packet.backlightBrightnessRefresh = true;

            return this;
        }

        /**
         * Created by the decoding constructor; setter calls keep modifying this same instance.
         */
        @NonNull
        public final EnginePacket packet;
    }

    // engine packet: Engine Off
    public boolean engineOffRefresh;
    public boolean engineOffEnable;// 0
    public int engineOffTimeout;// 0

    // engine packet: Low V Protection
    public boolean lowVProtectionRefresh;
    public int lowVRecovery;// 0
    public int lowVLLevel;// 0
    public int lowVLTime;// 0
    public int lowVLlLevel;// 0

    // engine packet: Low V State
    public boolean lowVStateRefresh;
    public boolean lowVLacking;// 0

    // engine packet: Backlight
    public boolean backlightBrightnessRefresh;
    public int backlightBrightness;// 0

    /**
     * Stays true only if the decoded header had no bits set and no setter has run since; while
     * true, toBytes writes just the header and validate checks nothing.
     */
    public boolean isEmpty = true;

    public EnginePacket() {
    }

    public void validate() throws CommandErrorException {
        try {
            if (isEmpty) {
                return;
            }

            if (engineOffRefresh) {
                // Only the timeout is range-checked in this section; engineOffEnable is a boolean
                // and needs no check.
                ParamUtils.checkRange("engineOffTimeout", 1, 0xff, engineOffTimeout);
            }

            if (lowVProtectionRefresh) {
                ParamUtils.checkRange("lowVRecovery", 0, 0xff, lowVRecovery);
                ParamUtils.checkRange("lowVLLevel", 0, 0xff, lowVLLevel);
                ParamUtils.checkRange("lowVLTime", 0, 0xff, lowVLTime);
                ParamUtils.checkRange("lowVLlLevel", 0, 0xff, lowVLlLevel);
            }

            if (backlightBrightnessRefresh) {
                ParamUtils.checkRange("backlightBrightness", 0, 255, backlightBrightness);
            }
        } catch (Exception e) {
            // Any failure from ParamUtils is rethrown as CommandErrorException carrying its
            // message.
            throw new CommandErrorException(e.getMessage());
        }
    }

    @NonNull
    public byte[] toBytes(boolean ignoreData) {
        // Scratch buffer trimmed to the i bytes written; e.g. ignoreData true with engine off and
        // backlight flags yields the single byte 0x09.
        byte[] msg = new byte[0x400];
        byte header = 0;
        int i = 1;

        if (engineOffRefresh) {
            header |= 0x01;

            if (!ignoreData && !isEmpty) {
                // Engine off is two bytes: 0x01 or 0x00 for enable, then the timeout cast to a
                // byte.
                msg[i] = engineOffEnable ? (byte) 0x01 : (byte) 0x00;
                msg[++i] = (byte) engineOffTimeout;
                ++i;
            }
        }

        if (lowVProtectionRefresh) {
            header |= 0x02;

            if (!ignoreData && !isEmpty) {
                msg[i] = (byte) lowVRecovery;
                msg[++i] = (byte) lowVLLevel;
                msg[++i] = (byte) lowVLTime;
                msg[++i] = (byte) lowVLlLevel;
                ++i;
            }
        }

        if (lowVStateRefresh) {
            header |= 0x04;

            if (!ignoreData && !isEmpty) {
                msg[i] = lowVLacking ? (byte) 0x01 : (byte) 0x00;
                ++i;
            }
        }

        if (backlightBrightnessRefresh) {
            header |= 0x08;

            if (!ignoreData && !isEmpty) {
                msg[i] = (byte) backlightBrightness;
                ++i;
            }
        }

        // Stored last because the header bits are known only after all sections are visited.
        msg[0] = header;

        byte[] bytes = new byte[i];
        System.arraycopy(msg, 0, bytes, 0, i);

        return bytes;
    }

    @NonNull
    @Override
    public String toString() {
        Map<String, Object> map = new LinkedHashMap<>();

        // Each refreshed section shows its flag, but its values only when isEmpty is false.
        if (engineOffRefresh) {
            map.put("isEngineOffRefresh", true);

            if (!isEmpty) {
                map.put("engineOffEnable", engineOffEnable);
                map.put("engineOffTimeout", engineOffTimeout);
            }
        }
        if (lowVProtectionRefresh) {
            map.put("isLowVProtectionRefresh", true);

            if (!isEmpty) {
                map.put("lowVRecovery", lowVRecovery);
                map.put("lowVLLevel", lowVLLevel);
                map.put("lowVLTime", lowVLTime);
                map.put("lowVLlLevel", lowVLlLevel);
            }
        }
        if (lowVStateRefresh) {
            map.put("isLowVStateRefresh", true);

            if (!isEmpty) {
                map.put("lowVLacking", lowVLacking);
            }
        }
        if (backlightBrightnessRefresh) {
            map.put("isBacklightBrightnessRefresh", true);

            if (!isEmpty) {
                map.put("backlightBrightness", backlightBrightness);
            }
        }

        return map.toString();
    }
}
