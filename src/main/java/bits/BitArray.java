/*
 * Growable bit vector packed 32 bits per int, with bit i in word i/32 at position i%32 counting
 * from the least significant bit. appendBit grows the word array through ensureCapacity before
 * setting a bit and raising size, and the other appends go through it; equals, hashCode and
 * toString read size and the raw words.
 */
package bits;

import java.util.Arrays;

/**
 * A simple, fast array of bits, represented compactly by an array of ints internally.
 */
public final class BitArray implements Cloneable {

    public int[] bits;
    public int size;

    public BitArray() {
        this.size = 0;
        this.bits = new int[1];
    }

    public BitArray(int[] bits, int size) {
        // Keeps the caller's array itself, not a copy, so both share the same words.
        this.bits = bits;
        this.size = size;
    }

    // 大小，以字节为单位
    public final int getSizeInBytes() {
        // Rounds up: 9 bits give (9+7)/8 = 2 bytes, 8 bits give 1.
        return (size + 7) / 8;
    }

    /**
     *  确保位数组能容纳 一个大小为 @param size 的元素
     * 若不足会进行自动扩容
     */
    public final void ensureCapacity(int size) {
        if (size > bits.length * 32) {
            // Example: with one word (32 bits) and size 33, the new array has (33+31)/32 = 2
            // words, and the old words keep their positions.
            int[] newBits = new int[(size + 31) / 32]; // 向上对齐
            System.arraycopy(bits, 0, newBits, 0, bits.length);
            bits = newBits;
        }
    }

    /**
     * 获取某个下标的 比特 值
     */
    public final boolean get(int i) {

        // 其相当于 i % 32
        // i/32 其相当于 i >>>5
        return (bits[i / 32] & (1 << (i & 0x1F))) != 0;
    }

    public final void appendBit(boolean bit) {
        ensureCapacity(size + 1);
        if (bit) {
            bits[size / 32] |= 1 << (size & 0x1F); // size & 0x1F 相当于 size % 32
        }
        size++;
    }

    /**
     * @param value 存放待 采集存放 比特的 int 数值
     * @param numBits 要追加的比特数
     */
    public final void appendBits(int value, int numBits) {

        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }

        ensureCapacity(size + numBits);

        // 从高位到低位依次追加 value 的低 numBits 位
        for (int numBitsLeft = numBits; numBitsLeft > 0; numBitsLeft--) {
            // For value 0b101 and numBits 3 this appends 1, 0, 1, so the highest chosen bit lands
            // first; numBits 0 appends nothing.
            appendBit(((value >> (numBitsLeft - 1)) & 0x01) == 1);
        }
    }

    public final void appendBitArray(BitArray other) {
        int otherSize = other.size;
        // Growing once here means the per-bit calls below already find enough room.
        ensureCapacity(size + otherSize);
        for (int i = 0; i < otherSize; i++) {
            appendBit(other.get(i));
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof BitArray)) {
            return false;
        }
        BitArray other = (BitArray) o;
        return size == other.size && Arrays.equals(bits, other.bits);
    }

    @Override
    public final int hashCode() {
        return 31 * size + Arrays.hashCode(bits);
    }

    @Override
    public final String toString() {
        // Sized for one char per bit plus a space before each group of 8; 10 bits print as a
        // space, 8 marks, a space, then 2 marks.
        StringBuilder result = new StringBuilder(size + (size / 8) + 1);
        for (int i = 0; i < size; i++) {
            if ((i & 0x07) == 0) {
                result.append(' ');
            }
            result.append(get(i) ? 'X' : '.');
        }
        return result.toString();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new BitArray(bits.clone(), size);
    }
}
