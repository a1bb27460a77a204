/*
 * Color picker drawn as a wheel: a touch point becomes a color index, and an index becomes an
 * opaque ARGB color. Both geometry methods use radius as the wheel's radius and as the x and y of
 * its center, so radius must be set before they run. Button clicks and message events go to
 * dispatchers, and the view model is built by its factory from navigation arguments.
 */
package com.zennolia.projectx.ui.rock_light;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.base.BindingFragment;
import app.databinding.RockLightColorFragmentBinding;
import model.ColorWheelLayoutListener;
import model.ColorWheelTouchListener;

import app.ui.observers.LiveDataObserver;

import app.dialog.ClickDispatcher;


public class RockLightColorFragment extends BindingFragment<RockLightColorViewModel, RockLightColorFragmentBinding> {

    public float touchX = 0;
    public float touchY = 0;
    public int radius;

    public final static int DEFAULT_FLAG = 0;
    /**
     * 48 is the white center, which both index methods treat specially.
     */
    public int selectedIndex = 48;

    public final int[] colorPalette = new int[]{
            0xFF0000,
            0xFF8000,
            0xFFFF00,
            0x80FF00,
            0x00FF00,
            0x00FF80,
            0x00FFFF,
            0x0080FF,
            0x0000FF,
            0x8000FF,
            0xFF00FF,
            0xFF0080
    };

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        getBinding().cancelButton.setOnClickListener(new app.ui.actions2.ClickDispatcher(this, 10));
        getBinding().confirmButton.setOnClickListener(new ClickDispatcher(this, 14));

        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 17));

        // touchListener is declared below but initialized at construction, so it is already set
        // here.
        getBinding().colorSeekPanel.setOnTouchListener(touchListener);

        getBinding().colorSeekPanel.addOnLayoutChangeListener(new ColorWheelLayoutListener(this));
    }

    public final ColorWheelTouchListener touchListener = new ColorWheelTouchListener(this);

    public final boolean isInsideWheel(float touchX, float touchY) {
        // Strictly inside: with radius 100, the point (200, 100) lies on the rim and returns
        // false.
        return !(Math.pow((touchX - radius), 2) + Math.pow((touchY - radius), 2) >= Math.pow(radius, 2));
    }

    public final int getColorForIndex(int index) {
        if (index == 48) return Color.WHITE;

        // s picks one of the 12 palette colors and l a lightness step. For index 5, s = 1
        // (0xFF8000) and l = 1, so red 0xFF stays, green 0x80 becomes 0xA0 and blue 0 becomes
        // 0x40, giving 0xFFFFA040.
        int s = index >> 2;
        int l = index & 3;

        if (l == 0) return 0xFF000000 | colorPalette[s];

        int red = (colorPalette[s] >> 16) & 0xFF;
        int green = (colorPalette[s] >> 8) & 0xFF;
        int blue = (colorPalette[s]) & 0xFF;

        int r = (red == 0x80) ? 0x80 + (l << 5) : ((red == 0) ? (l << 6) : red);
        int g = (green == 0x80) ? 0x80 + (l << 5) : ((green == 0) ? (l << 6) : green);
        int b = (blue == 0x80) ? 0x80 + (l << 5) : ((blue == 0) ? (l << 6) : blue);

        return 0xFF000000 | b | (g << 8) | (r << 16);
    }

    // Maps a touch point on the color wheel to a palette index; 48 selects white.
    public final int getColorIndex(float x, float y) {

        double distance = Math.sqrt(Math.pow(x - radius, 2) + Math.pow(y - radius, 2));

        float x0 = x - radius;
        // y is flipped so that alpha runs counterclockwise from the right, from 0 up to under 360
        // degrees.
        float y0 = radius - y;

        float alpha = 0;

        if (x0 > 0 && y0 >= 0) {
            alpha = (float) Math.toDegrees(Math.asin(y0 / Math.sqrt(Math.pow(x0, 2) + Math.pow(y0, 2))));
        } else if (x0 > 0 && y0 < 0) {
            alpha = (float) Math.toDegrees(2 * Math.PI + Math.asin(y0 / Math.sqrt(Math.pow(x0, 2) + Math.pow(y0, 2))));
        } else {
            alpha = (float) Math.toDegrees(Math.PI - Math.asin(y0 / Math.sqrt(Math.pow(x0, 2) + Math.pow(y0, 2))));
        }

        int index = 48;

        if (distance > (radius * 68.0 / 225.0)) {
            // Four equal rings lie between the white disc and the rim, with radLevel 1 innermost.
            // With radius 225 the disc has radius 68 and each ring is 39.25 wide; a touch 100
            // right of center gives radLevel 1, degrLevel 0 and index 7.
            int radLevel = (int) ((distance - radius * 68.0 / 225.0) / ((radius - radius * 68.0 / 225.0) / 4)) + 1;
            int degrLevel = (int) (alpha / 30);

            if (degrLevel >= 0 && degrLevel < 11) {
                // Sector k from 0 to 10 uses palette slot k + 1, and sector 11 uses slot 0; the
                // outer ring gives step 0, the pure palette color.
                index = 8 + degrLevel * 4 - radLevel;
            } else {
                index = 4 - radLevel;
            }

            Log.d("Vic", "getColorIndex -> degreesLevel = " + degrLevel + " radiusLevel = " + radLevel + " index =  " + index);
        }

        return index;
    }


    @Override
    public final ViewModelProvider.Factory createViewModelFactory() {
        return new RockLightColorViewModel.RockLightColorViewModelFactory(this);
    }

}
