/*
 * Turns a hex string into bytes, decrypts them with an AES key derived from a secret string, and
 * returns the plaintext as a string. decrypt drives the chain: the secret's bytes seed a SHA1PRNG
 * from the nested CryptoProvider, that generator feeds a 128-bit AES key generator, and the
 * resulting key initializes the decrypting cipher.
 */
package com.elrivik.core;

import java.security.Provider;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Helper utility to decrypt AES data
 */
public class CryptoUtils {
    public static String version = "1.4.7";
    /**
     * Method to decrypt the hex encoded input to string
     * @param secret seed used to derive the AES key
     * @param input hex encoded cipher text
     * @return the decrypted text
     * @throws Exception if the key derivation or decryption fails
     */
    public static String decrypt(String secret, String input) throws Exception {
        byte [] bytes = secret.getBytes();
        byte[] derivedKey = deriveKey(bytes);
        byte[] dataToDecrypt = hexToBytes(input);
        byte[] rawByteData = aesDecrypt(derivedKey, dataToDecrypt);
        return new String(rawByteData);
    }

    /* Method to derive a 128 bit AES key from the seed bytes */
    private static byte[] deriveKey(byte[] secretKeyBytes) throws Exception {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        // The explicit provider selects the SHA1PRNG registered by CryptoProvider instead of
        // whatever the platform would pick.
        SecureRandom sr = SecureRandom.getInstance("SHA1PRNG",new CryptoProvider());
        // The seed is set before kgen.init draws from the generator, which is what makes the key
        // depend on the secret bytes.
        sr.setSeed(secretKeyBytes);
        kgen.init(128, sr);
        SecretKey skey = kgen.generateKey();
        return skey.getEncoded();
    }

    private static byte[] aesDecrypt(byte[] derivedKey, byte[] bytesToDecrypt) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(derivedKey, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        return cipher.doFinal(bytesToDecrypt);
    }

    /* Method to get byte array of hex encoded string */
    public static byte[] hexToBytes(String hex) {
        // Reads two hex digits per byte: "0aff" gives size 2 and bytes 0x0a and 0xff, the latter
        // stored as -1 by byteValue. An odd trailing digit is ignored, an empty string gives an
        // empty array, and a non-hex pair throws NumberFormatException.
        int size = hex.length()/2;
        byte[] data = new byte[size];
        for(int i=0;i<size;i++) {
          int hexval = 2*i;
          data[i] = Integer.valueOf(hex.substring(hexval , hexval + 2), 16).byteValue();
        }
        return data;
    }
    public static class CryptoProvider extends Provider {

        /**
         * Creates a Provider and puts parameters
         */
        public CryptoProvider() {
            super("Crypto", 1.0, "HARMONY (SHA1 digest; SecureRandom; SHA1withDSA signature)");
            put("SecureRandom.SHA1PRNG",
                    "org.apache.harmony.security.provider.crypto.SHA1PRNG_SecureRandomImpl");
            put("SecureRandom.SHA1PRNG ImplementedIn", "Software");
        }
    }
}
