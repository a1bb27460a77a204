/*
 * Runs on every layout pass of the wheel view and writes half its new width into the fragment's
 * radius, which the wheel hit-testing reads.
 */
package model;

import android.view.View;

import com.zennolia.projectx.ui.rock_light.RockLightColorFragment;

/**
 * Keeps the colour screen's wheel radius at half the wheel's laid-out width.
 */
public final class ColorWheelLayoutListener implements View.OnLayoutChangeListener {
    public final RockLightColorFragment fragment;

    public ColorWheelLayoutListener(RockLightColorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Integer division drops the remainder: a width of 301 gives a radius of 150.
        fragment.radius = (right - left) / 2;
    }
}
