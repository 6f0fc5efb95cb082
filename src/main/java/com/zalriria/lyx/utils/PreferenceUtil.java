/*
 * Each call opens the named preferences file in private mode and reads or writes one key. Callers
 * pass the file and the key every time and never hold a SharedPreferences object.
 */
package com.zalriria.lyx.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed reads and writes of one value in a named preferences file.
 */
public class PreferenceUtil {

    private static SharedPreferences prefs(Context c, String file) {
        return c.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static int getInt(Context c, String file, String key, int def) {
        return prefs(c, file).getInt(key, def);
    }

    public static void putInt(Context c, String file, String key, int v) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value, but the write reports no success or failure.
        prefs(c, file).edit().putInt(key, v).apply();
    }

    /**
     * A missing key reads as 0 here, as false in getBoolean and as null in getString; only getInt
     * takes a default from the caller.
     */
    public static long getLong(Context c, String file, String key) {
        return prefs(c, file).getLong(key, 0);
    }

    public static void putLong(Context c, String file, String key, long v) {
        prefs(c, file).edit().putLong(key, v).apply();
    }

    public static boolean getBoolean(Context c, String file, String key) {
        return prefs(c, file).getBoolean(key, false);
    }

    public static void putBoolean(Context c, String file, String key, boolean v) {
        prefs(c, file).edit().putBoolean(key, v).apply();
    }

    public static String getString(Context c, String file, String key) {
        return prefs(c, file).getString(key, null);
    }

    public static void putString(Context c, String file, String key, String v) {
        prefs(c, file).edit().putString(key, v).apply();
    }
}
