/*
 * Pass each touch event of a gesture to trackTouch. A down event records the start point and
 * resets every flag, and each move event updates the flags against that point. The public flags
 * keep their values through the up event until the next down.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Helper class to analyze touch events in order to see if a touch event passes touch slop or not,
 * and in which directions it moved
 */
public final class TouchSlopTracker {
    public float startX;
    public float startY;
    public int touchSlop;
    public boolean movedHorizontally;
    public boolean movedVertically;
    public boolean swipedRight;
    public boolean swipedLeft;
    public boolean swipedUp;
    public boolean swipedDown;

    static {
        new AtomicInteger(1);
    }

    public TouchSlopTracker(Context context) {
        // Scaled touch slop is the device's distance in pixels that a pointer may travel before
        // the system treats the touch as a drag.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public final void trackTouch(MotionEvent event) {
        // Any action other than down, up or move leaves the state unchanged.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getRawX();
                startY = event.getRawY();
                movedHorizontally = false;
                movedVertically = false;
                swipedLeft = false;
                swipedRight = false;
                swipedUp = false;
                swipedDown = false;
                break;

            case MotionEvent.ACTION_UP:
                break;

            case MotionEvent.ACTION_MOVE:
                float currentX = event.getRawX();
                float currentY = event.getRawY();

                // The moved flags are sticky: once the distance from the start exceeds the slop,
                // they stay true for the rest of the gesture.
                if (!movedHorizontally) {
                    movedHorizontally = Math.abs(event.getRawX() - startX) > touchSlop;
                }
                if (!movedVertically) {
                    movedVertically = Math.abs(event.getRawY() - startY) > touchSlop;
                }
                // Direction flags ignore the slop and follow the side of the start the pointer was
                // last seen on; each new true value clears its opposite, and a move exactly on the
                // start line keeps the previous flag. Example with slop 8 and start x 100: x 105
                // sets only swipedRight. Then x 90 sets swipedLeft, clears swipedRight, and sets
                // movedHorizontally since 10 > 8.
                if (!swipedLeft) {
                    swipedLeft = currentX < startX;
                    if (swipedLeft) {
                        swipedRight = false;
                    }
                }
                if (!swipedRight) {
                    swipedRight = currentX > startX;
                    if (swipedRight) {
                        swipedLeft = false;
                    }
                }
                if (!swipedUp) {
                    swipedUp = currentY < startY;
                    if (swipedUp) {
                        swipedDown = false;
                    }
                }
                if (!swipedDown) {
                    swipedDown = currentY > startY;
                    if (swipedDown) {
                        swipedUp = false;
                    }
                }
                break;
        }
    }
}
