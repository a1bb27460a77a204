package app.callbacks;

import androidx.arch.core.util.Function;

import kotlin.jvm.functions.Function1;

import app.base.PercentFormatter;
import app.device.RockLight;
import io.reactivex.functions.Consumer;
import model.RockLightMode;

/**
 * Mappers of the rock-light bindings and the error sink of the share-code upload.
 */
public final class ColorMappers implements Function<Object, Object>, Function1, Consumer<Throwable> {

    /** The speed bar position as the same percent text as the brightness bar. */
    public static final ColorMappers SPEED_LABEL = new ColorMappers(0);
    /** Whether the light is enabled. */
    public static final ColorMappers DIVIDER_FIVE_STATE = new ColorMappers(1);
    /** The mode shown for a light: its secondary effect when set, else its effect. */
    public static final ColorMappers TO_MODE = new ColorMappers(2);
    /** Drops errors. */
    public static final ColorMappers DEFAULT_HANDLER = new ColorMappers(3);
    public static final ColorMappers IGNORE = DEFAULT_HANDLER;

    public final int kind;

    public ColorMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0:
                return PercentFormatter.FIRST.apply((Integer) value);
            case 1:
                return value != null && ((RockLight) value).enabled;
            default:
                RockLight light = (RockLight) value;
                RockLightMode mode = light.secondaryEffect != null ? light.secondaryEffect : light.effect;
                return mode;
        }
    }

    @Override
    public void accept(Throwable error) {
    }

    // Transformations.map takes a Kotlin function.
    @Override
    public Object invoke(Object value) {
        return apply(value);
    }
}
