/*
 * Pairs a Context with a name and serves as the key that CachedTask passes to its RequestCallable.
 */
package tasks;

import android.content.Context;

import java.util.HashMap;

public final class CacheKey {

    public static final HashMap instances = new HashMap<>();

    public final Context context;
    public final String name;

    public CacheKey(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
