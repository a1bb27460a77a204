package reactive;

/**
 * Starts one GATT operation and later reports its outcome to the sink.
 */
public interface WriteCallback {
    void write(WriteSink sink) throws Exception;
}
