/*
 * Keeps a vehicle's error codes cached in Realm and pages them from the server by creation time.
 * loadServerMoreErrCode and loadServerLatestErrCode read the local newest-first list to choose a
 * cursor, and errorCode fetches that page. errorCode then upserts each entry tagged with the
 * vehicle id and returns the refreshed local list to the handler. errorCodeDel removes a code on
 * the server first and then locally.
 */
package com.zalriria.lyx.cache;

import com.zalriria.lyx.http.TGHttpClient;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.model.TGErrorCode;
import com.zalriria.lyx.utils.TGAppHelper;
import com.zalriria.lyx.utils.TGLog;
import com.zalriria.lyx.utils.TGUtils;
import com.google.gson.Gson;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class TGErrorCodeCache {

    private static final String TAG = TGErrorCodeCache.class.getSimpleName();

    private TGErrorCodeCache() {
    }

    public static TGErrorCodeCache shareInstance = new TGErrorCodeCache();

    /**
     * Older page: the oldest local created time (last() of the descending list) becomes the upper
     * cursor, or the current time when nothing is cached.
     */
    public void loadServerMoreErrCode(final String vid, final TGResponseHandler<List<TGErrorCode>> handler) {
        if (handler == null) {
            TGLog.error(TAG, "lastPatch:handler is null");
            return;
        }
        RealmResults<TGErrorCode> results = fetchLocalErrorCode(vid);
        long cursor = System.currentTimeMillis();
        if (!results.isEmpty()) cursor = results.last().getCreated();
        errorCode(vid, 0, cursor, handler);
    }


    /**
     * Newer page: the newest local created time is the lower cursor and the upper cursor is 0, so
     * the server is asked for entries after that point.
     */
    public void loadServerLatestErrCode(final String vid, final TGResponseHandler<List<TGErrorCode>> handler) {
        if (handler == null) {
            TGLog.error(TAG, "latestPatch:handler is null");
            return;
        }
        RealmResults<TGErrorCode>  results = fetchLocalErrorCode(vid);
        // one week back
        long cursorNext = System.currentTimeMillis() - 604800000L;
        if (!results.isEmpty()) cursorNext = results.first().getCreated();
        errorCode(vid, cursorNext, 0, handler);
    }

    /**
     * The full-page check needs exactly 5 entries; a latest reply of 4 or 6 is merged into the
     * existing rows without clearing. Each array element is turned back into JSON text for Realm's
     * upsert. The handler always gets the local query with an empty message, even after a failed
     * request.
     */
    private void errorCode(final String vid, long cursorNext, final long cursorLast, final TGResponseHandler handler) {
        TGHttpClient.shareInstance.errorCode(vid, cursorNext, cursorLast, new TGResponseHandler<String>() {
            @Override
            public void onComplete(int status, String message, String data) {
                if (status == 0 && data != null) {
                    List jsonList = TGUtils.defaultGson().fromJson(data, List.class);

                    // a full page of latest entries replaces the local cache
                    if (cursorLast == 0 && jsonList.size() == 5) {
                        TGAppHelper.RealmDB().beginTransaction();
                        // only this vehicle's error codes are replaced
                        TGAppHelper.RealmDB().where(TGErrorCode.class).equalTo("vehicleId", vid).findAll().clear();
                        TGAppHelper.RealmDB().commitTransaction();
                    }

                    TGAppHelper.RealmDB().beginTransaction();
                    for (Object json : jsonList) {
                        String str_json = new Gson().toJson(json);
                        TGErrorCode tmp = TGAppHelper.RealmDB().createOrUpdateObjectFromJson(TGErrorCode.class, str_json);
                        tmp.setVehicleId(vid);
                    }
                    TGAppHelper.RealmDB().commitTransaction();
                }

                RealmResults<TGErrorCode> results = fetchLocalErrorCode(vid);
                handler.onComplete(status, "", results);
            }
        });
    }

    public void errorCodeDel(String vehicleId, final String errCode, final TGResponseHandler handler) {
        TGHttpClient.shareInstance.errorCodeDel(vehicleId, errCode, new TGResponseHandler() {
            @Override
            public void onComplete(int status, String message, Object obj) {
                if (status == 0) {
                    // getErrorCode matches on code across all vehicles and takes the first row, so
                    // the vehicleId sent to the server plays no part in the local delete.
                    TGErrorCode result = getErrorCode(errCode);
                    if (result != null) {
                        TGAppHelper.RealmDB().beginTransaction();
                        result.removeFromRealm();
                        TGAppHelper.RealmDB().commitTransaction();
                    }

                }
                if (handler != null)
                    handler.onComplete(status, message, obj);
            }
        });
    }

    public TGErrorCode getErrorCode(String errCode) {
        return TGAppHelper.RealmDB().where(TGErrorCode.class).equalTo("code", errCode).findFirst();
    }

    /**
     * Sorted newest first, so first() and last() give the cursors used by the two load methods.
     */
    public RealmResults<TGErrorCode> fetchLocalErrorCode(String vehicleId) {
        RealmResults<TGErrorCode> results = TGAppHelper.RealmDB().where(TGErrorCode.class).equalTo("vehicleId", vehicleId).findAllSorted("created", Sort.DESCENDING);
        return results;
    }
}
