package androidx.appcompat.widget;

/**
 * The app's own outcome of a device operation (not part of appcompat): either a value (q) or the
 * error that stopped it (p).
 */
public final class l_2 {
    public final Object p;
    public final Object q;
    /** The same error as p, under the name some tasks read it by. */
    public final Object error;

    private l_2(Throwable error, Object value) {
        this.p = error;
        this.error = error;
        this.q = value;
    }

    public static l_2 d(Object value) {
        return new l_2(null, value);
    }

    public static l_2 f(Throwable error) {
        return new l_2(error, null);
    }
}
