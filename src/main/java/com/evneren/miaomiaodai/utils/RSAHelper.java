/*
 * Encrypts a string with the embedded RSA public key. The key is decoded from Base64 and parsed as
 * X.509, the text's UTF-8 bytes are encrypted with PKCS#1 v1.5 padding, and the ciphertext is
 * Base64-encoded.
 */
package com.evneren.miaomiaodai.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts text for the server with its RSA public key; the result is Base64.
 */
public class RSAHelper {

    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC+nbQvrMMOTIoK6nrZHvIIdt/7lk+UVz2FYusG35R600NbEsmmUvPP+5XorPb/J2JbaF7FUaqJPk9l6NBupOioecO+2EBFWHDWtt0O6NNRrP31p4FngbeW8Q0Eiy/gsCWUmZxioC+nBgPm9iIajiBzd58lsQOqNOdylg4hIR89DwIDAQAB";

    public static String getRSAData(String data) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.DEFAULT))));
        // PKCS#1 v1.5 accepts at most the key size in bytes minus 11 of input, so longer text
        // throws. The random padding makes each result differ for the same input, and NO_WRAP
        // keeps the output on one line.
        return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
