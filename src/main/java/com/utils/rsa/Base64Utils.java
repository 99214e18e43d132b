package com.utils.rsa;

import android.util.Base64;

/** Standard Base64 for the shell's RSA module: one line out, whitespace tolerated in. */
public class Base64Utils {

    public static String encode(byte[] data) {
        // NO_WRAP gives one line with no breaks: a 128-byte block encodes to 172 characters.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
