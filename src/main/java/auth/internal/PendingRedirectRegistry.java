package auth.internal;

import android.app.Activity;

import java.util.concurrent.Executor;

import account.AuthCallbacks;
import collection.ArrayMap;

/**
 * Keeps a timestamped handler for each session id in one static map shared by every caller. put
 * records an entry, and dispatch runs the stored handler only while that entry is younger than
 * 120000 ms.
 */
public final class PendingRedirectRegistry {

    public static final ArrayMap pending = new ArrayMap();

    public static boolean dispatch(String sessionId, AuthCallbacks result, Activity activity, Executor executor) {

        // An unknown id is recorded with a null handler, which starts its clock, and the call
        // returns false. A dispatch for the same id within two minutes then returns true without
        // running anything.
        if (!pending.containsKey(sessionId)) {

            put(sessionId, null);
            return false;
        }

        PendingEntry entry =
                (PendingEntry) pending.getOrDefault(sessionId, null);

        long age =
                System.currentTimeMillis() - entry.timestamp;

        // Entries stay usable for two minutes.
        if (age < 120000L) {

            AuthResultHandler handler = entry.handler;

            if (handler != null) {

                handler.handle(result, activity, executor, sessionId);
            }

            return true;
        }

        // An expired entry is replaced by a fresh one with no handler, so the old handler is
        // dropped and the clock restarts.
        put(sessionId, null);

        return false;
    }

    public static void put(String sessionId, AuthResultHandler handler) {

        pending.put(
                sessionId,
                new PendingEntry(handler, System.currentTimeMillis())
        );
    }

    public static void remove(String sessionId) {

        pending.remove(sessionId);
    }

    public static void clear() {

        pending.clear();
    }
}
