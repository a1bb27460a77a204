/*
 * Static helpers that check and convert parameters for BLE device commands and decode replies.
 * Callers pass a tip or key string that becomes the prefix of the IllegalArgumentException message
 * when a check fails. The helpers cover MAC strings to six bytes, unsigned big-endian integers to
 * and from byte arrays, bounds and membership checks, and lookups between RockLightMode and its
 * integer codes. No state is shared, so calls can come in any order.
 */
package app.ble.registry;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;

import model.RockLightMode;

public final class ParamUtils {

    /**
     * Colons are removed before the length test, so both "AA:BB:CC:DD:EE:FF" and "AABBCCDDEEFF"
     * pass. Each character pair is then parsed as hex and narrowed to a byte, so "FF" becomes -1.
     * A non-hex pair makes Integer.decode throw NumberFormatException, which is also an
     * IllegalArgumentException.
     */
    public static byte[] parseMac(String tip, String mac) {
        if (mac == null || mac.replace(":", "").length() != 12) {
            throw new IllegalArgumentException(String.format(
                    Locale.ENGLISH, "%s %s invalid", tip, mac));
        }
        mac = mac.replace(":", "");
        byte[] macBytes = new byte[6];
        for (int i = 0; i < mac.length() / 2; i++) {
            macBytes[i] = (byte) Integer.decode("0x" + mac.substring(i * 2, (i + 1) * 2)).intValue();
        }
        return macBytes;
    }

    public static void checkArrayLength(String tip, int len, Object arr)
            throws IllegalArgumentException {
        // Array.getLength accepts any array type, primitive or object, and throws if arr is not an
        // array.
        if (Array.getLength(arr) != len) {
            throw new IllegalArgumentException(String.format(
                    Locale.ENGLISH, "%s length must be %d, current is %d",
                    tip, len, Array.getLength(arr)));
        }
    }

    public static <T extends Enum<T>> T checkSupported(String tip, Collection<T> ts, T t)
            throws IllegalArgumentException {
        if (!ts.contains(t)) {
            throw new IllegalArgumentException(String.format(
                    Locale.ENGLISH, "%s %s not support", tip, t));
        }
        return t;
    }

    public static byte[] toBytes(String tip, int length, int value)
            throws IllegalArgumentException {
        // The limit is the largest unsigned value that fits in length bytes, for example 65535 for
        // length 2.
        int max = (int) Math.pow(256, length) - 1;
        if (value > max) {
            throw new IllegalArgumentException(String.format(
                    Locale.ENGLISH, "%s cannot over %d, current is %d", tip, max, value));
        }
        byte[] bytes = new byte[length];
        // Writes big-endian, most significant byte first. Length 2 with value 258 gives {0x01,
        // 0x02}.
        for (int i = 0; i < length; i++) {
            int offset = (length - i - 1) * 8;
            bytes[i] = (byte) ((value >> offset) & 0xff);
        }
        return bytes;
    }

    //
    // RockLightMode
    //
    public static int getMappedValue(String key, Map<RockLightMode, Integer> map, RockLightMode mode)
            throws IllegalArgumentException {
        Integer mapped = map.get(mode);
        if (mapped == null) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "%s %s not support", key, mode));
        }
        return mapped;
    }

    /**
     * Scans entries in the map's iteration order and returns the first key whose value equals the
     * given code. Values must be Integer, or the cast fails.
     */
    public static RockLightMode findKeyByValue(Map map, int value) throws IllegalArgumentException {
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            if (((Integer) entry.getValue()).equals(value)) {
                return (RockLightMode) entry.getKey();
            }
        }
        throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                "%s value %d cannot be found in supportedList", "mode", value));
    }


    //
    // value between [min, max]
    //
    public static int checkRange(String key, int min, int max, int value)
            throws IllegalArgumentException {
        // Both bounds are inclusive, so value == min and value == max are accepted.
        if (value < min || value > max) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "%s must be between %d and %d, current is %d", key, min, max, value
            ));
        }
        return value;
    }

    //
    // password
    //
    public static byte[] encodePassword(String password) throws IllegalArgumentException {
        // Uses the platform default charset, so the byte count can exceed the character count for
        // non-ASCII text.
        byte[] passwordBytes = password.getBytes();
        if (passwordBytes.length > 6) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "%s bytes.length cannot over %d, current is %d",
                    "password", 6, passwordBytes.length));
        }
        // 密码不满6位，后面补位0
        byte[] bytes = new byte[6];
        System.arraycopy(passwordBytes, 0, bytes, 0, passwordBytes.length);
        return bytes;
    }

    public static String toHexString(byte[] bytes) {
        String[] strs = new String[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            strs[i] = String.format("%02X", bytes[i]);
        }
        // The result is bracketed and comma-separated, for example {0x0A, -1} gives "[0A, FF]".
        return Arrays.toString(strs);
    }

    public static int readInt(byte[] bytes, int offset, int length) {
        return readUnsigned(bytes, offset, length);
    }

    public static <T extends Enum<T>> T checkParam(String tip, java.util.Collection<T> ts, T t) {
        return checkSupported(tip, ts, t);
    }

    /**
     * Reads length bytes big-endian as unsigned, so {0x01, 0x02} at offset 0 with length 2 gives 1
     * * 256 + 2 = 258.
     */
    public static int readUnsigned(byte[] bytes, int offset, int length) {
        int result = 0;
        for (int i = 0; i < length; i++) {
            int current = (bytes[offset + i] & 0xFF);
            result = result + (current << (8 * (length - i - 1)));
        }
        return result;
    }
}
