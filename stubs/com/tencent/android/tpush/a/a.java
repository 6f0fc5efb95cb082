// Stand-in for Tencent XG push (com.tencent.android.tpush): its logger.
package com.tencent.android.tpush.a;

import android.util.Log;

public class a {

    /** Logs a warning. */
    public static void h(String tag, String msg) {
        Log.w(tag, msg);
    }
}
