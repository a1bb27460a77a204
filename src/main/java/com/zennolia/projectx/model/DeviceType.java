/*
 * Pairs each device kind with a label string resource and an icon drawable resource, and resolves
 * the label text for a context. SWITCH_BOXES and GHOST_BOX share the same icon drawable and differ
 * only in label.
 */
package com.zennolia.projectx.model;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.zennolia.projectx.ih.R;

import java.util.Objects;

public enum DeviceType {

    HEADLIGHT(R.string.label_headlight_upper, R.drawable.selector_optx),
    ROCK_LIGHT(R.string.label_rock_light_upper, R.drawable.selector_rox),
    SWITCH_BOXES(R.string.label_ghost_box_system_upper, R.drawable.selector_evdedor),
    GHOST_BOX(R.string.label_ghost_box, R.drawable.selector_evdedor),
    KEYPAD_WITH_GHOST_BOX(R.string.label_keypad_with_ghost_box_upper, R.drawable.selector_keypad_with_ghost_box),
    GHOST_BOX_CONTROLLER(R.string.label_ghost_box_controller_upper, R.drawable.selector_evdedor_controller);

    @StringRes
    public final int labelRes;

    @DrawableRes
    public final int iconRes;

    DeviceType(@StringRes int labelRes, @DrawableRes int iconRes) {
        this.labelRes = labelRes;
        this.iconRes = iconRes;
    }

    /**
     * A null context throws NullPointerException with the message context is null before the
     * string lookup.
     */
    public String getLabel(final Context context) {
        Objects.requireNonNull(context, "context is null");
        return context.getString(labelRes);
    }
}
