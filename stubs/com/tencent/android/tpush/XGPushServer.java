// Stand-in for Tencent XG push (com.tencent.android.tpush): what XG's push service does when a
// notification for the app arrives, for a run to deliver one. The notification goes to the app's
// notification callback, or is shown; then the app's XGPushBaseReceiver hears that it was shown.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;

public class XGPushServer {
    private static long nextMsgId = 1;

    public static void pushNotification(Context context, String title, String content, String customContent) {
        long msgId = nextMsgId++;
        XGNotifaction notifaction = new XGNotifaction(context, (int) msgId, title, content, customContent);
        XGPushNotifactionCallback callback = XGPushManager.getNotifactionCallback();
        if (callback != null) {
            callback.handleNotify(notifaction);
        } else {
            notifaction.doNotify();
        }
        context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(context.getPackageName())
                .putExtra("msgId", msgId).putExtra("title", title).putExtra("content", content)
                .putExtra("customContent", customContent).putExtra("actionType", 1));
    }
}
