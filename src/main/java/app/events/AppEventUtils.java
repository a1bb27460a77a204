/*
 * Encrypts and decrypts fixed 20-byte packets for ByteTransformer, and also holds small helpers:
 * attribute id arrays, a channel-cancel helper, char and radix checks, compact list and set
 * builders, and a failure wrapper with its unwrapping. Both encrypt and decrypt first load the
 * four key words from keyBytes through initKeys. They then read each 4-byte group big-endian with
 * bytesToLong, run the rounds on masked 32-bit values held in longs, and write the results back
 * with longToBytes. The key words are static, so every instance shares them.
 */
package app.events;

import android.os.Bundle;


import com.zennolia.projectx.ih.R;




import kotlin.ranges.IntRange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;


import kotlinx.coroutines.channels.ReceiveChannel;

import org.json.JSONArray;


import app.ble.registry.ByteTransformer;



public class AppEventUtils implements ByteTransformer {

    /**
     * The two instances have no state of their own, so both read the same static key words.
     */
    public static final AppEventUtils instance = new AppEventUtils();
    public static final AppEventUtils altInstance = new AppEventUtils();
    /**
     * An id's position is its only index, so inserting or reordering entries shifts every later
     * one.
     */
    public static final int[] recyclerViewAttrs = {
            android.R.attr.orientation,
            android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability,
            R.attr.fastScrollEnabled,
            R.attr.fastScrollHorizontalThumbDrawable,
            R.attr.fastScrollHorizontalTrackDrawable,
            R.attr.fastScrollVerticalThumbDrawable,
            R.attr.fastScrollVerticalTrackDrawable,
            R.attr.layoutManager,
            R.attr.reverseLayout,
            R.attr.spanCount,
            R.attr.stackFromEnd
    };
    public static final int[] progressAttrs = {
            android.R.attr.enabled,
            android.R.attr.max,
            android.R.attr.progress,
            android.R.attr.min,
            R.attr.directionInvert,
            R.attr.finishProgressColor,
            R.attr.finishProgressThickness,
            R.attr.isShowFinishProgress,
            R.attr.progressBackgroundColor,
            R.attr.progressBackgroundThickness,
            R.attr.progressColor,
            R.attr.progressThickness,
            R.attr.seekable
    };
    // 16-byte cipher key, split into four 32-bit words by initKeys()
    public static final byte[] keyBytes = {
            0, 0, 0, 0,
            0, 0, 0, 0,
            0, 0, 0, 0,
            0, 0, 0, 0,
    };
    /**
     * Unsigned 32-bit key words held in longs. They are rewritten from keyBytes on every encrypt
     * and decrypt call, so an edit to keyBytes takes effect on the next call.
     */
    public static long key0;
    public static long key1;
    public static long key2;
    public static long key3;

    // TEA encryption of a 20-byte packet: two 8-byte blocks, last 4 bytes copied unchanged
    @Override
    public byte[] encrypt(byte[] data) {
        initKeys();
        byte[] result = new byte[20];
        int i = 0;
        byte[] temp = new byte[8];
        // Blocks start at 0 and 8. At i = 16, 16 + 8 = 24 exceeds 20, so the loop stops and the
        // last 4 bytes are copied unchanged. data must hold at least 20 bytes.
        while (i + 8 <= 20) {
            System.arraycopy(data, i, temp, 0, 8);
            long v1 = bytesToLong(new byte[]{temp[0], temp[1], temp[2], temp[3]});
            long v2 = bytesToLong(new byte[]{temp[4], temp[5], temp[6], temp[7]});
            long sum = 0L;
            // This constant is added to sum each round. After 32 rounds sum is 32 × 0x9e3779b9 mod
            // 2^32 = 0xC6EF3720, the value decrypt starts from.
            final long delta = 0x9e3779b9L;
            int rounds = 32;
            while (rounds-- > 0) {
                sum = (sum + delta) & 0xFFFFFFFFL;
                // In Java & binds tighter than ^, so each term is masked to 32 bits before the
                // XOR. v2 is never negative, so >> 5 acts as an unsigned shift.
                v1 = (v1 + ((((v2 << 4) & 0xFFFFFFFFL) + key0) & 0xFFFFFFFFL ^ (v2 + sum) & 0xFFFFFFFFL ^
                        (((v2 >> 5) + key1) & 0xFFFFFFFFL))) & 0xFFFFFFFFL;
                v2 = (v2 + ((((v1 << 4) & 0xFFFFFFFFL) + key2) & 0xFFFFFFFFL ^ (v1 + sum) & 0xFFFFFFFFL ^
                        (((v1 >> 5) + key3) & 0xFFFFFFFFL))) & 0xFFFFFFFFL;
            }
            byte[] out1 = longToBytes(v1);
            byte[] out2 = longToBytes(v2);
            System.arraycopy(new byte[]{out1[0], out1[1], out1[2], out1[3],
                    out2[0], out2[1], out2[2], out2[3]}, 0, result, i, 8);
            i += 8;
        }
        System.arraycopy(data, i, result, i, 4);
        return result;
    }

    // TEA decryption of a 20-byte packet: two 8-byte blocks, last 4 bytes copied unchanged
    @Override
    public byte[] decrypt(byte[] data) {
        initKeys();
        byte[] result = new byte[20];
        int i = 0;
        byte[] temp = new byte[8];
        while (i + 8 <= 20) {
            System.arraycopy(data, i, temp, 0, 8);
            long v1 = bytesToLong(new byte[]{temp[0], temp[1], temp[2], temp[3]});
            long v2 = bytesToLong(new byte[]{temp[4], temp[5], temp[6], temp[7]});
            // Starts at the sum that encrypt ends with. Each round undoes encrypt's steps in
            // reverse order: first v2, then v1, then sum is stepped back.
            long sum = 0xC6EF3720L;
            final long delta = 0x9e3779b9L;
            int rounds = 32;
            while (rounds-- > 0) {
                v2 = (v2 - ((((v1 << 4) & 0xFFFFFFFFL) + key2) & 0xFFFFFFFFL ^ (v1 + sum) & 0xFFFFFFFFL ^
                        (((v1 >> 5) + key3) & 0xFFFFFFFFL))) & 0xFFFFFFFFL;
                v1 = (v1 - ((((v2 << 4) & 0xFFFFFFFFL) + key0) & 0xFFFFFFFFL ^ (v2 + sum) & 0xFFFFFFFFL ^
                        (((v2 >> 5) + key1) & 0xFFFFFFFFL))) & 0xFFFFFFFFL;
                sum = (sum - delta) & 0xFFFFFFFFL;
            }
            byte[] out1 = longToBytes(v1);
            byte[] out2 = longToBytes(v2);
            System.arraycopy(new byte[]{out1[0], out1[1], out1[2], out1[3],
                    out2[0], out2[1], out2[2], out2[3]}, 0, result, i, 8);
            i += 8;
        }
        System.arraycopy(data, i, result, i, 4);
        return result;
    }

    public static void initKeys() {
        byte[] k = keyBytes;
        key0 = bytesToLong(new byte[]{k[0], k[1], k[2], k[3]});
        key1 = bytesToLong(new byte[]{k[4], k[5], k[6], k[7]});
        key2 = bytesToLong(new byte[]{k[8], k[9], k[10], k[11]});
        key3 = bytesToLong(new byte[]{k[12], k[13], k[14], k[15]});
    }

    public static long bytesToLong(byte[] b) {
        // The masks strip the sign extension of negative bytes. For example {0x01, 0x02, 0x03,
        // (byte) 0xFF} gives 0x010203FF, not a negative value.
        return ((b[0] << 24) & 0xFF000000L) +
                ((b[1] << 16) & 0xFF0000L) +
                ((b[2] << 8) & 0xFF00L) +
                (b[3] & 0xFFL);
    }

    public static byte[] longToBytes(long l) {
        // Inverse of bytesToLong for the low 32 bits of l. Any higher bits are dropped.
        return new byte[]{
                (byte) ((l & 0xFF000000L) >> 24),
                (byte) ((l & 0x00FF0000L) >> 16),
                (byte) ((l & 0x0000FF00L) >> 8),
                (byte) (l & 0x000000FFL)
        };
    }

    public static final void cancelChannel(final ReceiveChannel channel, final Throwable throwable) {
        // A null throwable cancels with a null cause, and a CancellationException is passed
        // through as is. Any other throwable is wrapped, so the original stays reachable as the
        // cause.
        CancellationException cause = null;
        if (throwable != null) {
            if (throwable instanceof CancellationException)
                cause = (CancellationException) throwable;
            if (cause == null) {
                cause = new CancellationException("Channel was consumed, consumer had failed");
                cause.initCause(throwable);
            }
        }
        channel.cancel(cause);
    }

    public static final boolean charEquals(char a, char b, boolean ignoreCase) {
        if (a == b)
            return true;
        if (!ignoreCase)
            return false;
        char upperA = Character.toUpperCase(a);
        char upperB = Character.toUpperCase(b);
        // Also comparing the lowercase of the uppercased chars catches letters whose uppercase
        // forms differ but fold to the same lowercase.
        if (upperA != upperB && Character.toLowerCase(upperA) != Character.toLowerCase(upperB))
            return false;
        return true;
    }

    public static final int checkRadix(int radix) {
        // Accepts 2 to 36 inclusive. A radix of 1 or 37 throws, and the message shows the range.
        if (!new IntRange(2, 36).contains(radix))
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new IntRange(2, 36));
        return radix;
    }

    public static final Object failure(final Throwable throwable) {
        return new app.util.Result.Failure(throwable);
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static final boolean isBlankChar(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static final int lastIndex(List<?> collection) {
        return collection.size() - 1;
    }

    public static final List<?> listOfOne(Object o) {
        List<?> list = Collections.singletonList(o);
        return list;
    }

    public static final List<?> compactList(List<?> collection) {
        // Sizes 0 and 1 return new immutable lists. A larger list is returned as the same instance
        // and is not copied.
        switch (collection.size()) {
            case 0:
                return Collections.emptyList();
            case 1:
                return listOfOne(collection.get(0));
            default:
                return collection;
        }
    }

    public static final <T> List<T> listOf(T... collection) {
        // Arrays.asList is backed by the varargs array, so the result is fixed-size.
        return collection.length > 0 ? java.util.Arrays.asList(collection) : Collections.<T>emptyList();
    }

    public static final Set setOf(Object... substitutions) {
        Set set;
        switch (substitutions.length) {
            case 0:
                set = Collections.emptySet();
                break;
            case 1:
                set = setOfOne(substitutions[0]);
                break;
            default:
                // Insertion order is kept and duplicates collapse, so setOf("a", "b", "a") has two
                // elements with "a" first.
                set = new LinkedHashSet<>(kotlin.collections.MapsKt.mapCapacity(substitutions.length));
                kotlin.collections.ArraysKt.toCollection(substitutions, set);
                break;
        }
        return set;
    }

    public static final Set<?> setOfOne(Object e) {
        Set<?> set = Collections.singleton(e);
        return set;
    }

    public static final HashSet<?> hashSetOf(Object... elements) {
        // Unlike setOf, this always returns a mutable HashSet, even for zero elements.
        HashSet<Object> set = new HashSet<>(kotlin.collections.MapsKt.mapCapacity(elements.length));
        kotlin.collections.ArraysKt.toCollection(elements, set);
        return set;
    }

    public static final ArrayList<?> arrayListOf(Object... elements) {
        if (elements.length == 0) {
            ArrayList<Object> list = new ArrayList<>();
            return list;
        }
        // The array is copied, so the list can grow and later writes to the array don't show
        // through.
        ArrayList<Object> list = new ArrayList<>(java.util.Arrays.asList(elements));
        return list;
    }

    public static final void throwOnFailure(Object obj) {
        try {
            // Any value that is not a Failure returns normally, so plain results pass through.
            if (obj instanceof app.util.Result.Failure) {
                throw ((app.util.Result.Failure) obj).exception;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check runs and the throwable propagates unchanged. The
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
