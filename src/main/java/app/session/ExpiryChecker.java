/*
 * Decides whether an AccessToken should be treated as expired, with a one-hour margin. getInstance
 * lazily creates a shared instance and, if none exists yet, a shared StackTraceLimiter with 10.
 */
package app.session;

import android.text.TextUtils;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import token.AccessToken;
import trace.StackTraceLimiter;

public final class ExpiryChecker {

    public static final long ttlSeconds = TimeUnit.HOURS.toSeconds(1);
    public static final Pattern tokenPattern = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static ExpiryChecker instance;
    public final StackTraceLimiter tokenCache;

    public ExpiryChecker(StackTraceLimiter tokenCache) {
        this.tokenCache = tokenCache;
    }

    public static ExpiryChecker getInstance() {
        if (StackTraceLimiter.instance == null) {
            StackTraceLimiter.instance = new StackTraceLimiter(10);
        }

        if (instance == null) {
            instance = new ExpiryChecker(StackTraceLimiter.instance);
        }
        return instance;
    }

    public final long nowMillis() {
        Objects.requireNonNull(tokenCache);
        return System.currentTimeMillis();
    }

    public final long nowSeconds() {
        return TimeUnit.MILLISECONDS.toSeconds(nowMillis());
    }

    public final boolean isExpired(AccessToken token) {
        // TextUtils.isEmpty is true for both null and "", so a token without a string always
        // counts as expired.
        if (TextUtils.isEmpty(token.getToken())) {
            return true;
        }

        long expiresAt = token.getIssuedAtSeconds() + token.getLifetimeSeconds();

        // A token counts as expired one hour before its real end. For example, issued at 1000 with
        // a lifetime of 7200, it expires at 8200. At now = 5000, the check is 8200 < 8600, so it
        // is expired; at now = 4500, 8200 < 8100 is false, so it is not.
        return expiresAt < nowSeconds() + ttlSeconds;
    }
}
