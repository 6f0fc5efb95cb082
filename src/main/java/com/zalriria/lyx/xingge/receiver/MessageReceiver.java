/*
 * Runs when the push library reports a shown notification. It reads the message's type, stores the
 * message with the current time, and then broadcasts an action so that a listening screen reloads.
 */
package com.zalriria.lyx.xingge.receiver;

import android.content.Context;
import android.content.Intent;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushShowedResult;
import com.zalriria.lyx.utils.TGDateTime;
import com.zalriria.lyx.xingge.common.NotificationService;
import com.zalriria.lyx.xingge.po.XGNotification;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps each push message shown, then tells the message list to reload. The message's type is the
 * "type" of its custom content.
 */
public class MessageReceiver extends XGPushBaseReceiver {

    public static final String UPDATE_LISTVIEW_ACTION = "com.qq.xgdemo.activity.UPDATE_LISTVIEW";

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult message) {
        int type = 0;
        try {
            // optInt gives 0 when the key is missing or not a number; null or malformed content
            // throws and also leaves 0.
            type = new JSONObject(message.getCustomContent()).optInt("type");
        } catch (JSONException | NullPointerException e) {
            // no custom content: a plain message
        }
        // The message is saved before the broadcast, so a reload it triggers already finds the new
        // row.
        NotificationService.getInstance(context).save(new XGNotification(0, message.getMsgId(), message.getTitle(),
                message.getContent(), message.getActivity(), message.getNotificationActionType(), TGDateTime.Now(), type));
        // Any receiver registered for UPDATE_LISTVIEW_ACTION is told after each saved message.
        context.sendBroadcast(new Intent(UPDATE_LISTVIEW_ACTION));
    }
}
