package app.databinding;

import com.zennolia.projectx.widget.LineSeekBar;

public final class LineSeekBarBindings {

    /**
     * A null progress leaves the bar at its current value instead of failing to unbox.
     */
    public static void bindProgress(LineSeekBar lineSeekBar, Integer progress) {
        if (progress == null) {
            return;
        }
        lineSeekBar.setProgress(progress);
    }

    /**
     * One listener wraps both callbacks. It is cleared only when both are null, so one non-null
     * argument keeps it attached.
     */
    public static void bindChangeListener(LineSeekBar lineSeekBar, ValueChangeListener listener, androidx.databinding.g_2 progressChanged) {
        if (listener == null && progressChanged == null) {
            lineSeekBar.setLineSeekBarChangeListener(null);
        } else {
            LineSeekBarChangeListener lineSeekBarChangeListener = new LineSeekBarChangeListener(progressChanged, listener);
            lineSeekBar.setLineSeekBarChangeListener(lineSeekBarChangeListener);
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
