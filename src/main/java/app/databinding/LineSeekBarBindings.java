/*
 * Static binding adapters for the project's line seek bar. One pushes a bound progress value into
 * the bar. The other installs a listener that forwards each progress change to a two-way binding
 * callback and a plain value-change callback. The other static methods are aliases that delegate
 * to these two. The nested interfaces give layouts callback types; start and stop tracking events
 * reach the listener but are not passed on.
 */
package app.databinding;

import com.zennolia.projectx.widget.LineSeekBar;

public final class LineSeekBarBindings {

    public static void bindProgress(LineSeekBar lineSeekBar, Integer progress) {
        // A null progress leaves the bar at its current value instead of unboxing null, which
        // would throw.
        if (progress == null) {
            return;
        }
        lineSeekBar.setProgress(progress);
    }

    public static void bindChangeListener(LineSeekBar lineSeekBar, ValueChangeListener listener, androidx.databinding.InverseBindingListener progressChanged) {
        // When both callbacks are absent, the bar's listener is cleared rather than replaced by
        // one that would do nothing.
        if (listener == null && progressChanged == null) {
            lineSeekBar.setLineSeekBarChangeListener(null);
        } else {
            // A new listener is built on each call. Either callback may still be null here, and a
            // null one is skipped when progress changes.
            LineSeekBarChangeListener lineSeekBarChangeListener = new LineSeekBarChangeListener(progressChanged, listener);
            lineSeekBar.setLineSeekBarChangeListener(lineSeekBarChangeListener);
        }
    }

    // The same adapters under the names the other bindings call.
    public static void setProgress(LineSeekBar lineSeekBar, Integer progress) {
        bindProgress(lineSeekBar, progress);
    }

    public static void bindProgressListeners(LineSeekBar lineSeekBar, ValueChangeListener listener, androidx.databinding.InverseBindingListener progressChanged) {
        bindChangeListener(lineSeekBar, listener, progressChanged);
    }

    public static void setProgressListeners(LineSeekBar lineSeekBar, ValueChangeListener listener, androidx.databinding.InverseBindingListener progressChanged) {
        bindChangeListener(lineSeekBar, listener, progressChanged);
    }

    public static void setListeners(LineSeekBar lineSeekBar, ValueChangeListener listener, androidx.databinding.InverseBindingListener progressChanged) {
        bindChangeListener(lineSeekBar, listener, progressChanged);
    }

    /**
     * Reports every progress change to the two-way listener and the value-change callback.
     */
    public static final class LineSeekBarChangeListener implements LineSeekBar.LineSeekBarListener {
        public final androidx.databinding.InverseBindingListener progressChanged;
        public final ValueChangeListener listener;

        public LineSeekBarChangeListener(androidx.databinding.InverseBindingListener progressChanged, ValueChangeListener listener) {
            this.progressChanged = progressChanged;
            this.listener = listener;
        }

        @Override
        public void onProgressChanged(LineSeekBar lineSeekBar, int progress, boolean fromUser) {
            // The two-way callback runs before the value-change callback. Both fire for
            // programmatic changes too, because fromUser is not checked.
            if (progressChanged != null) {
                progressChanged.onChange();
            }
            if (listener != null) {
                listener.onValueChanged();
            }
        }

        @Override
        public void onStartTrackingTouch(LineSeekBar lineSeekBar) {
        }

        @Override
        public void onStopTrackingTouch(LineSeekBar lineSeekBar) {
        }
    }

    public interface StartTrackingListener {
        void onStartTracking();
    }

    public interface ValueChangeListener {
        void onValueChanged();
    }

    public interface StopTrackingListener {
        void onStopTracking();
    }

}
