/*
 * Maps a zero-based position to a label in steps of ten: 0 gives "10%", 4 gives "50%".
 */
package app.base;

import androidx.arch.core.util.Function;

public final class PercentFormatter implements Function<Integer, String> {

    /**
     * FIRST and SECOND behave identically.
     */
    public static final PercentFormatter FIRST = new PercentFormatter();
    public static final PercentFormatter SECOND = new PercentFormatter();

    @Override
    public final String apply(Integer position) { return (position + 1) * 10 + "%"; }
}
