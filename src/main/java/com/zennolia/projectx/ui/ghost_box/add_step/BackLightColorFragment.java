/*
 * Lets the user pick a step's backlight color by touching a round color panel, and converts
 * between touch points, color indices and ARGB colors. Indices 0 to 47 give four brightness steps
 * for each of the twelve palette entries, and 48 is white. getColorIndex turns a touch into an
 * index, and getColorForIndex turns an index into a color. Both geometry methods use centerOffset
 * as the panel's center on both axes and as its outer radius. onViewCreated binds the panel
 * listeners and the view model observers to the view lifecycle.
 */
package com.zennolia.projectx.ui.ghost_box.add_step;

import static java.lang.Math.PI;
import static java.lang.Math.asin;
import static java.lang.Math.pow;
import static java.lang.Math.sqrt;
import static java.lang.Math.toDegrees;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.base.BindingFragment;
import app.databinding.BackLightColorFragmentBinding;
import app.dialog.ClickDispatcher;
import app.evdedor.step.ChangeObserver;
import app.evdedor.step.LayoutChangeListener;
import app.evdedor.step.StateObserver;
import app.evdedor.step.TouchListener;

import events.LiveEventFactory;

import java.util.Objects;

public class BackLightColorFragment extends BindingFragment<BackLightColorViewModel, BackLightColorFragmentBinding> {

    public static final int INITIAL_INDEX = 0;
    /**
     * The panel center on both axes and its outer radius, as used by getColorIndex and
     * isInsideCircle.
     */
    public int centerOffset;
    /**
     * Starts at 48, which getColorForIndex maps to white.
     */
    public int selectedIndex = 48;
    public AlertDialog appBar;
    public float touchX = 0;
    public float touchY = 0;

    /**
     * Twelve RGB values without alpha, one for each 30-degree sector of the wheel. getColorIndex
     * maps sector k, counted counter-clockwise from the positive x axis, to entry k+1, and maps
     * the last sector to entry 0.
     */
    public final int[] colorPalette = {
            0xFF0000,          // 0  Red
            0xFF8000,          // 1  Orange
            0xFFFF00,          // 2  Yellow
            0x80FF00,          // 3  Chartreuse Green
            0x00FF00,          // 4  Green
            0x00FF80,          // 5
            0x00FFFF,          // 6  Cyan
            0x0080FF,          // 7
            0x0000FF,          // 8  Blue
            0x8000FF,          // 9
            0xFF00FF,          // 10 Magenta
            0xFF0080           // 11 Strong Magenta
    };

    public final TouchListener touchListener = new TouchListener(this, 0);

    @Override
    public final boolean isLoginScreen() {
        // requireNonNull throws if isPowerOn ever holds null; the view model starts it at false.
        return Objects.requireNonNull(getViewModel().isPowerOn.getValue());
    }

    @Override
    public final Integer getRequestCode() {
        return 6;
    }

    @Override
    public final ViewModelProvider.Factory createViewModelFactory() {
        return new BackLightColorViewModel.Factory(this);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getBinding().topText.setOnClickListener(new ClickDispatcher(this, 3));
        getBinding().bottomText.setOnClickListener(new app.evdedor.ui.ClickDispatcher(this, 2));

        // Observers bound to getViewLifecycleOwner stop getting updates once the view is
        // destroyed, so they don't touch a dead binding.
        getViewModel().messageEvent.observeEvent(getViewLifecycleOwner(), new ChangeObserver(this, 0));
        getViewModel().isPowerOn.observe(getViewLifecycleOwner(), new StateObserver(this, 0));

        getBinding().colorSeekPanel.setOnTouchListener(touchListener);
        getBinding().colorSeekPanel.addOnLayoutChangeListener(new LayoutChangeListener(this));
        getViewModel().isEnabled.observe(getViewLifecycleOwner(), new ChangeObserver(this, 1));

        // Each of the step screens here observes this same app-wide event key.
        LiveEventFactory.get("KeypadConnectState").observeEvent(getViewLifecycleOwner(), new StateObserver(this, 1));
    }

    // Upper bits pick the palette entry, the lower two bits the brightness step; 48 is white.
    public final int getColorForIndex(int index) {
        // 48 is checked first because 48 >> 2 is 12, one past the last palette entry.
        if (index == 48) return Color.WHITE;

        int baseIndex = index >> 2;
        int brightness = index & 3;

        int cacheColor = colorPalette[baseIndex];
        // Brightness step 0 returns the palette entry as it is, with full alpha.
        if (brightness == 0) return Color.argb(0xFF, cacheColor >> 16 & 0xFF, cacheColor >> 8 & 0xFF, cacheColor & 0xFF);

        int[] rgb = new int[3];
        for (int i = 0; i < 3; i++) {
            // rgb[0] ends up as blue, rgb[1] as green and rgb[2] as red.
            rgb[i] = colorPalette[baseIndex] >> (i * 8) & 0xFF;
        }
        // Full channels stay at 0xFF. Half channels (128) rise by 32 per step and empty channels
        // by 64. For example, index 5 is entry 1 (0xFF8000) at step 1, which gives red 255, green
        // 160 and blue 64.
        for (int i = 2; i >= 0; i--) {
            if (rgb[i] == 128) rgb[i] = (brightness << 5) + 128;
            else if (rgb[i] == 0) rgb[i] = brightness << 6;
        }

        // The array's reversed layout is undone here by passing red, green and blue in that order.
        return Color.argb(0xFF, rgb[2], rgb[1], rgb[0]);
    }

    // Maps a touch point on the color wheel to a palette index from its angle and distance to the center.
    public final int getColorIndex(float xClicked, float yClicked) {

        double deltaHypotenuse = sqrt(pow(xClicked - centerOffset, 2) + pow(yClicked - centerOffset, 2));
        double degree;

        float xHelper = xClicked - centerOffset;
        // The sign is flipped because screen y grows downward, so a positive yHelper means above
        // the center and angles run counter-clockwise.
        float yHelper = centerOffset - yClicked;
        double helperHypotenuse = sqrt(pow(xHelper, 2) + pow(yHelper, 2));

        // Gives an angle from 0 up to 360 degrees: 0–90 at upper right, 270–360 at lower right,
        // and 90–270 for the whole left half through pi minus asin.
        if (xHelper > 0 && yHelper >= 0)
            degree = toDegrees(asin(yHelper / helperHypotenuse));
        else if (xHelper > 0 && yHelper < 0)
            degree = toDegrees(2 * Math.PI + asin(yHelper / helperHypotenuse));
        else degree = toDegrees(PI - asin(yHelper / helperHypotenuse));
        // Touches inside the inner disc keep 48, white.
        int index = 48;
        float degreeFloat = (float) degree;

        // The inner disc's radius is 68/225 of the outer radius, and the ring outside it is split
        // into four equal bands.
        double inside = centerOffset * 68.0 / 225.0;

        if (deltaHypotenuse > inside) {
            // deltaRadius runs from 1 for the innermost band to 4 at the edge. With centerOffset
            // 225, inside is 68 and each band is 39.25 wide. A touch 100 right of center gives
            // (100-68)/39.25 = 0.8, so band 1, sector 0, and index 8+0-1 = 7.
            int deltaRadius = (int) ((deltaHypotenuse - inside) / (((double) centerOffset - inside) / 4)) + 1;
            int deltaDegree = (int) (degreeFloat / 30);

            // Sector 11 (330–360 degrees) wraps to palette entry 0. Outer bands give lower
            // brightness steps, so the edge shows the plain palette color.
            if (deltaDegree >= 0 && deltaDegree < 11) index = 8 + deltaDegree * 4 - deltaRadius;
            else index = 4 - deltaRadius;

            Log.d("Tom", "getColorIndex -> degreesLevel = " + deltaDegree + " radiusLevel = " + deltaRadius + " index =  " + index);
        }

        return index;
    }

    /**
     * True only for points strictly closer than centerOffset to the panel center.
     */
    public final boolean isInsideCircle(float x, float y) {
        return !(pow(x - centerOffset, 2) + pow(y - centerOffset, 2) >= pow(centerOffset, 2));
    }
}
