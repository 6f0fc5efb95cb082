/*
 * Caches a user's messages in Realm. userMessage pulls the user's list from the server and inserts
 * it, and messageInfo upserts one message. getMessage and fetchLocal read messages back by message
 * id or by receiver.
 */
package com.zalriria.lyx.cache;

import com.zalriria.lyx.http.TGHttpClient;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.model.TGMessage;
import com.zalriria.lyx.utils.TGAppHelper;
import com.zalriria.lyx.utils.TGUtils;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class TGMessageCache {
    private static final String TAG = TGMessageCache.class.getSimpleName();
    private TGMessageCache() {
    }
    public static TGMessageCache shareInstance = new TGMessageCache();

    /**
     * Returns the first row with that msgId, or null when none is stored.
     */
    public TGMessage getMessage(String msgId) {
        return TGAppHelper.RealmDB().where(TGMessage.class).equalTo("msgId", msgId).findFirst();
    }

    /**
     * Messages belong to a user through the receiver field and are sorted by date, newest first.
     */
    public RealmResults<TGMessage> fetchLocal(String userId){
        RealmResults<TGMessage> results = TGAppHelper.RealmDB().where(TGMessage.class).equalTo("receiver",userId).findAllSorted("date", Sort.DESCENDING);
        return results;
    }

    /**
     * Rows are inserted with createObjectFromJson and stamped with the user id as receiver, which
     * is the field fetchLocal filters on. The handler gets the local list for any status, with an
     * empty message.
     */
    public void userMessage(final String userId,final TGResponseHandler<List<TGMessage>> handler ){
        TGHttpClient.shareInstance.userMessage(userId, new TGResponseHandler<String>() {
            @Override
            public void onComplete(int statusCode, String msg, String data) {
                if (statusCode == 0) {
                    List jsonList = TGUtils.defaultGson().fromJson(data, List.class);
                    TGAppHelper.RealmDB().beginTransaction();
                    for (Object json : jsonList) {
                        TGMessage tmp = TGAppHelper.RealmDB().createObjectFromJson(TGMessage.class, (String) json);
                        tmp.setReceiver(userId);
                    }
                    TGAppHelper.RealmDB().commitTransaction();
                }
                RealmResults<TGMessage> results = fetchLocal(userId);
                handler.onComplete(statusCode,"",results);
            }
        });
    }


    /**
     * On status 0 the reply is upserted and the handler gets the managed Realm object; otherwise
     * it gets the server message and null.
     */
    public void messageInfo(String msgId, final TGResponseHandler<TGMessage> handler) {
        TGHttpClient.shareInstance.messageInfo(msgId, new TGResponseHandler<String>() {
            @Override
            public void onComplete(int statusCode, String msg, String data) {
                if (statusCode == 0) {
                    TGAppHelper.RealmDB().beginTransaction();
                    TGMessage tmp = TGAppHelper.RealmDB().createOrUpdateObjectFromJson(TGMessage.class, data);
                    TGAppHelper.RealmDB().commitTransaction();

                    handler.onComplete(statusCode,"",tmp);
                } else
                    handler.onComplete(statusCode, msg, null);
            }
        });
    }

}
