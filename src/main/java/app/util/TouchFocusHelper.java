package app.util;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;

/** Clears the focus of an input field when the user taps outside it. */
public final class TouchFocusHelper {

    /** Marks a focus listener that already tracks the outside taps. */
    public interface FocusListener {
    }

    /** Told when a tap outside the focused input field took its focus away. */
    public interface Callback {
        void onOutsideTouch(View focused);
    }

    public final WeakReference<Activity> activityRef;
    public final Callback callback;
    public GestureDetector gestureDetector;

    public TouchFocusHelper(Activity activity, Callback callback) {
        this.activityRef = new WeakReference<>(activity);
        this.callback = callback;
    }

    public final class OutsideTouchListener extends GestureDetector.SimpleOnGestureListener {
        public final View view;

        public OutsideTouchListener(View view) {
            this.view = view;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            view.clearFocus();
            callback.onOutsideTouch(view);
            return true;
        }
    }
}
