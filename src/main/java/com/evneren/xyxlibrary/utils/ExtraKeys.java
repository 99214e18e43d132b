package com.evneren.xyxlibrary.utils;

/**
 * The type Extra keys.
 */
public class ExtraKeys {
    /**
     * The constant CODETYPE_REGISTER.
     */
    public final static String CODETYPE_REGISTER = "0";
    /**
     * The constant CODETYPE_FROGETPWD.
     */
    public final static String CODETYPE_FROGETPWD = "1";

    /**
     * The constant BUNDLE_EXTRA.
     */
    public final static String BUNDLE_EXTRA = "bundle_extra";
    /**
     * The intentd KeyType1.
     */
    public final static int KeyType1 = 1;
    /**
     * The intentd KeyType2.
     */
    public final static int KeyType2 = 2;
    /**
     * The intentd KeyType3.
     */
    public final static int KeyType3 = 3;
    /**
     * The intentd KeyType4.
     */
    public final static int KeyType4 = 4;

    /**
     * The format key msg1.
     */
    public final static String Key_Msg1 = "msg1";

    /**
     * The format key msg2.
     */
    public final static String Key_Msg2 = "msg2";

    /**
     * The format key msg3.
     */
    public final static String Key_Msg3 = "msg3";

    /**
     * The format key msg4.
     */
    public final static String Key_Msg4 = "msg4";

    /**
     * The format key msg5.
     */
    public final static String Key_Msg5 = "msg5";
}
