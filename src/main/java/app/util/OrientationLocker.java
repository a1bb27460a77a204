package app.util;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;

/**
 * Keeps the activity in the orientation its current screen asks for (a Callback whose
 * getRequestCode() is not null), and in the initial orientation otherwise.
 */
public final class OrientationLocker {

    /** A screen that asks for an orientation (an ActivityInfo.SCREEN_ORIENTATION_* value). */
    public interface Callback {
        Integer getRequestCode();

        void onFinish();
    }

    public final WeakReference<FragmentActivity> activityRef;
    public int initialOrientation = -1;
    public int lockedOrientation = -1;
    public int targetOrientation = -1;
    public OrientationListener orientationListener;
    public AutoRotationObserver autoRotationObserver;

    public OrientationLocker(FragmentActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /** Nothing here needs the activity's fragment manager; it is not kept. */
    public void attachTo(FragmentManager fragmentManager) {
    }

    /** Applies the orientation asked for, or the initial one when orientation is null. */
    public void lock(Integer orientation, Callback callback) {
        FragmentActivity activity = activityRef.get();
        if (activity == null) return;
        lockedOrientation = orientation == null ? -1 : orientation;
        targetOrientation = lockedOrientation;
        activity.setRequestedOrientation(orientation == null ? initialOrientation : orientation);
        if (callback != null) callback.onFinish();
    }

    /** Applies the locked orientation again, e.g. after the auto-rotation setting changed. */
    public void relock() {
        FragmentActivity activity = activityRef.get();
        if (activity != null)
            activity.setRequestedOrientation(lockedOrientation != -1 ? lockedOrientation : initialOrientation);
    }

    public void stopListening() {
        if (orientationListener != null) {
            orientationListener.disable();
            orientationListener = null;
        }
    }
}
