package com.evneren.miaomiaodai.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化 (ms since the epoch, local time)
 */
public class DateUtils {

    public static String showYMDTime(long time) {
        // A new formatter per call, because SimpleDateFormat keeps mutable state and is not
        // thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    public static String getYMDHMSTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    /** "yyyy-MM-dd..." -> ms; 0 if the text is no date. */
    public static long getTime(String date) {
        try {
            // Only the leading date is read. The text "2020-01-02 10:30" gives that day's local
            // midnight.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            // 0 is also the epoch, so callers cannot tell a failed parse from that instant.
            return 0;
        }
    }
}
