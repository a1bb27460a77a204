package gestures;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Follows one touch gesture from its first event and records whether the finger has moved past
 * the touch slop: in either direction, and vertically.
 */
public final class DragTracker {
    public final int touchSlop;
    public boolean movedHorizontallyOrVertically;
    public boolean movedVertically;
    private boolean started;
    private float startX;
    private float startY;

    public DragTracker(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void trackTouch(MotionEvent event) {
        if (!started) {
            started = true;
            startX = event.getRawX();
            startY = event.getRawY();
            return;
        }
        float dx = Math.abs(event.getRawX() - startX);
        float dy = Math.abs(event.getRawY() - startY);
        if (dx > touchSlop || dy > touchSlop) {
            movedHorizontallyOrVertically = true;
        }
        if (dy > touchSlop) {
            movedVertically = true;
        }
    }
}
