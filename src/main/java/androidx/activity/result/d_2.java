package androidx.activity.result;

import android.os.Bundle;

import java.util.HashMap;

/**
 * The app's shared argument helpers that the compiler moved out of the generated Args classes
 * (they only sit in this package, they are not the activity library's).
 */
public final class d_2 {
    private d_2() {
    }

    /** Stores value under key, then tells whether the bundle holds nextKey. */
    public static boolean s(int value, HashMap arguments, String key, Bundle bundle, String nextKey) {
        arguments.put(key, Integer.valueOf(value));
        return bundle.containsKey(nextKey);
    }
}
