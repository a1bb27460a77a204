/*
 * Hooks fragment resumes to the OrientationLocker, so each resumed screen sets the activity's
 * orientation.
 */
package app.util;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** Locks the orientation that each resumed screen asks for. */
public final class OrientationCallback extends FragmentManager.FragmentLifecycleCallbacks {
    public final OrientationLocker locker;

    public OrientationCallback(OrientationLocker locker) {
        this.locker = locker;
    }

    @Override
    public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment fragment) {
        // Fragments that are not a Callback leave the orientation as it is; a null request code
        // restores the initial orientation.
        if (fragment instanceof OrientationLocker.Callback) {
            OrientationLocker.Callback callback = (OrientationLocker.Callback) fragment;
            locker.lock(callback.getRequestCode(), callback);
        }
    }
}
