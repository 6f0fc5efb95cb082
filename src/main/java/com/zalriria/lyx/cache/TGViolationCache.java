/*
 * Keeps a local Realm list of a vehicle's violations and pages it in both directions from the
 * server. Stored rows are read sorted by date descending, so the first row is the newest and the
 * last the oldest. loadServerLatest passes the newest stored date as start time, and
 * loadServerMore passes the oldest as end time. Both go through vehicleViolation, which upserts
 * each returned record, tags it with the vehicle id and hands the whole refreshed stored list to
 * the handler. violationDel removes a record locally only after the server confirms.
 */
package com.zalriria.lyx.cache;

import com.zalriria.lyx.http.TGHttpClient;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.model.TGViolation;
import com.zalriria.lyx.utils.TGAppHelper;
import com.zalriria.lyx.utils.TGDateTime;
import com.zalriria.lyx.utils.TGLog;
import com.zalriria.lyx.utils.TGUtils;
import com.google.gson.Gson;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;
import java.util.Map;

public class TGViolationCache {

    private static final String TAG = TGViolationCache.class.getSimpleName();
    public static TGViolationCache shareInstance = new TGViolationCache();

    private TGViolationCache() {
    }

    public void loadServerMore(String vehicleId, TGResponseHandler<List<TGViolation>> handler) {
        if (handler == null) {
            TGLog.error(TAG, "lastPatch:handler is null");
            return;
        }

        RealmResults<TGViolation> fetchLocal = fetchLocal(vehicleId);
        // With nothing stored the end cursor is now; otherwise it is the date of the oldest stored
        // row, and the start is passed as 0.
        long cursorLast = System.currentTimeMillis();
        if (!fetchLocal.isEmpty()) {
            TGViolation last = fetchLocal.last();
            cursorLast = TGDateTime.ToDate(last.realmGet$date()).getTime();
        }
        vehicleViolation(vehicleId, 0, cursorLast, handler);

    }

    public void loadServerLatest(String vehicleId, TGResponseHandler<List<TGViolation>> handler) {
        if (handler == null) {
            TGLog.error(TAG, "latestPatch:handler is null");
            return;
        }

        RealmResults<TGViolation> fetchLocal = fetchLocal(vehicleId);
        // Default start is seven days back: 1000*60*60*24*7 = 604800000 ms. With stored rows the
        // start is the newest stored date instead, and the end is passed as 0.
        long cursorNext = System.currentTimeMillis() - 1000 * 60 * 60 * 24 * 7;//7 DAY
        if (!fetchLocal.isEmpty()) {
            TGViolation first = fetchLocal.first();
            cursorNext = TGDateTime.ToDate(first.realmGet$date()).getTime();
        }
        vehicleViolation(vehicleId, cursorNext, 0, handler);
    }

    public RealmResults<TGViolation> fetchLocal(String vehicleId) {
        RealmResults<TGViolation> fetchList = TGAppHelper.RealmDB().where(TGViolation.class).equalTo("vehicleId", vehicleId)
                .findAllSorted("date", Sort.DESCENDING);
        return fetchList;
    }

    private void vehicleViolation(final String vehicleId, long startTime, long endTime, final TGResponseHandler<List<TGViolation>> handler) {
        TGHttpClient.shareInstance.vehicleViolation(vehicleId, startTime, endTime, new TGResponseHandler<String>() {
            @Override
            public void onComplete(int code, String msg, String data) {
                // createOrUpdate means a record the server returns again replaces the stored one
                // rather than adding a copy, so overlapping windows do not duplicate rows.
                if (code == 0 && data != null) {
                    List<Map> list = (List<Map>) TGUtils.defaultGson().fromJson(data, List.class);
                    TGAppHelper.RealmDB().beginTransaction();
                    for (Object map : list) {
                        String json = new Gson().toJson(map);
                        TGViolation realmObj = TGAppHelper.RealmDB().createOrUpdateObjectFromJson(TGViolation.class, json);
                        realmObj.setVehicleId(vehicleId);
                    }
                    TGAppHelper.RealmDB().commitTransaction();
                }
                RealmResults<TGViolation> fetchLocal = fetchLocal(vehicleId);
                // Failures still report the stored list with the server's code, but with an empty
                // message.
                handler.onComplete(code, "", fetchLocal);
            }
        });
    }

    public void violationDel(final String id, final TGResponseHandler handler) {
        TGHttpClient.shareInstance.violationDel(id, new TGResponseHandler() {
            @Override
            public void onComplete(int code, String msg, Object data) {
                if (code == 0) {
                    // The local row is looked up by id only on code 0; a missing row is not an
                    // error, and the handler, which may be null, is still called.
                    TGViolation realmObj = TGAppHelper.RealmDB().where(TGViolation.class).equalTo("id", id).findFirst();
                    if (realmObj != null) {
                        TGAppHelper.RealmDB().beginTransaction();
                        realmObj.removeFromRealm();
                        TGAppHelper.RealmDB().commitTransaction();
                    }
                }

                if (handler != null) {
                    handler.onComplete(code, msg, data);
                }
            }
        });
    }
}
