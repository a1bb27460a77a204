/*
 * Holds a string helper that turns empty input into null.
 */
package system;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class StringUtils {
    public static final int DEFAULT_FLAG = 0;

    public static String emptyToNull(String string) {
        // TextUtils.isEmpty is true for both null and a zero-length string, so both return null.
        return TextUtils.isEmpty(string) ? null : string;
    }

    static {
        Pattern.compile("\\$\\{(.*?)\\}");
    }
}
