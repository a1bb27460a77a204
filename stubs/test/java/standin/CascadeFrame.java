/*
 * Test-only stand-in support (not app code): one Cascade frame as the stand-in peripherals see it
 * on the wire, written from the frame rules the app's cascade.ble.CascadeDevice.Packet uses:
 * AB CB, total length, sequence, source MAC[6], target MAC[6], command type, payload, CRC-16
 * (CCITT-FALSE over everything before it, high byte first).
 */
package standin;

import java.util.Arrays;
import java.util.Locale;

/**
 * Builds frames and reads them back: parse checks the magic, length byte and CRC before it splits
 * the fields out, and mac and hex turn bytes into text and back.
 */
public final class CascadeFrame {
    public final int sequence;
    public final byte[] source;
    public final byte[] target;
    public final int type;
    public final byte[] payload;

    public CascadeFrame(int sequence, byte[] source, byte[] target, int type, byte[] payload) {
        this.sequence = sequence;
        this.source = source;
        this.target = target;
        this.type = type & 0xFF;
        this.payload = payload;
    }

    public byte[] toBytes() {
        // Nineteen fixed bytes (2 magic, length, sequence, two 6-byte MACs, type, 2 CRC) plus the
        // payload, so a 1-byte payload gives a 20-byte frame with length byte 20.
        byte[] bytes = new byte[19 + payload.length];
        bytes[0] = (byte) 0xAB;
        bytes[1] = (byte) 0xCB;
        bytes[2] = (byte) bytes.length;
        bytes[3] = (byte) sequence;
        System.arraycopy(source, 0, bytes, 4, 6);
        System.arraycopy(target, 0, bytes, 10, 6);
        bytes[16] = (byte) type;
        System.arraycopy(payload, 0, bytes, 17, payload.length);
        int crc = crc16(bytes, bytes.length - 2);
        bytes[bytes.length - 2] = (byte) (crc >> 8);
        bytes[bytes.length - 1] = (byte) crc;
        return bytes;
    }

    /** Parses a frame; throws IllegalArgumentException on a bad magic, length or CRC. */
    public static CascadeFrame parse(byte[] bytes) {
        if (bytes == null || bytes.length < 19 || (bytes[0] & 0xFF) != 0xAB || (bytes[1] & 0xFF) != 0xCB) {
            throw new IllegalArgumentException("not a Cascade frame: " + hex(bytes));
        }
        if ((bytes[2] & 0xFF) != bytes.length) {
            throw new IllegalArgumentException("length byte " + (bytes[2] & 0xFF) + " for " + bytes.length + " bytes");
        }
        int crc = crc16(bytes, bytes.length - 2);
        if ((bytes[bytes.length - 2] & 0xFF) != (crc >> 8) || (bytes[bytes.length - 1] & 0xFF) != (crc & 0xFF)) {
            throw new IllegalArgumentException("bad CRC: " + hex(bytes));
        }
        return new CascadeFrame(bytes[3], Arrays.copyOfRange(bytes, 4, 10), Arrays.copyOfRange(bytes, 10, 16),
                bytes[16], Arrays.copyOfRange(bytes, 17, bytes.length - 2));
    }

    public static int crc16(byte[] buf, int length) {
        int crc = 0xFFFF;
        for (int i = 0; i < length; i++) {
            crc ^= (buf[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xFFFF;
    }

    public static byte[] mac(String mac) {
        String[] parts = mac.split(":");
        byte[] bytes = new byte[6];
        for (int i = 0; i < 6; i++) {
            bytes[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return bytes;
    }

    public static String mac(byte[] bytes) {
        return String.format(Locale.ENGLISH, "%02X:%02X:%02X:%02X:%02X:%02X",
                bytes[0], bytes[1], bytes[2], bytes[3], bytes[4], bytes[5]);
    }

    public static String hex(byte[] bytes) {
        if (bytes == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format(Locale.ENGLISH, "%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
