/*
 * Keeps BackLightColorFragment.centerOffset at half the laid-out width of the view it is attached
 * to, and recomputes it on every layout change.
 */
package app.evdedor.step;

import android.view.View;

import com.zennolia.projectx.ui.ghost_box.add_step.BackLightColorFragment;

import java.util.Objects;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final BackLightColorFragment fragment;

    public LayoutChangeListener(BackLightColorFragment backLightColorFragment) {
        fragment = backLightColorFragment;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        BackLightColorFragment backLightColorFragment = fragment;
        int initialIndex = BackLightColorFragment.INITIAL_INDEX;
        Objects.requireNonNull(backLightColorFragment);
        // This uses integer division, so left 0 and right 301 give a width of 301 and an offset of
        // 150.
        backLightColorFragment.centerOffset = (right - left) / 2;
    }
}
