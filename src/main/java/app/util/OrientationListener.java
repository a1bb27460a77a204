package app.util;

import android.content.Context;
import android.view.OrientationEventListener;

/** While a screen holds an orientation, puts it back when the device turns. */
public final class OrientationListener extends OrientationEventListener {
    public final OrientationLocker locker;

    public OrientationListener(OrientationLocker locker, Context context) {
        super(context);
        this.locker = locker;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation != ORIENTATION_UNKNOWN && locker.lockedOrientation != -1) locker.relock();
    }
}
