/*
 * Stand-in for the SHA1PRNG SecureRandom engine that CryptoUtils.CryptoProvider names: no served
 * package holds it, so each call is handed on to the JDK's own SHA1PRNG, which gives the same
 * bytes for the same seed when seeded before first use.
 */
package org.apache.harmony.security.provider.crypto;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.SecureRandomSpi;

public class SHA1PRNG_SecureRandomImpl extends SecureRandomSpi {
    private final SecureRandom random;

    public SHA1PRNG_SecureRandomImpl() throws NoSuchAlgorithmException, NoSuchProviderException {
        random = SecureRandom.getInstance("SHA1PRNG", "SUN");
    }

    @Override
    protected void engineSetSeed(byte[] seed) {
        random.setSeed(seed);
    }

    @Override
    protected void engineNextBytes(byte[] bytes) {
        random.nextBytes(bytes);
    }

    @Override
    protected byte[] engineGenerateSeed(int numBytes) {
        return random.generateSeed(numBytes);
    }
}
