/*
 * Static formatting and checks on numbers and strings. Each method that takes a string throws
 * NullPointerException when that string is null.
 */
package com.evneren.miaomiaodai.utils;

import java.util.Locale;

/**
 * 字符串格式化与校验
 */
public class StringUtils {

    /** 470 -> "470.00" */
    public static String double2Two(double d) {
        // Locale.US keeps '.' as the decimal separator whatever the device locale.
        return String.format(Locale.US, "%.2f", d);
    }

    /** 470.6 -> "471" */
    public static String double2Zheng(double d) {
        return String.format(Locale.US, "%.0f", d);
    }

    /** The last n characters. */
    public static String lastNumbShow(String s, int n) {
        // With n = 4, "6222021234" gives "1234"; a string of n or fewer characters comes back
        // whole.
        return s.length() <= n ? s : s.substring(s.length() - n);
    }

    public static boolean isMobileNO(String mobile) {
        // Matches exactly eleven digits: a 1, then a digit from 3 to 9, then nine more. Spaces or
        // a +86 prefix fail the match.
        return mobile.matches("^1[3-9]\\d{9}$");
    }

    /** The first before and last after characters with count stars between, e.g. 138****1234. */
    public static String secureShow(String s, int before, int after, int count) {
        // secureShow("13812341234", 3, 4, 4) gives "138" + "****" + "1234"; the number of stars is
        // independent of how many characters are hidden. Strings shorter than before + after are
        // returned unmasked.
        if (s.length() < before + after) {
            return s;
        }
        StringBuilder sb = new StringBuilder(s.substring(0, before));
        for (int i = 0; i < count; i++) {
            sb.append('*');
        }
        return sb.append(s.substring(s.length() - after)).toString();
    }
}
