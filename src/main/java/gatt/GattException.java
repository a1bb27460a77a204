package gatt;

/**
 * A Bluetooth GATT operation failed: bad status, missing service or characteristic, lost link.
 */
public class GattException extends Exception {
    public GattException(String message) {
        super(message);
    }
}
