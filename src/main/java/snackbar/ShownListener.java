/*
 * Animator listener with only an end hook: it calls f on the bar, like ShowAnimatorListener does
 * at its end, but runs no alpha fades.
 */
package snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class ShownListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public ShownListener(BaseTransientBottomBar bar) {
        super();
        this.bar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        bar.f();
    }
}
