/*
 * Animator listener for a bar's show animation. When it starts, it sets the content's o, and p
 * when visible, to alpha 0 and fades them to 1 over 180 ms; when it ends it calls f on the bar.
 */
package snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class ShowAnimatorListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public ShowAnimatorListener(BaseTransientBottomBar bar) {
        super();
        this.bar = bar;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        SnackbarContentLayout content = (SnackbarContentLayout) bar.d;
        content.o.setAlpha(0.0F);
        ViewPropertyAnimator fadeIn = content.o.animate().alpha(1.0F);
        long duration = 180;
        ViewPropertyAnimator timedFadeIn = fadeIn.setDuration(duration);
        // The fade begins 70 ms after the bar's animation starts, where the hide listener starts
        // at once.
        long delay = 70;
        timedFadeIn.setStartDelay(delay).start();
        if (content.p.getVisibility() == 0) {
            content.p.setAlpha(0.0F);
            content.p.animate().alpha(1.0F).setDuration(duration).setStartDelay(delay).start();
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        bar.f();
    }
}
