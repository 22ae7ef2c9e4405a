/*
 * Wraps SimpleDateFormat for two jobs: parsing text with a pattern the caller gives, and turning a
 * fixed-pattern timestamp into a relative label through Android's DateUtils.
 */
package com.talberen.mcpecenter.texture.Utils;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Parses times in the default locale and time zone, the ones NewsFragment formats its day labels
 * with.
 */
public class TimeParse {
    /**
     * Returns null when text does not match pattern.
     */
    public static Date format(String text, String pattern) {
        try {
            // A new formatter is made on each call, so no formatter is shared between threads.
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * For a yyyy-MM-dd HH:mm:ss time, gives text such as "5 minutes ago" or "2 days ago"; a time
     * more than a week back is given as its date, such as "Jun 20, 2024".
     */
    public static CharSequence getTimeAgo(String time) throws ParseException {
        // Unlike format, a mismatch here throws ParseException to the caller instead of returning
        // null. MINUTE_IN_MILLIS makes minutes the smallest unit shown.
        long then = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        return DateUtils.getRelativeTimeSpanString(then, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
    }
}
