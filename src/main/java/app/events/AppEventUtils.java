package app.events;

import android.os.Bundle;

import c6.l2_2;

import com.zennolia.projectx.ih.R;

import dc.t_2;

import e7.e;

import app.events.d_2;

import hc.f_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

import lc.q0_2;

import nc.p_2;

import org.json.JSONArray;

import qc.o_2;

import app.ble.registry.ByteTransformer;

import vb.l_2;
import vb.n_2;

import x5.p9_2;

public class AppEventUtils implements l2_2, ByteTransformer {

    public static final AppEventUtils instance = new AppEventUtils();
    public static final AppEventUtils altInstance = new AppEventUtils();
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
    public static long key0;
    public static long key1;
    public static long key2;
    public static long key3;

    @Override
    public Object a() {
        return p9_2.p.a().l();
    }

    // TEA encryption of a 20-byte packet: two 8-byte blocks, last 4 bytes copied unchanged
    @Override
    public byte[] encrypt(byte[] data) {
        initKeys();
        byte[] result = new byte[20];
        int i = 0;
        byte[] temp = new byte[8];
        while (i + 8 <= 20) {
            System.arraycopy(data, i, temp, 0, 8);
            long v1 = bytesToLong(new byte[]{temp[0], temp[1], temp[2], temp[3]});
            long v2 = bytesToLong(new byte[]{temp[4], temp[5], temp[6], temp[7]});
            long sum = 0L;
            final long delta = 0x9e3779b9L;
            int rounds = 32;
            while (rounds-- > 0) {
                sum = (sum + delta) & 0xFFFFFFFFL;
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
        return ((b[0] << 24) & 0xFF000000L) +
                ((b[1] << 16) & 0xFF0000L) +
                ((b[2] << 8) & 0xFF00L) +
                (b[3] & 0xFFL);
    }

    public static byte[] longToBytes(long l) {
        return new byte[]{
                (byte) ((l & 0xFF000000L) >> 24),
                (byte) ((l & 0x00FF0000L) >> 16),
                (byte) ((l & 0x0000FF00L) >> 8),
                (byte) (l & 0x000000FFL)
        };
    }

    public JSONArray toJsonEvents(final List data, final String block) {
        if (p3.a_2.b(this))
            return null;
        try {
            JSONArray array = new JSONArray();
            List events = l_2.U(data);
            b3.a_2.b(events);
            boolean implicitLoggingAllowed = false;
            if (!p3.a_2.b(this)) {
                try {
                    k3.o_2 settings = k3.p_2.f(block, false);
                    if (settings != null)
                        implicitLoggingAllowed = settings.a;
                } catch (Throwable error) {
                    p3.a_2.a(error, this);
                }
            }
            Iterator iterator = events.iterator();
            while (iterator.hasNext()) {
                w2.d_2 event = (w2.d_2) iterator.next();
                if (event.a()) {
                    Object json = event.o;
                    // Implicit events are only sent when the app settings allow them
                    if (!event.p || (event.p && implicitLoggingAllowed))
                        array.put(json);
                } else
                    e.n("Event with invalid checksum: ", event);
            }
            return array;
        } catch (Throwable error) {
            p3.a_2.a(error, this);
            return null;
        }
    }

    public static final Bundle createEventParams(final d_2.a_2 type, final String block, final List data) {
        if (p3.a_2.b(AppEventUtils.class))
            return null;
        try {
            Bundle bundle = new Bundle();
            bundle.putString("event", type.o);
            bundle.putString("app_id", block);
            if (d_2.a_2.CUSTOM_APP_EVENTS == type) {
                JSONArray array = instance.toJsonEvents(data, block);
                if (array.length() == 0)
                    return null;
                bundle.putString("custom_events", array.toString());
            }
            return bundle;
        } catch (Throwable error) {
            p3.a_2.a(error, AppEventUtils.class);
        }
        return null;
    }

    public static final void cancelChannel(final p_2 channel, final Throwable throwable) {
        CancellationException cause = null;
        if (throwable != null) {
            if (throwable instanceof CancellationException)
                cause = (CancellationException) throwable;
            if (cause == null) {
                cause = new CancellationException("Channel was consumed, consumer had failed");
                cause.initCause(throwable);
            }
        }
        channel.a(cause);
    }

    public static final boolean charEquals(char a, char b, boolean ignoreCase) {
        if (a == b)
            return true;
        if (!ignoreCase)
            return false;
        char upperA = Character.toUpperCase(a);
        char upperB = Character.toUpperCase(b);
        if (upperA != upperB && Character.toLowerCase(upperA) != Character.toLowerCase(upperB))
            return false;
        return true;
    }

    public static final int checkRadix(int radix) {
        if (!new f_2(2, 36).a(radix))
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new f_2(2, 36));
        return radix;
    }

    public static final Object executeUndispatched(o_2 continuation, Object r, cc.p_2 body) {
        try {
            Object res;
            try {
                t_2.b(body, 2);
                res = body.invoke(r, continuation);
            } catch (Throwable failure) {
                res = new lc.o_2(failure);
            }
            if (res != xb.a_2.COROUTINE_SUSPENDED) {
                Object afterResume = continuation.M(res);
                if (afterResume != s3.c_2.q) {
                    if (afterResume instanceof lc.o_2) {
                        throw ((lc.o_2) afterResume).a;
                    }
                    q0_2 cleanupFilter = afterResume instanceof q0_2 ? (q0_2) afterResume : null;
                    Object value = cleanupFilter != null ? cleanupFilter.a : null;
                    return value != null ? value : afterResume;
                }
            }
            return xb.a_2.COROUTINE_SUSPENDED;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final Object failure(final Throwable throwable) {
        return new ub.f_2.a_2(throwable);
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
        switch (collection.size()) {
            case 0:
                return n_2.o;
            case 1:
                return listOfOne(collection.get(0));
            default:
                return collection;
        }
    }

    public static final <T> List<T> listOf(T... collection) {
        return collection.length > 0 ? (List<T>) vb.d_2.D(collection) : (List<T>) n_2.o;
    }

    public static final Set setOf(Object... substitutions) {
        Set set;
        switch (substitutions.length) {
            case 0:
                set = vb.p_2.o;
                break;
            case 1:
                set = setOfOne(substitutions[0]);
                break;
            default:
                set = new LinkedHashSet<>(k7.a_2.o(substitutions.length));
                vb.d_2.L(substitutions, set);
                break;
        }
        return set;
    }

    public static final Set<?> setOfOne(Object e) {
        Set<?> set = Collections.singleton(e);
        return set;
    }

    public static final HashSet<?> hashSetOf(Object... elements) {
        HashSet<Object> set = new HashSet<>(k7.a_2.o(elements.length));
        vb.d_2.L(elements, set);
        return set;
    }

    public static final ArrayList<?> arrayListOf(Object... elements) {
        if (elements.length == 0) {
            ArrayList<Object> list = new ArrayList<>();
            return list;
        }
        ArrayList<Object> list = new ArrayList<>(new vb.b_2(elements, true));
        return list;
    }

    public static final void throwOnFailure(Object obj) {
        try {
            if (obj instanceof ub.f_2.a_2) {
                throw ((ub.f_2.a_2) obj).o;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
