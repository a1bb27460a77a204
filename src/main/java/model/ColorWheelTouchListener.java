package model;

import android.view.MotionEvent;
import android.view.View;

import com.zennolia.projectx.ui.rock_light.RockLightColorFragment;

/**
 * Picks a colour from the colour screen's wheel: a touch inside the wheel selects the palette
 * entry under it and puts its colour in the view model; touches outside are ignored.
 */
public final class ColorWheelTouchListener implements View.OnTouchListener {
    public final RockLightColorFragment fragment;

    public ColorWheelTouchListener(RockLightColorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (!fragment.isInsideWheel(x, y)) {
            return false;
        }
        fragment.touchX = x;
        fragment.touchY = y;
        fragment.selectedIndex = fragment.getColorIndex(x, y);
        fragment.getViewModel().colorIndex.setValue(fragment.getColorForIndex(fragment.selectedIndex));
        return true;
    }
}
