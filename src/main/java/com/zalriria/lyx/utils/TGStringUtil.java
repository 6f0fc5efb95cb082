/*
 * Formats epoch milliseconds as "yyyy-MM-dd HH:mm:ss" in the default locale and time zone; both
 * methods return the same text.
 */
package com.zalriria.lyx.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TGStringUtil {

    public static String getTimeFormatStr(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }

    public static String getTimeFormate(long millis) {
        return getTimeFormatStr(millis);
    }
}
