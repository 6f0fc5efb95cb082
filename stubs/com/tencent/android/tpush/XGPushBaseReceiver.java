// Stand-in for Tencent XG push (com.tencent.android.tpush): the app's receiver of what the push
// service does for it; the app declares its subclass in its manifest.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";

    /**
     * Only this callback here; XG's receiver also declares registration, tag, text-message and
     * click callbacks.
     */
    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult message);

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (ACTION_FEEDBACK.equals(intent.getAction())) {
            onNotifactionShowedResult(context, new XGPushShowedResult(intent.getLongExtra("msgId", 0),
                    intent.getStringExtra("title"), intent.getStringExtra("content"), intent.getStringExtra("customContent"),
                    intent.getStringExtra("activity"), intent.getIntExtra("actionType", 0)));
        }
    }
}
