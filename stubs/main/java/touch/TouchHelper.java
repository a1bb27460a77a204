/* Stand-in for the Facebook SDK's view hierarchy helper (shrunk name): finds no earlier touch listener. */
package touch;

import android.view.View;

public final class TouchHelper {
    public static final TouchHelper instance = new TouchHelper();

    public static View.OnTouchListener getDelegate(View view) {
        return null;
    }
}
