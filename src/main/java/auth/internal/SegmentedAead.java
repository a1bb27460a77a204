/*
 * Authenticated decryption that pairs a segment cipher with a MAC check, using a tag length fixed
 * at construction.
 */
package auth.internal;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

/**
 * Checks the trailing tag over the associated data, the ciphertext and the associated data's
 * length in bits as eight bytes, then decrypts the ciphertext.
 */
public final class SegmentedAead implements Aead {

  public final SegmentCipher cipher;
  public final MacVerifier tagCipher;
  public final int tagLength;

  public SegmentedAead(SegmentCipher cipher, MacVerifier tagCipher, int tagLength) {
    this.cipher = cipher;
    this.tagCipher = tagCipher;
    this.tagLength = tagLength;
  }

  @Override
  public byte[] encrypt(byte[] plaintext, byte[] associatedData)
      throws GeneralSecurityException {
    throw null;
  }

  @Override
  public byte[] decrypt(byte[] ciphertext, byte[] associatedData)
      throws GeneralSecurityException {
    // A ciphertext exactly tagLength bytes long passes this check and yields an empty segment.
    if (ciphertext.length < tagLength) {
      throw new GeneralSecurityException("ciphertext too short");
    }
    // With tagLength 16 and 48 input bytes, bytes 0 to 31 are the segment and bytes 32 to 47 are
    // the tag.
    byte[] encryptedSegment = Arrays.copyOfRange(ciphertext, 0, ciphertext.length - tagLength);
    byte[] tag =
        Arrays.copyOfRange(ciphertext, ciphertext.length - tagLength, ciphertext.length);
    // ByteBuffer writes big-endian by default, so 5 bytes of associated data give the value 40,
    // written as eight bytes.
    byte[] aad = Bytes.concat(
        associatedData,
        encryptedSegment,
        Arrays.copyOf(ByteBuffer.allocate(Long.SIZE / 8).putLong(8L * associatedData.length).array(), Long.SIZE / 8));
    // The check runs before decryption, so the cipher is reached only if verifyMac returns
    // normally.
    tagCipher.verifyMac(tag, aad);
    return cipher.decrypt(encryptedSegment);
  }
}
