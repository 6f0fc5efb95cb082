// Stand-in for Tencent XG push (com.tencent.android.tpush): registration and the notification hook.
package com.tencent.android.tpush;

public class XGPushManager {
    private static XGPushNotifactionCallback notifactionCallback;

    public static void setNotifactionCallback(XGPushNotifactionCallback callback) {
        notifactionCallback = callback;
    }
}
