// Stand-in for com.linsh.utilseverywhere.DateUtils (Utils-Everywhere, not served by Maven Central).
package com.linsh.utilseverywhere;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {
    /** The day of a time, as yyyy-MM-dd. */
    public static String getDateStr(long millis) {
        return format(millis, "yyyy-MM-dd");
    }

    /** Day and time of day, as yyyy-MM-dd HH:mm:ss. */
    public static String getDateTimeStr(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm:ss");
    }

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(millis);
    }

    /** The time in millis, or -1 when the text does not fit the pattern. */
    public static long parse(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}
