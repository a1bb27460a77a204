/*
 * Touch handler with two modes chosen by kind. Kind 0 treats target as a BackLightColorFragment
 * color wheel. Lift and drag events inside the circle map the touch point to a color index, store
 * the index in the fragment, push the matching color to the view model, and consume the event. Any
 * other kind treats target as a GhostButton: it shows the button's clickView on press, hides it on
 * release or cancel, and returns false.
 */
package app.evdedor.step;

import android.view.MotionEvent;
import android.view.View;

import com.zennolia.projectx.ui.ghost_box.add_step.BackLightColorFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.BackLightColorViewModel;
import com.zennolia.projectx.widget.GhostButton;

import java.util.Objects;

public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    /**
     * This field is an Object because it holds either a fragment or a GhostButton depending on
     * kind, and the cast in onTouch throws if the two do not match.
     */
    public final Object target;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch(kind) {
            case 0: {
                BackLightColorFragment backLightColorFragment = (BackLightColorFragment) target;
                int initialIndex = BackLightColorFragment.INITIAL_INDEX;
                Objects.requireNonNull(backLightColorFragment);
                float x = event.getX();
                float y = event.getY();
                switch (event.getAction()) {
                    // ACTION_UP selects the color under the finger when isInsideCircle holds. It
                    // then calls performClick so click handling and accessibility still see the
                    // tap.
                    case 1:
                        if (backLightColorFragment.isInsideCircle(x, y)) {
                            int selectedIndex = backLightColorFragment.getColorIndex(x, y);
                            backLightColorFragment.selectedIndex = selectedIndex;
                            BackLightColorViewModel backLightColorViewModel = backLightColorFragment.getViewModel2();
                            int colorForIndex = backLightColorFragment.getColorForIndex(selectedIndex);
                            backLightColorViewModel.selectedColorIndex.setValue(colorForIndex);
                        }
                        view.performClick();
                        break;
                    // ACTION_MOVE changes the selection only when the finger has moved at least 5
                    // px on either axis since the last recorded point. For example, a move from
                    // (100,100) to (103,106) updates the selection because y changed by 6, while a
                    // move to (103,104) does not.
                    case 2:
                        if (backLightColorFragment.isInsideCircle(x, y)) {
                            float abs = Math.abs(backLightColorFragment.touchX - x);
                            float abs2 = Math.abs(backLightColorFragment.touchY - y);
                            if (!(abs < 5.0f) || !(abs2 < 5.0f)) {
                                int selectedIndex2 = backLightColorFragment.getColorIndex(x, y);
                                backLightColorFragment.selectedIndex = selectedIndex2;
                                BackLightColorViewModel backLightColorViewModel2 = backLightColorFragment.getViewModel2();
                                int colorForIndex2 = backLightColorFragment.getColorForIndex(selectedIndex2);
                                backLightColorViewModel2.selectedColorIndex.setValue(colorForIndex2);
                            }
                        }
                        // The last point is recorded even when the touch is outside the circle, so
                        // the next move is measured from this point.
                        backLightColorFragment.touchX = x;
                        backLightColorFragment.touchY = y;
                        break;
                }
                // Returning true for every action, ACTION_DOWN included, keeps the rest of the
                // gesture coming to this listener.
                return true;
            }
            default: {
                GhostButton ghostButton = (GhostButton) target;
                int[][] colors = GhostButton.stateColors;
                Objects.requireNonNull(ghostButton);
                int action = event.getAction();
                // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL; visibility 0 is
                // VISIBLE and 8 is GONE.
                if (action != 0) {
                    if (action == 1 || action == 3) {
                        ghostButton.clickView.setVisibility(8);
                    }
                    // Returning false lets the view's own touch handling, such as click detection,
                    // still run.
                    return false;
                }
                ghostButton.clickView.setVisibility(0);
                return false;
            }
        }
    }

    public TouchListener(Object obj, int kind) {
        this.kind = kind;
        target = obj;
    }
}
