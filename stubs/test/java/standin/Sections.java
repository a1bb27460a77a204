/*
 * Test-only stand-in support: the sections of a flagged message (one header bit per section, the
 * sections in bit order) as the stand-in peripherals keep them, so that what the app writes is
 * what it reads back.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public final class Sections {
    /** Size of the section of each header bit, bit 0 first. */
    private final int[] sizes;
    private final byte[][] values;

    public Sections(int... sizes) {
        this.sizes = sizes;
        this.values = new byte[sizes.length][];
        for (int i = 0; i < sizes.length; i++) {
            values[i] = new byte[sizes[i]];
        }
    }

    /** Stores the sections flagged in header from data, starting at offset; returns the end. */
    public synchronized int read(int header, byte[] data, int offset) {
        for (int bit = 0; bit < sizes.length; bit++) {
            if ((header & (1 << bit)) != 0) {
                values[bit] = Arrays.copyOfRange(data, offset, offset + sizes[bit]);
                offset += sizes[bit];
            }
        }
        return offset;
    }

    /** The stored sections flagged in header, in bit order. */
    public synchronized byte[] write(int header) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int bit = 0; bit < sizes.length; bit++) {
            if ((header & (1 << bit)) != 0) {
                out.write(values[bit], 0, values[bit].length);
            }
        }
        return out.toByteArray();
    }

    public synchronized byte[] get(int bit) {
        return values[bit].clone();
    }

    public synchronized void set(int bit, byte[] value) {
        values[bit] = Arrays.copyOf(value, sizes[bit]);
    }

    public synchronized void clear() {
        for (int i = 0; i < sizes.length; i++) {
            values[i] = new byte[sizes[i]];
        }
    }
}
