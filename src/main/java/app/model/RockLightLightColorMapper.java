package app.model;

import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.arch.core.util.Function;

import kotlin.jvm.functions.Function1;

import app.device.RockLight;
import app.rocklight.ColorMode;
import io.reactivex.functions.Consumer;

import com.zennolia.projectx.ui.rock_light.RockLightLightViewModel;

/**
 * Callbacks of the rock-light light screen. Kind 1 stores a loaded light, kind 3 maps a light to
 * the tint of its colour, kinds 0 and 4 post an error's message.
 */
public final class RockLightLightColorMapper implements Function<Object, Object>, Function1, Consumer<Object> {
    public final RockLightLightViewModel viewModel;
    public final int kind;

    public RockLightLightColorMapper(RockLightLightViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        RockLight light = (RockLight) value;
        if (light == null || light.color == null) {
            return null;
        }
        return ColorStateList.valueOf(toColor(light.color));
    }

    @Override
    public void accept(Object value) {
        if (kind == 1) {
            viewModel.eventState.setValue((RockLight) value);
        } else {
            viewModel.messageEvent.post(((Throwable) value).getMessage());
        }
    }

    /**
     * The inverse of the colour picker's mapping: index = hue step (30 degrees) * 4 + saturation
     * step (saturation 1 - step / 5); COLOR_48 is white.
     */
    public static int toColor(ColorMode mode) {
        if (mode == ColorMode.COLOR_48) {
            return Color.WHITE;
        }
        int index = mode.ordinal();
        return Color.HSVToColor(new float[]{(index / 4) * 30f, 1f - (index % 4) / 5f, 1f});
    }

    // Transformations.map takes a Kotlin function.
    @Override
    public Object invoke(Object value) {
        return apply(value);
    }
}
