package app.callbacks;

import androidx.arch.core.util.Function;

import kotlin.jvm.functions.Function1;

import java.util.Locale;

import app.device.RockLight;
import app.host.DisplayValueMapper;

/**
 * Formatters and flags of the step and rock-light bindings. The kind picks the role.
 */
public final class ValueFormatter implements Function<Object, Object>, Function1, io.reactivex.functions.Consumer<Object> {

    /** Warning threshold bar position to its voltage text, as DisplayValueMapper shows it ("12.2v"). */
    public static final ValueFormatter INSTANCE = new ValueFormatter(0);
    /** Timeout bar position to minutes: the device gets (level + 2) * 6 seconds. */
    public static final ValueFormatter LEVEL_FORMATTER = new ValueFormatter(1);
    /** Whether the light plays with sound on an enabled LED (cycle, prism and scan rows usable). */
    public static final ValueFormatter EFFECTS_AVAILABLE = new ValueFormatter(2);
    /** Whether the light has a selection (some LED selected, inverted, or a secondary effect). */
    public static final ValueFormatter DIVIDER_TWO_STATE = new ValueFormatter(3);
    /** Error handler of a write that may fail (the trigger's glow): the failure is logged, not thrown. */
    public static final ValueFormatter ALTERNATE = new ValueFormatter(4);

    public final int kind;

    public ValueFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0:
                return DisplayValueMapper.VOLTAGE_FORMATTER.apply(value);
            case 1:
                return String.format(Locale.US, "%.1fmin", ((Integer) value + 2) * 6 / 60.0d);
            case 2:
                return value != null && ((RockLight) value).hasActiveLed();
            default:
                return value != null && ((RockLight) value).hasSelection();
        }
    }

    @Override
    public void accept(Object error) {
        android.util.Log.w("ValueFormatter", (Throwable) error);
    }

    // Transformations.map takes a Kotlin function.
    @Override
    public Object invoke(Object value) {
        return apply(value);
    }
}
