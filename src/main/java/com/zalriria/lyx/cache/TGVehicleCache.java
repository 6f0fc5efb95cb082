/*
 * Wraps the vehicle endpoints of the shared HTTP client and keeps a local Realm store of vehicles
 * and capture records. Most methods forward their arguments and handler straight to TGHttpClient.
 * userVehicle first wipes the stored vehicle rows, then refills them from the JSON the server
 * returns before calling the handler. remoteCapture reads the stored TGCapture to refuse a new
 * capture inside its interval, clears the vehicle's capture rows, then stores a fresh record from
 * the reply. All reads and writes use the one Realm instance from TGAppHelper, and each write sits
 * inside a begin/commit transaction pair.
 */
package com.zalriria.lyx.cache;

import com.zalriria.lyx.http.TGHttpClient;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.model.TGCapture;
import com.zalriria.lyx.model.TGVehicle;
import com.zalriria.lyx.model.TGVehicleState;
import com.zalriria.lyx.utils.TGAppHelper;
import com.zalriria.lyx.utils.TGLog;
import com.zalriria.lyx.utils.TGUtils;
import com.google.gson.Gson;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TGVehicleCache {

    private static final String TAG = TGVehicleCache.class.getSimpleName();
    /**
     * Single shared instance; the private constructor keeps other code from creating more.
     */
    public static TGVehicleCache shareInstance = new TGVehicleCache();

    private TGVehicleCache() {
    }

    public void remoteCapture(final String vehicleId, String imei, final TGResponseHandler handler) {
        if (handler == null) {
            TGLog.error(TAG, "remoteCapture:handler is null");
            return;
        }

        // Throttle check: with interval 30 and a stamp taken 10 seconds ago, 10000 ms is under
        // 30000 ms, so the handler gets code -1 and a message naming the interval, and no request
        // is sent. With no stored capture the check is skipped.
        TGCapture tgCapture = fetchCapture(vehicleId);
        if (tgCapture != null) {
            long captureStamp = tgCapture.getCaptureStamp();
            if (System.currentTimeMillis() - captureStamp < tgCapture.getInterval() * 1000) {
                handler.onComplete(-1, String.format("抓拍间隔不能小于%d秒", tgCapture.getInterval()), null);
                return;
            }
        }

        // The vehicle's capture rows are deleted before the request, so if the request fails no
        // record remains and the next call is not throttled.
        TGAppHelper.RealmDB().beginTransaction();
        RealmResults<TGCapture> captureList = TGAppHelper.RealmDB().where(TGCapture.class).equalTo("vehicleId", vehicleId).findAll();
        captureList.clear();
        TGAppHelper.RealmDB().commitTransaction();

        TGHttpClient.shareInstance.remoteCapture(vehicleId, imei, new TGResponseHandler<String>() {
            @Override
            public void onComplete(int code, String msg, String data) {
                if (code == 0) {
                    // uuid and interval fall back to an empty string and 0 when a key is missing
                    // or the body is not valid JSON; a 0 interval lets the next capture through at
                    // once.
                    String uuid = "";
                    int interval = 0;
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.has("uuid")) {
                            uuid = jsonObject.getString("uuid");
                        }
                        if (jsonObject.has("interval")) {
                            interval = jsonObject.getInt("interval");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    TGCapture tgCapture = new TGCapture();
                    tgCapture.setVehicleId(vehicleId);
                    tgCapture.setInterval(interval);
                    tgCapture.setUuid(uuid);
                    // The stamp is the time the response arrived, which is what the throttle check
                    // above compares against.
                    tgCapture.setCaptureStamp(System.currentTimeMillis());
                    TGAppHelper.RealmDB().beginTransaction();
                    TGAppHelper.RealmDB().copyToRealmOrUpdate(tgCapture);
                    TGAppHelper.RealmDB().commitTransaction();

                    // On success the handler gets the new capture object; on failure it gets null
                    // with the server's code and message.
                    handler.onComplete(code, msg, tgCapture);
                } else {
                    handler.onComplete(code, msg, null);
                }
            }
        });
    }

    private TGCapture fetchCapture(String vehicleId) {
        TGCapture tgCapture = TGAppHelper.RealmDB().where(TGCapture.class).equalTo("vehicleId", vehicleId).findFirst();
        return tgCapture;
    }

    /**
     * Returns the Realm query result for this user's vehicles, ordered by vehicleNo with the
     * highest first.
     */
    public RealmResults<TGVehicle> fetchLocal(String userId) {
        RealmResults<TGVehicle> fetchList = TGAppHelper.RealmDB().where(TGVehicle.class).equalTo("userId", userId)
                .findAllSorted("vehicleNo", Sort.DESCENDING);
        return fetchList;
    }

    public void userVehicle(final String userId, final TGResponseHandler<List<TGVehicle>> handler) {
        // Every stored vehicle is removed, for all users, before the request; on a failed request
        // nothing is re-inserted, so after the toast the handler receives an empty list.
        TGAppHelper.RealmDB().beginTransaction();
        TGAppHelper.RealmDB().clear(TGVehicle.class);
        TGAppHelper.RealmDB().commitTransaction();
        TGHttpClient.shareInstance.userVehicle(userId, new TGResponseHandler<String>() {
            @Override
            public void onComplete(int code, String msg, String data) {
                if (code == 0) {
                    // The body is parsed as a JSON array of generic maps, and each map is turned
                    // back into JSON so Realm can build a TGVehicle from it; userId is then set so
                    // fetchLocal can find the new rows.
                    List<Map> list = (List<Map>) TGUtils.defaultGson().fromJson(data, List.class);
                    TGAppHelper.RealmDB().beginTransaction();
                    for (Object map : list) {
                        String json = new Gson().toJson(map);
                        TGVehicle obj = TGAppHelper.RealmDB().createObjectFromJson(TGVehicle.class, json);
                        obj.setUserId(userId);
                    }
                    TGAppHelper.RealmDB().commitTransaction();
                } else {
                    TGAppHelper.showShortToast(msg + code);
                }
                RealmResults<TGVehicle> fetchLocal = fetchLocal(userId);
                // The handler always gets the stored list, even on failure, with an empty message.
                handler.onComplete(code, "", fetchLocal);
            }
        });
    }

    /**
     * From here on, apart from vehicleState, methods hand their arguments and handler to
     * TGHttpClient unchanged and store nothing locally.
     */
    public void userVehicleAdd(String userId, Map param, TGResponseHandler handler) {
        TGHttpClient.shareInstance.userVehicleAdd(userId, param, handler);
    }

    public void vehicleInfo(String vehicleId, TGResponseHandler handler) {
        TGHttpClient.shareInstance.vehicleInfo(vehicleId, handler);
    }

    public void vehicleState(String vehicleId, final TGResponseHandler<TGVehicleState> handler) {
        if (handler == null) {
            TGLog.error(TAG, "vehicleState:handler is null");
            return;
        }

        TGHttpClient.shareInstance.vehicleState(vehicleId, new TGResponseHandler<String>() {
            @Override
            public void onComplete(int code, String msg, String data) {
                if (code == 0) {
                    // The body maps straight onto TGVehicleState through the shared Gson; nothing
                    // is stored locally, and only failures pass the server's message on.
                    TGVehicleState vehicleState = TGUtils.defaultGson().fromJson(data, TGVehicleState.class);
                    handler.onComplete(code, "", vehicleState);
                } else {
                    handler.onComplete(code, msg, null);
                }
            }
        });
    }

    public void vehicleDel(String vehicleId, TGResponseHandler handler) {
        TGHttpClient.shareInstance.vehicleDel(vehicleId, handler);
    }

    public void vehicleMod(String vehicleId, Map param, TGResponseHandler handler) {
        TGHttpClient.shareInstance.vehicleMod(vehicleId, param, handler);
    }

    public void vehicleShopAdd(String vehicleId, Map param, TGResponseHandler handler) {
        TGHttpClient.shareInstance.vehicleShopAdd(vehicleId, param, handler);
    }

    public void vehicleShopDel(String vehicleId, String shopId, TGResponseHandler handler) {
        TGHttpClient.shareInstance.vehicleShopDel(vehicleId, shopId, handler);
    }

    public void queryFlux(String imei, TGResponseHandler handler) {
        TGHttpClient.shareInstance.queryFlux(imei, handler);
    }

    public void sysKM(String vehicleId, String mileage, TGResponseHandler handler) {
        TGHttpClient.shareInstance.sysKM(vehicleId, mileage, handler);
    }
}
