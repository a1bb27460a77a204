package app.callbacks;

import androidx.arch.core.util.Function;

import kotlin.jvm.functions.Function1;

/**
 * The timeout level of the low-voltage step as text; the same text as the keypad-wide screen.
 */
public final class MaxLevelFormatter implements Function<Integer, String>, Function1<Integer, String> {

    public static final MaxLevelFormatter INSTANCE = new MaxLevelFormatter();

    @Override
    public String apply(Integer level) {
        return (String) ValueFormatter.LEVEL_FORMATTER.apply(level);
    }

    // Transformations.map takes a Kotlin function.
    @Override
    public String invoke(Integer level) {
        return apply(level);
    }
}
