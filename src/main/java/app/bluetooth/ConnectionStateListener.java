package app.bluetooth;

/**
 * Hears the connection state of a BleDevice: 1 disconnected, 2 connecting, 3 connected, 4
 * disconnecting.
 */
public interface ConnectionStateListener {
    void onStateChanged(int state);
}
