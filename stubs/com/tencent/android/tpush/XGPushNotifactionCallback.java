// Stand-in for Tencent XG push (com.tencent.android.tpush): the app's hook on each notification.
package com.tencent.android.tpush;

public interface XGPushNotifactionCallback {
    void handleNotify(XGNotifaction notifaction);
}
