package app.ble.registry;

/**
 * Per-family payload cipher: frames are encrypted before they are written and decrypted when they
 * arrive.
 */
public interface ByteTransformer {
    byte[] encrypt(byte[] data);

    byte[] decrypt(byte[] data);
}
