/*
 * Encodes and decodes a configuration message made of one header byte and a variable set of
 * sections. ConfigPacketBuilder fills a ConfigPacket either through its setters or by decoding
 * received bytes. Each setter stores its values, raises the matching refresh flag and clears
 * isEmpty. toBytes sets one header bit per raised flag and, unless asked for the header only,
 * appends each section's data in header-bit order, the same order the byte decoder walks. validate
 * checks the ranges toBytes relies on, since toBytes casts each int to a byte without checking it.
 */
package app.ledcontrol;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import protocol.ChannelMode;
import pairing.PairState;
import app.ble.registry.ParamUtils;

public final class ConfigPacket {

    // Header byte flags: 0x01 pair state, 0x02 low voltage protection, 0x04 low voltage state,
    // 0x08 over current protection, 0x10 channel 2 state, 0x20 channel 1 state.
    // The data of each flagged section follows the header in that order.

    public static final class ConfigPacketBuilder {

        /**
         * The packet under construction; the builder exposes this same instance, so later setter
         * calls keep changing it.
         */
        @NonNull
        public final ConfigPacket packet;

        /**
         * Values are stored unchecked here; validate later range-checks them, and pairedMac must
         * be a string ParamUtils.parseMac accepts when validate or toBytes runs.
         */
        public ConfigPacketBuilder setPairState(@NonNull PairState pairState, int childId, int childSystemId, @NonNull String pairedMac, int pairedChannel1KeyIndex, int pairedChannel2KeyIndex) {
            Objects.requireNonNull(pairState, "pairState is null");

            packet.pairState = pairState;
            packet.childId = childId;
            packet.childSystemId = childSystemId;
            packet.pairedMac = pairedMac;
            packet.pairedChannel1KeyIndex = pairedChannel1KeyIndex;
            packet.pairedChannel2KeyIndex = pairedChannel2KeyIndex;
            packet.isEmpty = false;
            packet.pairStateRefresh = true;

            return this;
        }

        /**
         * Marks the low-voltage protection section for sending; validate requires each of the four
         * values to be within 0..255.
         */
        public ConfigPacketBuilder setLowVProtection(int lowVRecovery, int lowVLLevel, int lowVLTime, int lowVLlLevel) {
            packet.lowVRecovery = lowVRecovery;
            packet.lowVLLevel = lowVLLevel;
            packet.lowVLTime = lowVLTime;
            packet.lowVLlLevel = lowVLlLevel;
            packet.isEmpty = false;
            packet.lowVProtectionRefresh = true;

            return this;
        }

        /**
         * Marks the over-current section; validate limits longTimeSleep to 0..255, overCChannel1
         * to 0..22 and overCChannel2 to 0..44.
         */
        public ConfigPacketBuilder setOverCProtection(int longTimeSleep, int overCChannel1, int overCChannel2) {
            packet.longTimeSleep = longTimeSleep;
            packet.overCChannel1 = overCChannel1;
            packet.overCChannel2 = overCChannel2;
            packet.isEmpty = false;
            packet.overCProtectionRefresh = true;

            return this;
        }

        /**
         * Shortcut without the master-enable bit: it clears masterEnableSupported and treats every
         * mode other than OFF as enabled.
         */
        public ConfigPacketBuilder setChannel1Mode(ChannelMode channel1Mode, int channel1Speed, int channel1Brightness) {
            return setChannel1Detail(false, channel1Mode != ChannelMode.OFF, channel1Mode, channel1Speed, channel1Brightness);
        }

        /**
         * masterEnableSupported is shared by both channels, so whichever channel setter runs last
         * decides whether toBytes writes the enable bit for channel 1 and channel 2 alike.
         */
        public ConfigPacketBuilder setChannel1Detail(boolean masterEnableSupported, boolean channel1MasterEnable, @NonNull ChannelMode channel1Mode, int channel1Speed, int channel1Brightness) {
            Objects.requireNonNull(channel1Mode, "mode is null");

            packet.masterEnableSupported = masterEnableSupported;
            packet.channel1MasterEnable = channel1MasterEnable;

            packet.channel1Mode = channel1Mode;
            // Speed is kept only for STROBE and brightness only for STROBE or DIM, otherwise
            // stored as 0; e.g. DIM with speed 5 and brightness 7 stores speed 0 and brightness 7.
            packet.channel1Speed = (channel1Mode != ChannelMode.STROBE ? 0 : channel1Speed);
            packet.channel1Brightness = (channel1Mode == ChannelMode.STROBE || channel1Mode == ChannelMode.DIM ? channel1Brightness : 0);
            packet.isEmpty = false;
            packet.channel1StateRefresh = true;

            return this;
        }

        /**
         * Channel 2 counterpart of setChannel1Mode: master enable becomes unsupported and is true
         * for any mode but OFF.
         */
        public ConfigPacketBuilder setChannel2Mode(ChannelMode channel2Mode, int channel2Speed, int channel2Brightness) {
            return setChannel2Detail(false, channel2Mode != ChannelMode.OFF, channel2Mode, channel2Speed, channel2Brightness);
        }

        /**
         * Filters speed and brightness as setChannel1Detail does and also overwrites the shared
         * masterEnableSupported flag.
         */
        public ConfigPacketBuilder setChannel2Detail(boolean masterEnableSupported, boolean channel2MasterEnable, @NonNull ChannelMode channel2Mode, int channel2Speed, int channel2Brightness) {
            Objects.requireNonNull(channel2Mode, "mode is null");

            packet.masterEnableSupported = masterEnableSupported;
            packet.channel2MasterEnable = channel2MasterEnable;

            packet.channel2Mode = channel2Mode;
            packet.channel2Speed = (channel2Mode != ChannelMode.STROBE ? 0 : channel2Speed);
            packet.channel2Brightness = (channel2Mode == ChannelMode.STROBE || channel2Mode == ChannelMode.DIM ? channel2Brightness : 0);
            packet.isEmpty = false;
            packet.channel2StateRefresh = true;

            return this;
        }

        /**
         * Starts from an empty packet with all refresh flags false, so toBytes yields a single
         * zero header byte until a setter runs.
         */
        public ConfigPacketBuilder() {
            this.packet = new ConfigPacket();
        }

        /**
         * Decodes a received packet, with i as the read cursor; after each flagged block, i must
         * rest on the first byte of the next section. Nothing checks the array length, so an array
         * shorter than the header announces throws ArrayIndexOutOfBoundsException. Decoded values
         * pass through the public setters, so the packet ends with isEmpty false and the refresh
         * flags of the present sections set.
         */
        public ConfigPacketBuilder(@NonNull byte[] bytes) {
            byte header = bytes[0];

            packet = new ConfigPacket();

            int i = 1;

            // pair state
            if ((header & 0x01) != 0) {
                PairState pairState = PairState.fromValue(bytes[i] & 0xFF);
                // The pair section is 12 bytes: state, childId (1 byte), childSystemId (2 bytes),
                // MAC (6 bytes), then the channel 2 key index before the channel 1 key index.
                // Starting at index 1, childSystemId occupies 3..4 and the MAC 5..10.
                int childId = ParamUtils.readUnsigned(bytes, ++i, 1);
                int childSystemId = ParamUtils.readUnsigned(bytes, ++i, 2);
                // Steps i onto the second childSystemId byte so the pre-incremented MAC reads
                // begin right after it.
                ++i;

                // 00:11:22:33:44:55
                String pairedMac = String.format("%02X:%02X:%02X:%02X:%02X:%02X", bytes[++i], bytes[++i], bytes[++i], bytes[++i], bytes[++i], bytes[++i]);

                int pairedChannel2KeyIndex = bytes[++i] & 0xFF;
                int pairedChannel1KeyIndex = bytes[++i] & 0xFF;

                // Leaves i on the first byte after the pair section, index 13 when the section
                // starts at 1.
                ++i;

                setPairState(pairState, childId, childSystemId, pairedMac, pairedChannel1KeyIndex, pairedChannel2KeyIndex);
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
                // Only the value 0x01 means true; any other byte decodes as false.
                boolean lowVLacking = bytes[i] == 0x01;
                ++i;

                packet.lowVLacking = lowVLacking;
                packet.isEmpty = false;
                packet.lowVStateRefresh = true;
            }

            // over current protection
            if ((header & 0x08) != 0) {
                int longTimeSleep = bytes[i] & 0xFF;
                int overCChannel1 = bytes[++i] & 0xFF;
                int overCChannel2 = bytes[++i] & 0xFF;

                ++i;

                // The second byte carries channel 2's limit and the third channel 1's, matching
                // the order toBytes writes, so the locals are passed to the setter swapped back.
                setOverCProtection(longTimeSleep, overCChannel2, overCChannel1);
            }

            // channel 2 state
            if ((header & 0x10) != 0) {
                // Channel bytes: bit 0x40 is master enable and the low 6 bits the mode value; the
                // next byte holds speed in the high nibble and brightness in the low one. E.g.
                // 0x45 0x3A gives enable true, mode value 5, speed 3, brightness 10.
                boolean channel2MasterEnable = ((bytes[i] & 0x40) != 0x00);
                ChannelMode channel2Mode = ChannelMode.fromValue(bytes[i] & 0x3f);
                ++i;
                int channel2Speed = (bytes[i] & 0xf0) >> 4;
                int channel2Brightness = (bytes[i] & 0x0f);
                ++i;

                // Passing true for masterEnableSupported makes toBytes write the enable bit again,
                // so decode then encode keeps it.
                setChannel2Detail(true, channel2MasterEnable, channel2Mode, channel2Speed, channel2Brightness);
            }

            // channel 1 state
            if ((header & 0x20) != 0) {
                boolean channel1MasterEnable = ((bytes[i] & 0x40) != 0x00);
                ChannelMode channel1Mode = ChannelMode.fromValue(bytes[i] & 0x3f);
                // Channel 1 is the final section, so i is not moved past its second byte.
                int channel1Speed = (bytes[++i] & 0xf0) >> 4;
                int channel1Brightness = (bytes[i] & 0x0f);

                // The setter zeroes speed and brightness for modes that don't use them, so those
                // decoded nibbles are dropped.
                setChannel1Detail(true, channel1MasterEnable, channel1Mode, channel1Speed, channel1Brightness);
            }
        }
    }

    // config packet: Feature
    public boolean masterEnableSupported;

    // config packet: Master enable
    public boolean channel1MasterEnable;
    public boolean channel2MasterEnable;

    // config packet: Pair State
    public boolean pairStateRefresh;
    /**
     * Defaults to the first declared PairState constant so the field is never null before a setter
     * runs.
     */
    @NonNull
    public PairState pairState = PairState.values()[0];// 0
    public int childId;// 0
    public int childSystemId;// 0
    public String pairedMac = "00:00:00:00:00:00";// 00:00:00:00:00:00
    public int pairedChannel1KeyIndex;// 0
    public int pairedChannel2KeyIndex;// 0

    // config packet: Low V Protection
    public boolean lowVProtectionRefresh;
    public int lowVRecovery;// 0
    public int lowVLLevel;// 0
    public int lowVLTime;// 0
    public int lowVLlLevel;// 0

    // config packet: Low V State
    public boolean lowVStateRefresh;
    public boolean lowVLacking;// 0

    // config packet: Over C Protection
    public boolean overCProtectionRefresh;
    public int longTimeSleep;// 0
    public int overCChannel1;// 0
    public int overCChannel2;// 0

    // config packet: Channel 1 State
    public boolean channel1StateRefresh;
    @NonNull
    public ChannelMode channel1Mode = ChannelMode.values()[0];// 0
    public int channel1Speed;// 0
    public int channel1Brightness;// 0

    // config packet: Channel 2 State
    public boolean channel2StateRefresh;
    @NonNull
    public ChannelMode channel2Mode = ChannelMode.values()[0];// 0
    public int channel2Speed;// 0
    public int channel2Brightness;// 0

    /**
     * Stays true until a setter or decoded section runs; while true, toBytes writes no section
     * data and validate checks nothing.
     */
    public boolean isEmpty = true;

    public ConfigPacket() {
    }

    @NonNull
    public byte[] toBytes(boolean refreshMode) {
        // Scratch buffer well above the longest message (1 + 12 + 4 + 1 + 3 + 2 + 2 = 25 bytes);
        // only the first i bytes are returned.
        byte[] msg = new byte[0x400];
        byte header = 0;
        int i = 1;

        if (pairStateRefresh) {
            header |= 0x01;

            // With refreshMode true the header still lists every refreshed section but no data
            // follows; e.g. pair and channel 1 flags give the single byte 0x21.
            if (!refreshMode && !isEmpty) {
                msg[i] = (byte) pairState.value;
                // validate calls ParamUtils.toBytes and parseMac with these same arguments, so a
                // packet that passed validate converts here the same way.
                msg[++i] = ParamUtils.toBytes("childId", 1, childId)[0];
                byte[] byteArray = ParamUtils.toBytes("childSystemId", 2, childSystemId);
                msg[++i] = byteArray[0];
                msg[++i] = byteArray[1];

                byte[] mac = ParamUtils.parseMac("pairedMac", pairedMac);
                System.arraycopy(mac, 0, msg, ++i, 6);
                // arraycopy does not move i, so this step and the next pre-increment put i past
                // the MAC; e.g. from 4, the MAC fills 5..10 and i becomes 10.
                i += 5;

                msg[++i] = (byte) pairedChannel2KeyIndex;
                msg[++i] = (byte) pairedChannel1KeyIndex;
                ++i;
            }
        }

        if (lowVProtectionRefresh) {
            header |= 0x02;

            if (!refreshMode && !isEmpty) {
                msg[i] = (byte) lowVRecovery;
                msg[++i] = (byte) lowVLLevel;
                msg[++i] = (byte) lowVLTime;
                msg[++i] = (byte) lowVLlLevel;
                ++i;
            }
        }

        if (lowVStateRefresh) {
            header |= 0x04;

            if (!refreshMode && !isEmpty) {
                msg[i] = lowVLacking ? (byte) 0x01 : (byte) 0x00;
                ++i;
            }
        }

        if (overCProtectionRefresh) {
            header |= 0x08;

            if (!refreshMode && !isEmpty) {
                msg[i] = (byte) longTimeSleep;

                // Channel 2's limit is written before channel 1's, the order the byte decoder
                // expects.
                msg[++i] = (byte) overCChannel2;
                msg[++i] = (byte) overCChannel1;

                ++i;
            }
        }

        if (channel2StateRefresh) {
            header |= 0x10;
            if (!refreshMode && !isEmpty) {
                if (masterEnableSupported) {
                    // With master enable supported, the mode is cut to 6 bits and bit 0x40 holds
                    // the enable flag; e.g. mode value 5 enabled gives 0x45. Otherwise the mode
                    // value is written whole.
                    msg[i] = (byte) (channel2Mode.value & 0x3f | (channel2MasterEnable ? 0x40 : 0x00));
                } else {
                    msg[i] = (byte) channel2Mode.value;
                }
                ++i;

                // Speed and brightness are packed as nibbles, e.g. speed 3 and brightness 10 give
                // 0x3A; validate's limits of 15 and 10 keep both within a nibble for STROBE and
                // DIM.
                msg[i] = (byte) ((channel2Speed << 4 | channel2Brightness));
                ++i;
            }
        }

        if (channel1StateRefresh) {
            header |= 0x20;
            if (!refreshMode && !isEmpty) {
                if (masterEnableSupported) {
                    msg[i] = (byte) (channel1Mode.value & 0x3f | (channel1MasterEnable ? 0x40 : 0x00));
                } else {
                    msg[i] = (byte) channel1Mode.value;
                }
                ++i;

                msg[i] = (byte) ((channel1Speed << 4 | channel1Brightness));
                ++i;
            }
        }

        // The header is stored last because its bits are known only after every section has been
        // visited.
        msg[0] = header;

        byte[] bytes = new byte[i];
        System.arraycopy(msg, 0, bytes, 0, i);

        return bytes;
    }

    /**
     * Checks only sections whose refresh flag is set and rethrows any failure from ParamUtils as
     * CommandErrorException with the same message; the low-voltage state is a boolean and has
     * nothing to check.
     */
    public void validate() throws CommandErrorException {
        try {
            if (isEmpty) {
                return;
            }

            if (pairStateRefresh) {
                // These conversions run only as checks; their results are discarded.
                ParamUtils.toBytes("childId", 1, childId);
                ParamUtils.toBytes("childSystemId", 2, childSystemId);
                ParamUtils.parseMac("pairedMac", pairedMac);

                ParamUtils.checkRange("pairedChannel1KeyIndex", 0, 0xff, pairedChannel1KeyIndex);
                ParamUtils.checkRange("pairedChannel2KeyIndex", 0, 0xff, pairedChannel2KeyIndex);
            }

            if (lowVProtectionRefresh) {
                ParamUtils.checkRange("lowVRecovery", 0, 0xff, lowVRecovery);
                ParamUtils.checkRange("lowVLLevel", 0, 0xff, lowVLLevel);
                ParamUtils.checkRange("lowVLTime", 0, 0xff, lowVLTime);
                ParamUtils.checkRange("lowVLlLevel", 0, 0xff, lowVLlLevel);
            }

            if (overCProtectionRefresh) {
                ParamUtils.checkRange("longTimeSleep", 0, 0xff, longTimeSleep);
                ParamUtils.checkRange("overCChannel1", 0, 22, overCChannel1);
                ParamUtils.checkRange("overCChannel2", 0, 44, overCChannel2);
            }

            if (channel1StateRefresh) {
                // STROBE needs speed 1..15 and STROBE or DIM need brightness 1..10; other modes
                // carry no checked values, matching the zeros the setters store.
                if (channel1Mode == ChannelMode.STROBE) {
                    ParamUtils.checkRange("channel1Speed", 1, 15, channel1Speed);
                }

                if (channel1Mode == ChannelMode.STROBE || channel1Mode == ChannelMode.DIM) {
                    ParamUtils.checkRange("channel1Brightness", 1, 10, channel1Brightness);
                }
            }

            if (channel2StateRefresh) {
                if (channel2Mode == ChannelMode.STROBE) {
                    ParamUtils.checkRange("channel2Speed", 1, 15, channel2Speed);
                }

                if (channel2Mode == ChannelMode.STROBE || channel2Mode == ChannelMode.DIM) {
                    ParamUtils.checkRange("channel2Brightness", 1, 10, channel2Brightness);
                }
            }
        } catch (Exception e) {
            throw new CommandErrorException(e.getMessage());
        }
    }

    @NonNull
    @Override
    public String toString() {
        Map<String, Object> map = new LinkedHashMap<>();

        // Each refreshed section always shows its flag, but its values only when isEmpty is false.
        if (pairStateRefresh) {
            map.put("isPairStateRefresh", true);

            if (!isEmpty) {
                map.put("pairState", pairState);
                map.put("childId", childId);
                map.put("childSystemId", childSystemId);
                map.put("pairedMac", pairedMac);
                map.put("pairedChannel1KeyIndex", pairedChannel1KeyIndex);
                map.put("pairedChannel2KeyIndex", pairedChannel2KeyIndex);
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
        if (overCProtectionRefresh) {
            map.put("isOverCProtectionRefresh", true);

            if (!isEmpty) {
                map.put("longTimeSleep", longTimeSleep);
                map.put("overCChannel1", overCChannel1);
                map.put("overCChannel2", overCChannel2);
            }
        }
        // Channel 1 is listed before channel 2 here, the reverse of the wire order; speed appears
        // only for STROBE and brightness only for STROBE or DIM.
        if (channel1StateRefresh) {
            map.put("isChannel1StateRefresh", true);

            if (!isEmpty) {
                if (masterEnableSupported) {
                    map.put("isChannel1MasterEnable", channel1MasterEnable);
                }

                map.put("channel1Mode", channel1Mode);
                if (channel1Mode == ChannelMode.STROBE) {
                    map.put("channel1Speed", channel1Speed);
                    map.put("channel1Brightness", channel1Brightness);
                } else if (channel1Mode == ChannelMode.DIM) {
                    map.put("channel1Brightness", channel1Brightness);
                }
            }
        }
        if (channel2StateRefresh) {
            map.put("isChannel2StateRefresh", true);

            if (!isEmpty) {
                if (masterEnableSupported) {
                    map.put("isChannel2MasterEnable", channel2MasterEnable);
                }

                map.put("channel2Mode", channel2Mode);
                if (channel2Mode == ChannelMode.STROBE) {
                    map.put("channel2Speed", channel2Speed);
                    map.put("channel2Brightness", channel2Brightness);
                } else if (channel2Mode == ChannelMode.DIM) {
                    map.put("channel2Brightness", channel2Brightness);
                }
            }
        }

        return map.toString();
    }
}
