/*
 * Holds shared, stateless callbacks whose behavior is picked by an integer kind. Kind 0 turns an
 * integer reading into a volt label. Every other kind returns an already-completed Completable
 * from apply, and accept does nothing for any kind, so the error-sink constants only swallow what
 * they receive.
 */
package app.host;

import androidx.arch.core.util.Function;

import io.reactivex.Completable;

import util.function.ThrowingConsumer;
import util.function.ThrowingFunction;

public final class DisplayValueMapper implements Function, ThrowingFunction, ThrowingConsumer {
    public static final DisplayValueMapper DEVICE_STATE_MAPPER;
    public static final DisplayValueMapper ERROR_SINK_ONE = new DisplayValueMapper(2);
    public static final DisplayValueMapper ERROR_SINK_THREE = new DisplayValueMapper(4);
    public static final DisplayValueMapper ERROR_SINK_TWO = new DisplayValueMapper(3);
    public static final DisplayValueMapper VOLTAGE_FORMATTER = new DisplayValueMapper(0);
    public final int kind;

    static {
        // Kind 1 falls to the default branch of apply, so this constant maps any input to a
        // completed Completable.
        DisplayValueMapper displayValueMapper = new DisplayValueMapper(1);
        DEVICE_STATE_MAPPER = displayValueMapper;
    }

    public DisplayValueMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder();
                // Scales by a tenth and adds 10: an input of 20 gives 2.0 + 10.0 = 12.0, printed
                // as "12.0v". The cast throws ClassCastException if the input is not an Integer.
                sb.append(((double) (((Integer) obj).intValue() * 0.1d)) + 10.0d);
                sb.append("v");
                return sb.toString();
            default:
                // Every kind other than 0, including the error-sink constants, ends up here if
                // apply is called.
                return Completable.complete();
        }
    }

    @Override
    public final void accept(Object obj) {
        // Errors are ignored.
        switch (this.kind) {
            case 2:
                return;
            case 3:
                return;
            default:
                return;
        }
    }
}
