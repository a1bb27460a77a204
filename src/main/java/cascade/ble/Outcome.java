package cascade.ble;

/**
 * The app's own outcome of a device operation: either a value or the error that stopped it.
 */
public final class Outcome {
    public final Object error;
    public final Object value;

    private Outcome(Throwable error, Object value) {
        this.error = error;
        this.value = value;
    }

    public static Outcome success(Object value) {
        return new Outcome(null, value);
    }

    public static Outcome failure(Throwable error) {
        return new Outcome(error, null);
    }
}
