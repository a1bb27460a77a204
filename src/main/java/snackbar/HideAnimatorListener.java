/*
 * Animator listener for a bar's hide animation. When it starts, it fades the content's o, and p
 * when visible, from alpha 1 to 0 over 180 ms with no delay; when it ends it calls e on the bar.
 */
package snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class HideAnimatorListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;
    public final int index;

    public HideAnimatorListener(BaseTransientBottomBar bar, int index) {
        super();
        this.bar = bar;
        this.index = index;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Throws ClassCastException if d is not a SnackbarContentLayout.
        SnackbarContentLayout content = (SnackbarContentLayout) bar.d;
        content.o.setAlpha(1.0F);
        ViewPropertyAnimator fadeOut = content.o.animate().alpha(0.0F);
        long duration = 180;
        ViewPropertyAnimator timedFadeOut = fadeOut.setDuration(duration);
        long delay = 0;
        timedFadeOut.setStartDelay(delay).start();
        // Visibility 0 is View.VISIBLE, so a hidden p is left as it is.
        if (content.p.getVisibility() == 0) {
            content.p.setAlpha(1.0F);
            content.p.animate().alpha(0.0F).setDuration(duration).setStartDelay(delay).start();
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        bar.e();
    }
}
