package android.support.v4.media;

import android.os.Bundle;

/**
 * The app's shared string and bundle helpers that the compiler moved out of many call sites
 * (they only sit in this package, they are not the support library's).
 */
public final class b_2 {
    private b_2() {
    }

    /** prefix followed by the value's text. */
    public static String g(String prefix, Object value) {
        return prefix + value;
    }

    /** A builder that starts with prefix. */
    public static StringBuilder i(String prefix) {
        return new StringBuilder(prefix);
    }

    /** Whether the bundle holds key, after giving it cls's class loader to read it with. */
    public static boolean l(Class<?> cls, Bundle bundle, String key) {
        bundle.setClassLoader(cls.getClassLoader());
        return bundle.containsKey(key);
    }
}
