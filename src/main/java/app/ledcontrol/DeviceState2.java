/*
 * Keeps a device status snapshot split into sections, each guarded by a refresh flag, and turns it
 * into byte frames and back. toBytes writes the pairing, low-voltage state, sleep and camera
 * sections, and toExtendedBytes writes the prepare, camera power, LED enable, LED position, LED
 * group and group info sections. Each of these frames opens with a byte whose bits mark the
 * sections present, followed by their payloads in bit order. toLowVProtectionBytes builds a
 * separate frame for the low-voltage thresholds. Parser rebuilds an instance from the two flagged
 * frames, and validate checks ranges and array shapes before serialization.
 */
package app.ledcontrol;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;

import app.ble.registry.ParamUtils;
import model.CameraState;
import app.rocklight.ColorMode;
import pairing.PairState;
import model.RockLightMode;

public final class DeviceState2 {

	// Wire code of each light mode
	public static final LinkedHashMap<RockLightMode, Integer> MODE_CODES = new LinkedHashMap<>();

	static {
		// Each mode maps to one byte; toExtendedBytes writes it as the second byte of a group info
		// entry, so PRISM_3 goes out as 0x63.
		MODE_CODES.put(RockLightMode.GLOW, 0x10);
		MODE_CODES.put(RockLightMode.BLINK, 0x20);
		MODE_CODES.put(RockLightMode.STROBE, 0x30);
		MODE_CODES.put(RockLightMode.FADE, 0x40);
		MODE_CODES.put(RockLightMode.MUSIC, 0x50);
		MODE_CODES.put(RockLightMode.PRISM_1, 0x61);
		MODE_CODES.put(RockLightMode.PRISM_2, 0x62);
		MODE_CODES.put(RockLightMode.PRISM_3, 0x63);
		MODE_CODES.put(RockLightMode.PRISM_4, 0x64);
		MODE_CODES.put(RockLightMode.PRISM_5, 0x65);
		MODE_CODES.put(RockLightMode.PRISM_6, 0x66);
		MODE_CODES.put(RockLightMode.PRISM_7, 0x67);
		MODE_CODES.put(RockLightMode.PRISM_8, 0x68);
		MODE_CODES.put(RockLightMode.PRISM_9, 0x69);
		MODE_CODES.put(RockLightMode.PRISM_10, 0x6A);
		MODE_CODES.put(RockLightMode.CYCLE_1, 0x71);
		MODE_CODES.put(RockLightMode.CYCLE_2, 0x72);
		MODE_CODES.put(RockLightMode.CYCLE_3, 0x73);
		MODE_CODES.put(RockLightMode.CYCLE_4, 0x74);
		MODE_CODES.put(RockLightMode.CYCLE_5, 0x75);
		MODE_CODES.put(RockLightMode.CYCLE_6, 0x76);
		MODE_CODES.put(RockLightMode.CYCLE_7, 0x77);
		MODE_CODES.put(RockLightMode.CYCLE_8, 0x78);
		MODE_CODES.put(RockLightMode.CYCLE_9, 0x79);
		MODE_CODES.put(RockLightMode.CYCLE_10, 0x7A);
		MODE_CODES.put(RockLightMode.SCAN_SCAN, 0x81);
		MODE_CODES.put(RockLightMode.SCAN_SHOOT1, 0x82);
		MODE_CODES.put(RockLightMode.SCAN_SHOOT2, 0x83);
		MODE_CODES.put(RockLightMode.SCAN_BOUNCE, 0x84);
		MODE_CODES.put(RockLightMode.SCAN_BOUNCE_STROBE, 0x85);
		MODE_CODES.put(RockLightMode.SCAN_SHIFT, 0x86);
		MODE_CODES.put(RockLightMode.SCAN_FLASH, 0x87);
		MODE_CODES.put(RockLightMode.SCAN_TRAIL, 0x88);
		MODE_CODES.put(RockLightMode.SCAN_WAVE, 0x89);
		MODE_CODES.put(RockLightMode.SCAN_SHOCK_WAVE, 0x8A);
		MODE_CODES.put(RockLightMode.SCAN_RIPPLE, 0x8B);
		MODE_CODES.put(RockLightMode.SCAN_RIDER, 0x8C);
		MODE_CODES.put(RockLightMode.SCAN_BLOCK, 0x8D);
		MODE_CODES.put(RockLightMode.SCAN_SPARK, 0x8E);
		MODE_CODES.put(RockLightMode.SCAN_RAINBOW, 0x8F);
		MODE_CODES.put(RockLightMode.SCAN_WAVE_PRISM, 0x90);
		MODE_CODES.put(RockLightMode.SCAN_BLOCK_PRISM, 0x91);
		MODE_CODES.put(RockLightMode.SCAN_SPARK_PRISM, 0x92);
		@SuppressWarnings("unused")
		RockLightMode[] modes = MODE_CODES.keySet().toArray(new RockLightMode[]{});
	}


	/**
	 * Defaults to the first declared PairState constant; toBytes sends its value field as a single
	 * byte.
	 */
	public PairState pairState = PairState.values()[0];
	/**
	 * childId is sent as one byte and childSystemId as two, both through ParamUtils.toBytes;
	 * pairedKeyIndex is cast straight to a byte.
	 */
	public int childId, childSystemId, pairedKeyIndex;
	public boolean pairStateRefresh;
	/**
	 * The default string is in the colon-separated form that ParamUtils.parseMac reads, and
	 * toBytes copies six bytes from its result.
	 */
	public String pairedMac = "00:00:00:00:00:00";

	public boolean lowVLacking, lowVStateRefresh;
	/**
	 * These four thresholds go only through toLowVProtectionBytes, not through toBytes; lowVLTime
	 * is scaled by 10 on the wire.
	 */
	public int lowVRecovery, lowVLLevel, lowVLTime, lowVLlLevel;
	public boolean lowVProtectionRefresh;

	public boolean overCProtectionRefresh;
	public int longTimeSleep;

	/**
	 * All array fields start empty; each must be filled before its refresh flag is set, because
	 * the serializers index into them directly.
	 */
	public CameraState[] cameraStates = new CameraState[]{};
	public boolean[] cameraWifiEnables = new boolean[]{};
	public boolean cameraStateRefresh, cameraWifiStateRefresh;

	/**
	 * Bit i of the frame byte carries entry i, so one byte holds up to eight entries; validate
	 * asks for six.
	 */
	public boolean[] modulePrepared = new boolean[]{};
	public boolean[] cameraPrepared = new boolean[]{};
	public boolean prepareStateRefresh;
	public boolean[] cameraPowerOn = new boolean[]{};
	public boolean cameraPowerStateRefresh;

	public boolean[] ledMasterEnables = new boolean[]{};
	public boolean ledStateRefresh;

	/**
	 * validate requires each value 0 to 23 to appear; with 24 entries that makes the array a
	 * permutation of those indices.
	 */
	public int[] ledPositions = new int[]{};
	public boolean ledPositionRefresh;

	public ChildLedIndex[] ledGroups = new ChildLedIndex[]{};
	public boolean ledGroupRefresh;

	public LedGroupInfo[] ledGroupInfos = new LedGroupInfo[]{};
	public boolean ledGroupInfoRefresh;

	// Stays true until any section has been filled in
	public boolean empty = true;


	/**
	 * Builds the main frame in a 1024-byte scratch buffer and returns only the bytes used. With
	 * reportOrData true, only the flag byte is produced. Example: pair and low-voltage state
	 * sections set, not empty, reportOrData false: byte 0 is 0b011, bytes 1 to 11 hold the pairing
	 * data and byte 12 holds lowVLacking, giving 13 bytes.
	 */
	public final byte[] toBytes(boolean reportOrData) {
		var result = new byte[1024];

		// byte 0 holds the section flags
		int index = 1;
		// Eleven payload bytes: state value, childId, two childSystemId bytes, six MAC bytes and
		// the key index. Parser reads them at the fixed offsets 1 to 11.
		if (pairStateRefresh) {
			result[0] |= 0b0000_0001;
			if (!reportOrData && !empty) {
				result[index++] = (byte) pairState.value;
				result[index++] = ParamUtils.toBytes("childId", 1, childId)[0];
				byte[] childSystemIdBytes = ParamUtils.toBytes("childSystemId", 2, childSystemId);
				result[index++] = childSystemIdBytes[0];
				result[index++] = childSystemIdBytes[1];
				System.arraycopy(ParamUtils.parseMac("pairedMac", pairedMac), 0, result, index, 6);
				index += 6;
				result[index++] = (byte) pairedKeyIndex;
			}
		}
		if (lowVStateRefresh) {
			result[0] |= 0b0000_0010;
			if (!reportOrData && !empty) {
				result[index++] = lowVLacking ? (byte) 0x01 : (byte) 0x00;
			}
		}
		// The flag is bit 2 and its payload is longTimeSleep, one byte, matching what Parser reads
		// for bit 2.
		if (overCProtectionRefresh) {
			result[0] |= 0b0000_0100;
			if (!reportOrData && !empty) {
				result[index++] = (byte) longTimeSleep;
			}
		}
		if (cameraStateRefresh) {
			result[0] |= 0b0000_1000;
			if (!reportOrData && !empty) {
				// Packs two bits per camera, three cameras per byte, at bit offsets 0, 2 and 4;
				// indexes 0 to 5 are read, so cameraStates needs at least six entries.
				result[index++] = (byte) (cameraStates[0].ordinal() | (cameraStates[1].ordinal() << 2) | (cameraStates[2].ordinal() << 4));
				result[index++] = (byte) (cameraStates[3].ordinal() | (cameraStates[4].ordinal() << 2) | (cameraStates[5].ordinal() << 4));
			}
		}
		if (cameraWifiStateRefresh) {
			result[0] |= 0b0001_0000;
			if (!reportOrData && !empty) {
				// All cameras share one byte: bit i is set when entry i is enabled, and index then
				// moves past that single byte.
				for (int i = 0; i < cameraWifiEnables.length; i++) {
					if (cameraWifiEnables[i]) result[index] |= 1 << i;
				}
				index++;
			}
		}
		// Trims the scratch buffer to the bytes actually written.
		var data = new byte[index];
		System.arraycopy(result, 0, data, 0, data.length);
		return data;
	}


	/**
	 * Checks only the sections whose refresh flag is set and returns at once when empty. Any
	 * exception raised inside, including those from ParamUtils, is rethrown as a
	 * CommandErrorException carrying only the original message.
	 */
	public final void validate() throws CommandErrorException {
		try {
			if (empty) return;
			if (this.pairStateRefresh) {
				// These calls reuse the conversions toBytes performs, so whatever they reject here
				// would also fail during serialization; their results are discarded.
				ParamUtils.toBytes("childId", 1, childId);
				ParamUtils.toBytes("childSystemId", 2, childSystemId);
				ParamUtils.parseMac("pairedMac", pairedMac);
				ParamUtils.checkRange("pairedKeyIndex", 0, 0xFF, pairedKeyIndex);
			}
			// Each threshold must fit 0 to 0xFF, since each is written through ParamUtils.toBytes;
			// lowVLTime is later multiplied by 10 into two bytes.
			if (this.lowVProtectionRefresh) {
				ParamUtils.checkRange("lowVRecovery", 0, 0xFF, lowVRecovery);
				ParamUtils.checkRange("lowVLLevel", 0, 0xFF, lowVLLevel);
				ParamUtils.checkRange("lowVLTime", 0, 0xFF, lowVLTime);
				ParamUtils.checkRange("lowVLlLevel", 0, 0xFF, lowVLlLevel);
			}
			if (this.overCProtectionRefresh) {
				ParamUtils.checkRange("longTimeSleep", 0, 0xFF, this.longTimeSleep);
			}
			if (cameraStateRefresh) {
				ParamUtils.checkArrayLength("cameraStateArr", 6, cameraStates);
			}
			if (cameraWifiStateRefresh) {
				ParamUtils.checkArrayLength("cameraWifiEnableArr", 6, cameraWifiEnables);
			}
			if (this.prepareStateRefresh) {
				ParamUtils.checkArrayLength("modulePreparedArr", 6, modulePrepared);
				ParamUtils.checkArrayLength("cameraPreparedArr", 6, cameraPrepared);
			}
			if (this.cameraPowerStateRefresh) {
				ParamUtils.checkArrayLength("cameraPowerOnArr", 6, cameraPowerOn);
			}
			if (this.ledStateRefresh) {
				ParamUtils.checkArrayLength("ledMasterEnableArr", 6, ledMasterEnables);
			}
			if (this.ledPositionRefresh) {
				// Starts from the full set 0..23 and removes every listed position; anything left
				// is an index that never appeared. Example: an array with 1 twice and no 0 leaves
				// {0} and throws. Values outside 0..23 remove nothing.
				ParamUtils.checkArrayLength("ledPositionArr", 24, ledPositions);
				HashSet<Integer> integers = new HashSet<>(24);
				for (int i = 0; i < 24; i++) integers.add(i);
				for (int ledPosition : ledPositions) integers.remove(ledPosition);
				if (integers.size() > 0)
					throw new IllegalArgumentException("ledPositionArr must include 0 ~ 23 index, current is " + Arrays.toString(ledPositions));
			}
			if (this.ledGroupRefresh) {
				ParamUtils.checkArrayLength("ledGroupArr", 24, ledGroups);
				// Collects child indices per group in sorted sets, so a repeated childIndex within
				// one group collapses into a single entry.
				HashMap<Integer, TreeSet<Integer>> data = new HashMap<>();
				for (ChildLedIndex ledGroup : ledGroups) {
					int groupId = ledGroup.groupId;
					ParamUtils.checkRange("groupId", 1, 24, groupId);
					var set = data.get(groupId);
					if (set == null) data.put(groupId, set = new TreeSet<>());
					set.add(ledGroup.childIndex);
				}
				for (var entry : data.entrySet()) {
					int groupId = entry.getKey();
					TreeSet<Integer> set = entry.getValue();
					int count = 0;
					// Walks each sorted set against a counter starting at 0, so indices must run
					// 0, 1, 2 with no gap. Example: group 2 with {0, 2} matches 0, then compares 2
					// with 1 and throws.
					for (Integer integer : set) {
						if (integer == count++) continue;
						throw new IllegalArgumentException("groupId: " + groupId + " must have a continuous childIndex and start from 0, current is " + set);
					}
				}
			}
			if (this.ledGroupInfoRefresh) {
				// At most 24 entries, one per possible groupId, since ids are limited to 1..24 and
				// may not repeat.
				if (ledGroupInfos.length > 24)
					throw new IllegalArgumentException("ledGroupInfoArr length cannot be greater than 24, current is " + ledGroupInfos.length);
				HashSet<Integer> groupIds = new HashSet<>();
				for (LedGroupInfo ledGroupInfo : ledGroupInfos) {
					int groupId = ledGroupInfo.groupId;
					ParamUtils.checkRange("groupId", 1, 24, groupId);
					// The mode is looked up with the same getMappedValue call toExtendedBytes
					// uses, so a mode that fails here would also fail there.
					ParamUtils.getMappedValue("mode", MODE_CODES, ledGroupInfo.mode);
					// Speed 1..15 and brightness 1..10 each fit four bits, because toExtendedBytes
					// packs them as the high and low nibbles of one byte.
					ParamUtils.checkRange("speed", 1, 0x0F, ledGroupInfo.speed);
					ParamUtils.checkRange("brightness", 1, 0x0A, ledGroupInfo.brightness);
					// HashSet.add returns false for a groupId already seen, so the second entry
					// for an id throws.
					if (!groupIds.add(groupId))
						throw new IllegalArgumentException("groupId: " + groupId + " is duplicate in ledGroupInfoArr");
				}
			}
		} catch (Exception e) {
			throw new CommandErrorException(e.getMessage());
		}
	}

	/**
	 * Returns an empty array when the section is not refreshed or the state is empty. Otherwise
	 * byte 0 stays zero and bytes 1 to 8 hold the payload, nine bytes in all.
	 */
	public final byte[] toLowVProtectionBytes() {
		var result = new byte[1024];
		int index = 0;
		if (lowVProtectionRefresh && !empty) {
			index = 1;
			result[index++] = ParamUtils.toBytes("recovery", 1, lowVRecovery)[0];
			result[index++] = ParamUtils.toBytes("lLevel", 1, lowVLLevel)[0];
			// The time goes out in tenths: lowVLTime 5 is written as 50 across two bytes, and
			// Parser divides by 10 to get 5 back.
			byte[] bytes = ParamUtils.toBytes("lTime", 2, lowVLTime * 10);
			result[index++] = bytes[0];
			result[index++] = bytes[1];
			result[index++] = ParamUtils.toBytes("llLevel", 1, lowVLlLevel)[0];
			// The second time field is always the constant 10 and does not come from any field.
			bytes = ParamUtils.toBytes("llTime", 2, 10);
			result[index++] = bytes[0];
			result[index++] = bytes[1];
		}
		var data = new byte[index];
		System.arraycopy(result, 0, data, 0, data.length);
		return data;
	}


	/**
	 * Builds the extended frame the same way as toBytes: flag bits in byte 0, payloads in bit
	 * order, scratch buffer trimmed at the end, flag byte only when reportOrData is true.
	 */
	public final byte[] toExtendedBytes(boolean reportOrData) {
		var result = new byte[1024];

		// byte 0 holds the section flags
		int index = 1;
		// The prepare section is the first payload, so it writes bytes 1 and 2 directly and then
		// sets index to 3 rather than incrementing.
		if (prepareStateRefresh) {
			result[0] |= 0b0000_0001;
			if (!reportOrData && !empty) {
				for (int i = 0; i < modulePrepared.length; i++) {
					if (modulePrepared[i]) result[1] |= 1 << i;
				}
				for (int i = 0; i < cameraPrepared.length; i++) {
					if (cameraPrepared[i]) result[2] |= 1 << i;
				}
				index = 3;
			}
		}
		if (cameraPowerStateRefresh) {
			result[0] |= 0b0000_0010;
			if (!reportOrData && !empty) {
				for (int i = 0; i < cameraPowerOn.length; i++) {
					if (cameraPowerOn[i]) result[index] |= 1 << i;
				}
				index++;
			}
		}
		if (ledStateRefresh) {
			result[0] |= 0b0000_0100;
			if (!reportOrData && !empty) {
				for (int i = 0; i < ledMasterEnables.length; i++) {
					if (ledMasterEnables[i]) result[index] |= 1 << i;
				}
				index++;
			}
		}
		if (ledPositionRefresh) {
			result[0] |= 0b0000_1000;
			if (!reportOrData && !empty) {
				// One byte per position with no length prefix; Parser expects exactly 24 of them.
				for (int ledPosition : ledPositions) {
					result[index++] = (byte) ledPosition;
				}
			}
		}
		if (ledGroupRefresh) {
			result[0] |= 0b0001_0000;
			if (!reportOrData && !empty) {
				// Two bytes per entry, groupId then childIndex; Parser reads 24 pairs, 48 bytes.
				for (ChildLedIndex ledGroup : ledGroups) {
					result[index++] = (byte) ledGroup.groupId;
					result[index++] = (byte) ledGroup.childIndex;
				}
			}
		}
		if (ledGroupInfoRefresh) {
			result[0] |= 0b0010_0000;
			if (!reportOrData && !empty) {
				// Four bytes per entry: groupId, mode code, speed and brightness nibbles, then a
				// flags byte. Example: group 2, GLOW, speed 3, brightness 7, white on, RGB off,
				// color ordinal 5 gives 02 10 37 85.
				for (LedGroupInfo ledGroupInfo : ledGroupInfos) {
					int value = ParamUtils.getMappedValue("mode", MODE_CODES, ledGroupInfo.mode);

					result[index++] = (byte) ledGroupInfo.groupId;
					result[index++] = (byte) value;
					result[index++] = (byte) ((ledGroupInfo.speed << 4) | ledGroupInfo.brightness);
					// Bit 7 is white, bit 6 is RGB, and the low six bits hold the color ordinal,
					// so up to 64 colors can be told apart.
					value = (ledGroupInfo.whiteLedOn ? 0x80 : 0x00)
							| (ledGroupInfo.rgbLedOn ? 0x40 : 0x00)
							| (ledGroupInfo.rgbColor.ordinal() & 0x3F);
					result[index++] = (byte) value;
				}
			}
		}
		var data = new byte[index];
		System.arraycopy(result, 0, data, 0, data.length);
		return data;
	}

	/**
	 * Lists a key for each refreshed section, and the section values only when not empty;
	 * LinkedHashMap keeps them in declaration order.
	 */
	@Override
	public final String toString() {
		Map<String, Object> map = new LinkedHashMap<>();
		if (pairStateRefresh) {
			map.put("isPairStateRefresh", true);
			if (!empty) {
				map.put("pairState", pairState);
				map.put("childId", childId);
				map.put("childSystemId", childSystemId);
				map.put("pairedMac", pairedMac);
				map.put("pairedKeyIndex", pairedKeyIndex);
			}
		}
		if (lowVProtectionRefresh) {
			map.put("isLowVProtectionRefresh", true);
			if (!empty) {
				map.put("lowVRecovery", lowVRecovery);
				map.put("lowVLLevel", lowVLLevel);
				map.put("lowVLTime", lowVLTime);
				map.put("lowVLlLevel", lowVLlLevel);
			}
		}
		if (lowVStateRefresh) {
			map.put("isLowVStateRefresh", true);
			if (!empty) {
				map.put("lowVLacking", lowVLacking);
			}
		}
		if (overCProtectionRefresh) {
			map.put("isOverCProtectionRefresh", true);
			if (!empty) {
				map.put("longTimeSleep", longTimeSleep);
			}
		}
		if (cameraStateRefresh) {
			map.put("isCameraStateRefresh", true);
			if (!empty) {
				map.put("cameraStateArr", Arrays.toString(cameraStates));
			}
		}
		if (cameraWifiStateRefresh) {
			map.put("isCameraWifiStateRefresh", true);
			if (!empty) {
				map.put("cameraWifiEnableArr", Arrays.toString(cameraWifiEnables));
			}
		}
		if (prepareStateRefresh) {
			map.put("isPrepareStateRefresh", true);
			if (!empty) {
				map.put("modulePreparedArr", Arrays.toString(modulePrepared));
				map.put("cameraPreparedArr", Arrays.toString(cameraPrepared));
			}
		}
		if (cameraPowerStateRefresh) {
			map.put("isCameraPowerStateRefresh", true);
			if (!empty) {
				map.put("cameraPowerOnArr", Arrays.toString(cameraPowerOn));
			}
		}
		if (ledStateRefresh) {
			map.put("isLedStateRefresh", true);
			if (!empty) {
				map.put("ledMasterEnableArr", Arrays.toString(ledMasterEnables));
			}
		}
		if (ledPositionRefresh) {
			map.put("isLedPositionRefresh", true);
			if (!empty) {
				map.put("ledPositionArr", Arrays.toString(ledPositions));
			}
		}
		if (ledGroupRefresh) {
			map.put("isLedGroupRefresh", true);
			if (!empty) {
				map.put("ledGroupArr", Arrays.toString(ledGroups));
			}
		}
		if (ledGroupInfoRefresh) {
			map.put("isLedGroupInfoRefresh", true);
			if (!empty) {
				map.put("ledGroupInfoArr", Arrays.toString(ledGroupInfos));
			}
		}
		return map.toString();
	}

	/**
	 * Pairs an LED group id with the LED's index inside that group; validate requires ids 1 to 24
	 * and indices that run from 0 with no gap within a group, and toExtendedBytes sends each entry
	 * as two bytes.
	 */
	public static final class ChildLedIndex {
		public final int groupId, childIndex;

		public ChildLedIndex(int groupId, int childIndex) {
			this.groupId = groupId;
			this.childIndex = childIndex;
		}

		@Override
		public final String toString() {
			Map<String, Object> map = new LinkedHashMap<>();
			map.put("groupId", groupId);
			map.put("childIndex", childIndex);
			return map.toString();
		}
	}

	/**
	 * Immutable settings for one LED group; the constructor rejects a null mode or color, so the
	 * mode lookup and the ordinal call in toExtendedBytes always have values. Ranges for id, speed
	 * and brightness are enforced only by validate.
	 */
	public static final class LedGroupInfo {
		public final int groupId;
		public final RockLightMode mode;
		public final int speed, brightness;
		public final boolean whiteLedOn, rgbLedOn;
		public final ColorMode rgbColor;

		public LedGroupInfo(int groupId, RockLightMode mode,
							int speed, int brightness,
							boolean whiteLedOn, boolean rgbLedOn, ColorMode rgbColor) {
			Objects.requireNonNull(mode, "mode is null");
			Objects.requireNonNull(rgbColor, "rgbColor is null");
			this.groupId = groupId;
			this.mode = mode;
			this.speed = speed;
			this.brightness = brightness;
			this.whiteLedOn = whiteLedOn;
			this.rgbLedOn = rgbLedOn;
			this.rgbColor = rgbColor;
		}

		@Override
		public final String toString() {
			Map<String, Object> map = new LinkedHashMap<>();
			map.put("groupId", groupId);
			map.put("mode", mode);
			map.put("speed", speed);
			map.put("brightness", brightness);
			map.put("whiteLedOn", whiteLedOn);
			map.put("rgbLedOn", rgbLedOn);
			map.put("rgbColor", rgbColor);
			return map.toString();
		}
	}

	/**
	 * Decodes a main frame and an extended frame into a new DeviceState2, each read by its own
	 * running index. A null buffer counts as empty with flag byte 0. Each section is read only
	 * when its flag bit is set and enough bytes remain; otherwise its refresh flag stays false.
	 * Any section that is read clears empty.
	 */
	public static final class Parser {
		public final DeviceState2 state;

		@SuppressWarnings("UnnecessaryLocalVariable")
		public Parser(byte[] data, byte[] extendedData) {
			byte type = data != null && data.length > 0 ? data[0] : 0;
			byte[] dataBytes = data != null ? data : new byte[0];
			byte extendedType = extendedData != null && extendedData.length > 0 ? extendedData[0] : 0;
			byte[] extendedDataBytes = extendedData != null ? extendedData : new byte[0];
			byte[] lowVProtectionData = new byte[0];

			this.state = new DeviceState2();
			int index = 1;
			// The pairing payload occupies bytes 1 to 11, hence the minimum length of 12 and the
			// fixed offsets; index then jumps to 12.
			if ((type & 0b00000001) != 0 && dataBytes.length >= 12) {
				var pairState = PairState.fromValue(dataBytes[index] & 0xFF);
				var childId = ParamUtils.readUnsigned(dataBytes, 2, 1);
				int childSystemId = ParamUtils.readUnsigned(dataBytes, 3, 2);
				var pairedMac = String.format("%02X:%02X:%02X:%02X:%02X:%02X",
						dataBytes[5], dataBytes[6], dataBytes[7], dataBytes[8], dataBytes[9], dataBytes[10]);
				var pairedKeyIndex = dataBytes[11] & 0xFF;

				index = 12;
				this.state.pairState = pairState;
				this.state.childId = childId;
				this.state.childSystemId = childSystemId;
				this.state.pairedMac = pairedMac;
				this.state.pairedKeyIndex = pairedKeyIndex;
				this.state.empty = false;
				this.state.pairStateRefresh = true;
			}
			// Sections after pairing use the running index, so their offsets shift depending on
			// which earlier sections were present.
			if ((type & 0b00000010) != 0 && dataBytes.length > index) {
				var lowVLacking = dataBytes[index++] == 0x01;
				this.state.lowVLacking = lowVLacking;
				this.state.empty = false;
				this.state.lowVStateRefresh = true;
			}
			if ((type & 0b00000100) != 0 && dataBytes.length > index) {
				var longTimeSleep = dataBytes[index++] & 0xFF;
				this.state.longTimeSleep = longTimeSleep;
				this.state.empty = false;
				this.state.overCProtectionRefresh = true;
			}
			if ((type & 0b00001000) != 0 && dataBytes.length >= index + 2) {
				CameraState[] cameraStateValues = CameraState.values();
				CameraState[] cameraStates = new CameraState[6];
				byte b = dataBytes[index++];
				// valueAt returns null for a two-bit code beyond the CameraState constants; any
				// null drops the whole camera section rather than storing a partial array.
				cameraStates[0] = valueAt(cameraStateValues, b & 0b11);
				cameraStates[1] = valueAt(cameraStateValues, (b >> 2) & 0b11);
				cameraStates[2] = valueAt(cameraStateValues, (b >> 4) & 0b11);
				b = dataBytes[index++];
				cameraStates[3] = valueAt(cameraStateValues, b & 0b11);
				cameraStates[4] = valueAt(cameraStateValues, (b >> 2) & 0b11);
				cameraStates[5] = valueAt(cameraStateValues, (b >> 4) & 0b11);
				if (!Arrays.asList(cameraStates).contains(null)) {
					this.state.cameraStates = cameraStates;
					this.state.empty = false;
					this.state.cameraStateRefresh = true;
				}
			}
			if ((type & 0b00010000) != 0 && dataBytes.length > index) {
				var cameraWifiEnables = new boolean[6];
				for (int i = 0; i < cameraWifiEnables.length; i++) {
					cameraWifiEnables[i] = (dataBytes[index] & (1 << i)) != 0;
				}
				this.state.cameraWifiEnables = cameraWifiEnables;
				this.state.empty = false;
				this.state.cameraWifiStateRefresh = true;
			}

			// The extended frame has its own flag byte, so reading restarts just after byte 0.
			index = 1;
			// Two bytes: module prepared bits in the first and camera prepared bits in the second,
			// six flags each, read from bits 0 to 5.
			if ((extendedType & 0b00000001) != 0 && extendedDataBytes.length >= index + 2) {
				var modulePreparedArr = new boolean[6];
				for (int i = 0; i < modulePreparedArr.length; i++) {
					modulePreparedArr[i] = (extendedDataBytes[index] & (1 << i)) != 0;
				}
				var cameraPreparedArr = new boolean[6];
				for (int i = 0; i < cameraPreparedArr.length; i++) {
					cameraPreparedArr[i] = (extendedDataBytes[index + 1] & (1 << i)) != 0;
				}
				this.state.modulePrepared = modulePreparedArr;
				this.state.cameraPrepared = cameraPreparedArr;
				this.state.empty = false;
				this.state.prepareStateRefresh = true;
				index = 3;
			}
			if ((extendedType & 0b00000010) != 0 && extendedDataBytes.length > index) {
				var cameraPowerOnArr = new boolean[6];
				for (int i = 0; i < cameraPowerOnArr.length; i++) {
					cameraPowerOnArr[i] = (extendedDataBytes[index] & (1 << i)) != 0;
				}
				index++;
				this.state.cameraPowerOn = cameraPowerOnArr;
				this.state.empty = false;
				this.state.cameraPowerStateRefresh = true;
			}
			if ((extendedType & 0b00000100) != 0 && extendedDataBytes.length > index) {
				var ledMasterEnableArr = new boolean[6];
				for (int i = 0; i < ledMasterEnableArr.length; i++) {
					ledMasterEnableArr[i] = (extendedDataBytes[index] & (1 << i)) != 0;
				}
				index++;
				setLedMasterEnables(ledMasterEnableArr);
			}
			// Needs all 24 position bytes to be present; a shorter tail skips the section without
			// consuming anything.
			if ((extendedType & 0b00001000) != 0 && extendedDataBytes.length >= index + 24) {
				var ledPositionArr = new int[24];
				for (int i = 0; i < ledPositionArr.length; i++) {
					ledPositionArr[i] = extendedDataBytes[index++] & 0xFF;
				}
				this.state.ledPositions = ledPositionArr;
				this.state.empty = false;
				this.state.ledPositionRefresh = true;
			}
			// Needs 48 bytes, one groupId and childIndex pair for each of 24 entries, and stores
			// them through setLedGroups.
			if ((extendedType & 0b00010000) != 0 && extendedDataBytes.length >= index + 48) {
				var ledGroupArr = new ChildLedIndex[24];
				for (int i = 0; i < ledGroupArr.length; i++) {
					int groupId = extendedDataBytes[index++] & 0xFF;
					int childIndex = extendedDataBytes[index++] & 0xFF;
					ledGroupArr[i] = new ChildLedIndex(groupId, childIndex);
				}
				setLedGroups(ledGroupArr);
			}
			if ((extendedType & 0b00100000) != 0) {
				// Takes as many whole four-byte entries as remain, so 10 leftover bytes give 2
				// entries and the last 2 bytes are ignored; Math.max keeps the count from going
				// negative.
				int length = Math.max(0, (extendedDataBytes.length - index) / 4);
				var ledGroupInfoArr = new LedGroupInfo[length];
				int count = 0;
				for (int i = 0; i < length; i++) {
					int groupId = extendedDataBytes[index++] & 0xFF;
					int value = extendedDataBytes[index++] & 0xFF;
					var mode = ParamUtils.findKeyByValue(MODE_CODES, value);
					value = extendedDataBytes[index++] & 0xFF;
					int speed = (value & 0xF0) >> 4;
					int brightness = value & 0x0F;
					value = extendedDataBytes[index++] & 0xFF;
					boolean whiteLedOn = (value & 0x80) != 0;
					boolean rgbLedOn = (value & 0x40) != 0;
					var rgbColor = valueAt(ColorMode.values(), value & 0x3F);
					// Entries with an unknown mode code or a color ordinal outside ColorMode are
					// skipped, and copyOf then trims the array to the entries kept.
					if (mode == null || rgbColor == null) continue;
					ledGroupInfoArr[count++] = new LedGroupInfo(groupId, mode, speed, brightness, whiteLedOn, rgbLedOn, rgbColor);
				}
				setLedGroupInfos(Arrays.copyOf(ledGroupInfoArr, count));
			}

			index = 0;
			if (lowVProtectionData.length >= 8) {
				// Offsets 1 to 5 follow the toLowVProtectionBytes layout, and dividing the
				// two-byte time by 10 reverses its multiplication by 10.
				var recovery = ParamUtils.readUnsigned(lowVProtectionData, 1 + index, 1);
				var lLevel = ParamUtils.readUnsigned(lowVProtectionData, 2 + index, 1);
				int lTime = ParamUtils.readUnsigned(lowVProtectionData, 3 + index, 2) / 10;
				var llLevel = ParamUtils.readUnsigned(lowVProtectionData, 5 + index, 1);

				this.state.lowVRecovery = recovery;
				this.state.lowVLLevel = lLevel;
				this.state.lowVLTime = lTime;
				this.state.lowVLlLevel = llLevel;
				this.state.empty = false;
				this.state.lowVProtectionRefresh = true;
			}
		}

		/**
		 * Bounds-checked array lookup that returns null instead of throwing, letting callers drop
		 * entries with out-of-range codes.
		 */
		private static <E> E valueAt(E[] values, int ordinal) {
			return ordinal >= 0 && ordinal < values.length ? values[ordinal] : null;
		}

		/**
		 * Each setter replaces the array without copying it, marks the section refreshed and
		 * clears empty, then returns this so calls can be chained; the constructor uses them as
		 * well.
		 */
		public final Parser setLedGroups(ChildLedIndex[] ledGroups) {
			this.state.ledGroups = ledGroups;
			this.state.empty = false;
			this.state.ledGroupRefresh = true;
			return this;
		}

		public final Parser setLedGroupInfos(LedGroupInfo... ledGroupInfos) {
			this.state.ledGroupInfos = ledGroupInfos;
			this.state.empty = false;
			this.state.ledGroupInfoRefresh = true;
			return this;
		}

		public final Parser setLedMasterEnables(boolean[] masterEnables) {
			this.state.ledMasterEnables = masterEnables;
			this.state.empty = false;
			this.state.ledStateRefresh = true;
			return this;
		}

	}
}
