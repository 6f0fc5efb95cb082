// Stand-in for Tencent XG push (com.tencent.android.tpush), which is not served and needs XG's
// servers: the device's push token and the debug switch.
package com.tencent.android.tpush;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class XGPushConfig {
    private static final String TOKEN = UUID.randomUUID().toString().replace("-", "");

    /** The same token for the whole process; the context is not used. */
    public static String getToken(Context context) {
        // New each run here; XG's device token persists across runs.
        return TOKEN;
    }

    public static void enableDebug(Context context, boolean debug) {
        Log.i("XGPushConfig", "debug " + debug);
    }
}
