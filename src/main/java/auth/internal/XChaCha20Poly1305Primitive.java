/*
 * Decrypts with a new ChaChaAead built on each call from the key passed in, once that key's length
 * has been checked.
 */
package auth.internal;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

/**
 * Decrypts with a 32-byte key using {@link ChaChaAead}.
 */
public final class XChaCha20Poly1305Primitive implements AeadCipher {
  static final int KEY_LEN = 32;

  @Override
  public int getKeySize() {
    return KEY_LEN;
  }

  @Override
  public byte[] decrypt(byte[] key, byte[] nonce, byte[] ciphertext, byte[] aad)
      throws GeneralSecurityException {
    if (key.length != KEY_LEN) {
      throw new InvalidAlgorithmParameterException("Unexpected key length: " + KEY_LEN);
    }
    // ByteBuffer.wrap shares the ciphertext array rather than copying it.
    return new ChaChaAead(key).decrypt(ByteBuffer.wrap(ciphertext), nonce, aad);
  }

  @Override
  public byte[] getKey() {
    // Returns the constant CipherConstants.AEAD_ID; the class keeps no key of its own.
    return CipherConstants.AEAD_ID;
  }
}
