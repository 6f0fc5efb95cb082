/*
 * Caches a vehicle's fault records in Realm and pages them from the server by creation time.
 * loadServerMore and loadServerLatest choose the cursor from the local newest-first list, and
 * vehicleFault writes the reply and returns the refreshed list.
 */
package com.zalriria.lyx.cache;

import com.zalriria.lyx.http.TGHttpClient;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.model.TGFault;
import com.zalriria.lyx.utils.TGAppHelper;
import com.zalriria.lyx.utils.TGLog;
import com.zalriria.lyx.utils.TGUtils;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class TGFaultCache {

    private static final String TAG = TGFaultCache.class.getSimpleName();

    private TGFaultCache() {
    }

    public static TGFaultCache shareInstance = new TGFaultCache();

    /**
     * With local rows created at 300, 200 and 100, last() is 100 and the request is (0, 100); an
     * empty cache uses the current time.
     */
    public void loadServerMore(final String vid, final TGResponseHandler<List<TGFault>> handler) {
        if (handler == null) {
            TGLog.error(TAG, "lastPatch:handler is null");
            return;
        }
        RealmResults<TGFault> results = fetchLocal(vid);
        long cursorLast = System.currentTimeMillis();
        if (!results.isEmpty()) cursorLast = results.last().getCreated();
        vehicleFault(vid, 0, cursorLast, handler);
    }

    /**
     * With rows at 300, 200 and 100, first() is 300 and the request is (300, 0).
     */
    public void loadServerLatest(final String vid, final TGResponseHandler<List<TGFault>> handler) {
        if (handler == null) {
            TGLog.error(TAG, "latestPatch:handler is null");
            return;
        }
        RealmResults<TGFault> results = fetchLocal(vid);
        // one week back
        long cursorNext = System.currentTimeMillis() - 604800000L;
        if (!results.isEmpty()) cursorNext = results.first().getCreated();
        vehicleFault(vid, cursorNext, 0, handler);
    }

    public RealmResults<TGFault> fetchLocal(String vehicleId) {
        RealmResults<TGFault> results = TGAppHelper.RealmDB().where(TGFault.class).equalTo("vehicleId", vehicleId).findAllSorted("created", Sort.DESCENDING);
        return results;
    }

    /**
     * Unlike the collision caches, entries go through createObjectFromJson, which inserts rather
     * than upserts, and there is no full-page reset. Each new row is stamped with the vehicle id
     * so fetchLocal finds it. The handler gets the local list for any status, with an empty
     * message.
     */
    public void vehicleFault(final String vehicleId, long cursor_next, long cursor_last, final TGResponseHandler<List<TGFault>> handler) {
        TGHttpClient.shareInstance.vehicleFault(vehicleId, cursor_next, cursor_last, new TGResponseHandler<String>() {
            @Override
            public void onComplete(int statusCode, String msg, String data) {
                if (statusCode == 0) {
                    List jsonList = TGUtils.defaultGson().fromJson(data, List.class);
                    TGAppHelper.RealmDB().beginTransaction();
                    for (Object json : jsonList) {
                        TGFault tmp = TGAppHelper.RealmDB().createObjectFromJson(TGFault.class, (String) json);
                        tmp.setVehicleId(vehicleId);
                    }
                    TGAppHelper.RealmDB().commitTransaction();
                }
                RealmResults<TGFault> results = fetchLocal(vehicleId);
                handler.onComplete(statusCode, "", results);
            }
        });
    }
}
