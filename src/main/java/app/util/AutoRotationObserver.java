package app.util;

import android.database.ContentObserver;
import android.os.Handler;

/** Re-applies the locked orientation when the system auto-rotation setting changes. */
public final class AutoRotationObserver extends ContentObserver {
    public final OrientationLocker locker;

    public AutoRotationObserver(OrientationLocker locker, Handler handler) {
        super(handler);
        this.locker = locker;
    }

    @Override
    public void onChange(boolean selfChange) {
        locker.relock();
    }
}
