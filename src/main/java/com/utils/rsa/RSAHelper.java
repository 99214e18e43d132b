package com.utils.rsa;

/** The shell's RSAHelper: the same encryption as the app's, by calling it. */
public class RSAHelper {

    /**
     * Only delegates; any exception from the app's helper passes through unchanged.
     */
    public static String getRSAData(String data) throws Exception {
        return com.evneren.miaomiaodai.utils.RSAHelper.getRSAData(data);
    }
}
