/* Stand-in for the Facebook SDK's codeless event logger (shrunk name): reports nothing. */
package app.session2;

import android.view.View;

import touch.TouchCallback;

public final class AppActivation {
    public static void activate(TouchCallback callback, View rootView, View hostView) {
    }
}
