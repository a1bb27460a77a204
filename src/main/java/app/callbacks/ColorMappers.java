package app.callbacks;

import androidx.arch.core.util.Function;

import kotlin.jvm.functions.Function1;

import app.base.PercentFormatter;
import app.device.RockLight;
import io.reactivex.functions.Consumer;

/**
 * Mappers of the rock-light bindings and the error sink of the share-code upload.
 */
public final class ColorMappers implements Function<Object, Object>, Function1, Consumer<Throwable> {

    /** The speed bar position as the same percent text as the brightness bar. */
    public static final ColorMappers SPEED_LABEL = new ColorMappers(0);
    /** Whether the light is enabled. */
    public static final ColorMappers DIVIDER_FIVE_STATE = new ColorMappers(1);
    /** Drops errors. */
    public static final ColorMappers DEFAULT_HANDLER = new ColorMappers(3);

    public final int kind;

    public ColorMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0:
                return PercentFormatter.FIRST.apply((Integer) value);
            default:
                return value != null && ((RockLight) value).enabled;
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
