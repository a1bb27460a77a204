/*
 * Runnable that only calls e on the stored bar when run.
 */
package snackbar;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class HideRunnable implements Runnable {
    public final BaseTransientBottomBar bar;

    public HideRunnable(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public final void run() {
        bar.e();
    }
}
