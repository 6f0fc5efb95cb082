/*
 * Formats the current time and parses text in two fixed layouts, both in the device's default
 * locale.
 */
package com.zalriria.lyx.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TGDateTime {

    public static String Now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /** Reads "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd"; text in neither form gives the epoch. */
    public static Date ToDate(String s) {
        // The full layout is tried first; date-only text fails it and is read by the second, while
        // null throws in both and ends at the epoch.
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(s);
            } catch (ParseException | NullPointerException e) {
                // try the next form
            }
        }
        return new Date(0);
    }
}
