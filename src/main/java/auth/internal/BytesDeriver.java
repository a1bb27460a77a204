package auth.internal;

import java.security.GeneralSecurityException;

/** Derives bytes from given input data. */
public interface BytesDeriver {

  /**
   * Derives and returns bytes for a given input data.
   *
   * @param inputData source data for the derivation
   * @param outputSize the size of the returned derived data
   */
  byte[] derive(final byte[] inputData, final int outputSize) throws GeneralSecurityException;
}
