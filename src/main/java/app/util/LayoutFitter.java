/*
 * Scales view trees drawn for a reference screen to the current one. The constructor derives one
 * factor from the smaller side of both screens in dp. fit then walks a view and all its
 * descendants, multiplying fixed sizes, margins, paddings and text sizes by that factor.
 */
package app.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Fits layouts drawn for the reference screen (ScreenSpec) to this screen: sizes, margins,
 * paddings and text sizes are multiplied by scale, the ratio of this screen's width to the
 * reference width, both in density-independent units.
 */
public final class LayoutFitter {
    public final float scale;

    public LayoutFitter(Context context, int width, int height, int densityDpi) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Smaller reference side in dp: 1080 px at 480 dpi gives 1080 * 160 / 480 = 360 dp. A
        // screen whose smaller side is 411 dp then gets scale 411 / 360, about 1.14, and fit(100f)
        // returns 114.
        float referenceWidth = Math.min(width, height) * 160f / densityDpi;
        float screenWidth = Math.min(metrics.widthPixels, metrics.heightPixels) / metrics.density;
        scale = screenWidth / referenceWidth;
    }

    public int fit(float size) {
        return Math.round(size * scale);
    }

    public void attach(View view) {
        fit(view);
    }

    public void fit(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            // Only positive sizes are scaled, so MATCH_PARENT, WRAP_CONTENT and 0 keep their
            // meaning.
            if (params.width > 0) params.width = fit((float) params.width);
            if (params.height > 0) params.height = fit((float) params.height);
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.setMargins(fit((float) margins.leftMargin), fit((float) margins.topMargin),
                        fit((float) margins.rightMargin), fit((float) margins.bottomMargin));
            }
            view.setLayoutParams(params);
        }
        view.setPadding(fit((float) view.getPaddingLeft()), fit((float) view.getPaddingTop()),
                fit((float) view.getPaddingRight()), fit((float) view.getPaddingBottom()));
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // getTextSize is already in pixels, so the new size is set in pixels too. Each call
            // multiplies again, so a view fitted twice is scaled by scale squared.
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getTextSize() * scale);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) fit(group.getChildAt(i));
        }
    }
}
