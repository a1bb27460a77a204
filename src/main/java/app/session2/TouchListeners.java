package app.session2;

import android.view.MotionEvent;
import android.view.View;

import touch.TouchCallback;
import touch.TouchHelper;

import java.lang.ref.WeakReference;

/**
 * Holder for touch listeners in this package.
 */
public final class TouchListeners {

    /**
     * A touch listener that keeps weak references to two views and reports a touch-up on them through
     * {@link AppActivation#activate}. Every event is also forwarded to the view's previous touch listener, if any.
     */
    public static final class WeakTouchListener implements View.OnTouchListener {

        // The callback passed on when a touch-up is reported.
        public final TouchCallback callback;
        // Weak reference to the view whose previous touch listener is wrapped.
        public final WeakReference<View> rate;
        // Weak reference to the other view involved.
        public final WeakReference<View> error;
        // The original touch listener to be called if present.
        public final View.OnTouchListener delegate;
        public boolean isActive;

        /**
         * The view argument is held as error and the rate argument as rate. Only the rate view
         * supplies the wrapped listener.
         */
        public WeakTouchListener(TouchCallback callback, View view, View rate) {
            this.callback = callback;
            this.rate = new WeakReference<>(rate);
            this.error = new WeakReference<>(view);
            TouchHelper touchHelper = TouchHelper.instance;
            // Retrieve the original touch listener from the rate view.
            this.delegate = TouchHelper.getDelegate(rate);
            this.isActive = true;
        }

        /**
         * Handles a touch event by reporting a touch-up and calling the original listener, if available.
         *
         * @param view The view that was touched.
         * @param motionEvent The motion event that occurred.
         * @return True if the original listener handled the event; false otherwise.
         */
        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");

            // Retrieve both views from the weak references.
            View error = this.error.get();
            View rate = this.rate.get();

            // If both views are available and the action is a touch up (motionEvent.getAction() == 1),
            // report it using the provided callback.
            if (error != null && rate != null) {
                if (motionEvent.getAction() == 1) {
                    // The report runs before the delegate and does not depend on what the delegate
                    // returns.
                    AppActivation.activate(this.callback, error, rate);
                }
            }

            // If the original touch listener exists, call it with the provided view and motionEvent.
            // Return true if the original listener handled the event; otherwise, return false.
            View.OnTouchListener delegate = this.delegate;
            return delegate != null && delegate.onTouch(view, motionEvent);
        }
    }
}
