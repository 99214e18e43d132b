/*
 * Encrypts with a Base64 X.509 public key and decrypts with a Base64 PKCS#8 private key. Both
 * directions split the data into chunks that fit one RSA operation and concatenate the results.
 */
package com.utils.rsa;

import java.io.ByteArrayOutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/** RSA (PKCS#1 v1.5 padding, in blocks) with Base64 keys: X.509 public keys, PKCS#8 private keys. */
public class RsaUtils {
    private static final String CIPHER = "RSA/ECB/PKCS1Padding";

    public static byte[] encryptByPublicKey(byte[] data, String publicKey) {
        try {
            RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64Utils.decode(publicKey)));
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // PKCS#1 v1.5 padding takes 11 bytes, so a 1024-bit key encrypts at most 128 - 11 =
            // 117 bytes per block. For example, 300 bytes become blocks of 117, 117 and 66, giving
            // 3 × 128 = 384 bytes of output.
            return inBlocks(cipher, data, key.getModulus().bitLength() / 8 - 11);
        } catch (GeneralSecurityException e) {
            // Key and cipher errors come out unchecked here, whereas decryption declares them.
            throw new IllegalStateException(e);
        }
    }

    public static byte[] decryptByPrivateKey(byte[] data, String privateKey) throws GeneralSecurityException {
        RSAPrivateKey key = (RSAPrivateKey) KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64Utils.decode(privateKey)));
        Cipher cipher = Cipher.getInstance(CIPHER);
        cipher.init(Cipher.DECRYPT_MODE, key);
        // Each ciphertext block is exactly the modulus length, 128 bytes for a 1024-bit key, so
        // the input is read in whole blocks of that size.
        return inBlocks(cipher, data, key.getModulus().bitLength() / 8);
    }

    private static byte[] inBlocks(Cipher cipher, byte[] data, int block) throws GeneralSecurityException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Empty data runs no block and yields an empty array; the last chunk is shortened to
        // whatever remains.
        for (int i = 0; i < data.length; i += block) {
            byte[] part = cipher.doFinal(data, i, Math.min(block, data.length - i));
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
