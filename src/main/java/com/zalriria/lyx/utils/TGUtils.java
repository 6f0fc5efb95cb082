/*
 * Holds one shared Gson that leaves out RealmObject's own fields, plus helpers for map-to-JSON
 * text and file length. Another helper finds a process name by pid through ActivityManager.
 * getCurrentProcessName passes this process's pid to getProcessName.
 */
package com.zalriria.lyx.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.realm.RealmObject;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

public class TGUtils {

    // Skips the fields that Realm keeps in RealmObject, so models parse like plain objects.
    private static final Gson GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            // Only fields declared on RealmObject itself are skipped; fields of the model
            // subclasses are still read and written.
            return f.getDeclaringClass().equals(RealmObject.class);
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    /**
     * The same instance is returned every time, and a Gson instance can be shared across threads.
     */
    public static Gson defaultGson() {
        return GSON;
    }

    /** The map as JSON object text; null values are kept. */
    public static String mapToJson(Map<String, Object> map) {
        return new JSONObject(map).toString();
    }

    public static long getFileSize(File f) throws Exception {
        // File.length gives 0 for a missing file instead of failing.
        return f.length();
    }

    public static String getCurrentProcessName(Context ctx) {
        return getProcessName(ctx, android.os.Process.myPid());
    }

    /** The name of the process with that pid, or null when it is not one of this app's. */
    public static String getProcessName(Context ctx, int pid) {
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the processes the system reports for this app are searched, and the first one with
        // a matching pid is returned.
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
}
