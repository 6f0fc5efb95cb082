// Stand-in for Tencent XG push (com.tencent.android.tpush): the push service's message manager,
// as far as the app's copy of its ReportTask calls it. Reports go to the log.
package com.tencent.android.tpush.service.b;

import android.content.Context;
import android.util.Log;

public class a {

    /** Reports the messages received so far; a null list means all of them. */
    public static void access$7500(a manager, Context context, Object messages) {
        Log.i("MessageManager", "report received messages: " + (messages == null ? "all" : messages));
    }

    /** Reports the messages received since the time given; -1 means since the last report. */
    public static void access$7700(a manager, Context context, long since) {
        Log.i("MessageManager", "report messages since " + since);
    }
}
