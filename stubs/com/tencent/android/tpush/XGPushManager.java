// Stand-in for Tencent XG push (com.tencent.android.tpush): registration, the notification hook,
// and the screens' start and stop.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;

public class XGPushManager {
    private static XGPushNotifactionCallback notifactionCallback;

    public static void setNotifactionCallback(XGPushNotifactionCallback callback) {
        notifactionCallback = callback;
    }

    static XGPushNotifactionCallback getNotifactionCallback() {
        return notifactionCallback;
    }

    /** Registers the device: the callback gets the token, once. */
    public static void registerPush(Context context, XGIOperateCallback callback) {
        // Answered at once on the calling thread here; XG answers later, after contacting its
        // servers.
        callback.onSuccess(XGPushConfig.getToken(context), 0);
    }

    /** The notification the activity was opened from; the notifications shown here open nothing, so null. */
    public static XGPushClickedResult onActivityStarted(Activity activity) {
        return null;
    }

    public static void onActivityStoped(Activity activity) {
    }
}
