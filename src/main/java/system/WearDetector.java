/*
 * Answers two device-type checks from PackageManager features, caching each lookup in a static
 * Boolean where null means the feature has not been checked yet.
 */
package system;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class WearDetector {
    public static Boolean watchFeature;
    public static Boolean chinaWatchFeature;

    @TargetApi(20)
    public static boolean isWatch(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // The cached answer comes from the first Context passed in and is reused for later calls
        // with any other Context.
        if(watchFeature==null) {
            watchFeature = Boolean.valueOf(packageManager.hasSystemFeature("android.hardware.type.watch"));
        }
        return watchFeature;
    }


    @TargetApi(26)
    public static boolean isRestrictedWatch(Context context) {
        if(isWatch(context)) {
            // watches below API 24 always count as restricted
            if(Build.VERSION.SDK_INT < 24) {
                return true;
            }
            if(chinaWatchFeature==null) {
                chinaWatchFeature = Boolean.valueOf(context.getPackageManager().hasSystemFeature("cn.google"));
            }
            // Past the API 24 check, a watch counts as restricted only when the second feature is
            // present and SdkLevel.isRecent() is false.
            if(chinaWatchFeature && !SdkLevel.isRecent()) {
                return true;
            }
            return false;
        }
        return false;
    }

    public static Boolean cachedFlag;


}
