/*
 * Keeps vehicle tracks from the server in Realm and serves them back sorted by start time, newest
 * first. Paging methods derive time cursors from the first or last local track and call
 * vehicleTrack. That method upserts the returned tracks stamped with the vehicle id and answers
 * with the whole local list. Lookups by track id feed the address setters, deletion and trackInfo,
 * which fills in a track's points from the server unless they are already cached. Every change to
 * a stored track is made between beginTransaction and commitTransaction on TGAppHelper.RealmDB(),
 * as Realm requires.
 */
package com.zalriria.lyx.cache;

import android.util.Log;

import com.zalriria.lyx.http.TGHttpClient;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.model.TGTrack;
import com.zalriria.lyx.model.TGTrackInfo;
import com.zalriria.lyx.utils.TGAppHelper;
import com.zalriria.lyx.utils.TGGlobal;
import com.zalriria.lyx.utils.TGLog;
import com.zalriria.lyx.utils.TGUtils;
import com.google.gson.Gson;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

/**
 * 轨迹缓存
 */
public class TGTrackCache {

    private static final String TAG = TGTrackCache.class.getSimpleName();

    /**
     * Single shared instance; the private constructor below keeps it the only one.
     */
    public static TGTrackCache shareInstance = new TGTrackCache();

    private TGTrackCache() {}

    public void startRegGeoCode(String vehicleId) {
        fetchLocal(vehicleId);
    }

    /**
     * 根据航迹的id取到航迹
     *
     * @param crashId 航迹id
     */
    public TGTrack getTGTrack(String crashId) {
        // A null id returns null without running a query.
        if (crashId == null) {
            return null;
        } else {
            TGTrack tgTrack = null;
            // Searches only tracks of the vehicle in TGGlobal.vehicleId(), so a track stored under
            // another vehicle is not found here; getTrack, by contrast, searches all rows.
            RealmResults<TGTrack> result = shareInstance.fetchLocal(TGGlobal.vehicleId());
            if (result != null && result.size() > 0) {
                List<TGTrack> collisionsList = result.subList(0, result.size());
                // Linear scan stopping at the first match; the result stays null when nothing
                // matches.
                for (TGTrack collision : collisionsList) {
                    if (collision.getTrackId().equals(crashId)) {
                        tgTrack = collision;
                        break;
                    }
                }
            }
            return tgTrack;
        }
    }

    /**
     * 插入地址
     */
    public boolean insertEndPlace(String crashId, String endPlace) {
        boolean insertSucces = false;

        // Returns false without writing for a null id, a null or empty place, an unknown track, or
        // a track whose acc is 2; only otherwise is endPlace stored and true returned.
        if (crashId != null && endPlace != null && !endPlace.isEmpty()){
            TGTrack crash = getTGTrack(crashId);
            if (crash != null) {
                if (crash.getAcc() != 2) {
                    TGAppHelper.RealmDB().beginTransaction();
                    crash.setEndPlace(endPlace);
                    TGAppHelper.RealmDB().commitTransaction();
                    insertSucces = true;
                }
            }
        }
        return insertSucces;
    }

    public boolean insertStartPlace(String crashId, String startPlace) {
        boolean insertSucces = false;

        // Same steps as insertEndPlace but with no check on acc, so any found track gets its start
        // place.
        if (crashId != null && startPlace != null && !startPlace.isEmpty()){
            TGTrack crash = getTGTrack(crashId);
            if (crash != null) {
                TGAppHelper.RealmDB().beginTransaction();
                crash.setStartPlace(startPlace);
                TGAppHelper.RealmDB().commitTransaction();
                insertSucces = true;
            }
        }

        return insertSucces;
    }

    public RealmResults<TGTrack> fetchLocal(String vehicleId) {
        // Descending startTime makes first() the newest track and last() the oldest, which both
        // load methods depend on.
        RealmResults<TGTrack> results = TGAppHelper.RealmDB().where(TGTrack.class)
                .equalTo("vehicleId", vehicleId)
                .findAllSorted("startTime", Sort.DESCENDING);
        return results;
    }



    public void loadServerLatest(String vehicleId, final TGResponseHandler<List<TGTrack>> handler) {
        if (handler == null) {
            TGLog.error(TAG, "loadServerLatest:handler is null");
        } else {
            RealmResults<TGTrack> results = fetchLocal(vehicleId);
            // The cursor defaults to now when nothing is cached. Otherwise it is moved 1000 off
            // the newest track's startTime: down when that track's acc is 2, up otherwise.
            // Example: a newest startTime of 50000 with acc 2 gives 49000, so that track falls
            // inside the request again; with any other acc it gives 51000.
            long cursorNext = System.currentTimeMillis();
            if (!results.isEmpty()) {
                if (results.first().getAcc() == 2) {
                    cursorNext = results.first().getStartTime() - 1000;
                } else {
                    cursorNext = results.first().getStartTime() + 1000;
                }
            }
            vehicleTrack(vehicleId, cursorNext, 0, handler);
        }
    }

    public void loadServerMore(String vehicleId, final TGResponseHandler<List<TGTrack>> handler) {
        if (handler == null) {
            TGLog.error(TAG, "loadServerMore:handler is null");
        } else {
            RealmResults<TGTrack> results = fetchLocal(vehicleId);
            // The oldest cached startTime, or now if the cache is empty, is passed as the
            // early-side cursor with the latest side set to 0 to page backwards.
            long cursorLast = System.currentTimeMillis();
            if (!results.isEmpty()) {
                cursorLast = results.last().getStartTime();
            }
            vehicleTrack(vehicleId, 0, cursorLast, handler);
        }
    }

    public void vehicleTrack(final String vehicleId, final long cursorLatest, final long cursorEarly, final TGResponseHandler<List<TGTrack>> handler) {
        TGHttpClient.shareInstance.vehicleTrack(vehicleId, cursorLatest, cursorEarly, new TGResponseHandler<String>() {
            @Override
            public void onComplete(int code, String msg, String data) {

                if (code == 0 && data != null) {
                    List<Object> list = TGUtils.defaultGson().fromJson(data, List.class);
                    if (list != null) {
                        // Only on a latest-side request (cursorEarly 0) that returns exactly 5
                        // items are all of this vehicle's stored tracks deleted first, in their
                        // own transaction, before the new ones are written.
                        if (cursorEarly == 0 && list.size() == 5) {
                            TGAppHelper.RealmDB().beginTransaction();
                            TGAppHelper.RealmDB().where(TGTrack.class).equalTo("vehicleId", vehicleId).findAll().clear();
                            TGAppHelper.RealmDB().commitTransaction();
                        }
                        TGAppHelper.RealmDB().beginTransaction();
                        // Each map from the generic parse is reserialized to JSON for
                        // createOrUpdateObjectFromJson, which updates any row with the same
                        // primary key; tagging it with vehicleId keeps it visible to fetchLocal.
                        for (Object obj : list) {
                            String json = new Gson().toJson(obj);
                            TGTrack tmp = TGAppHelper.RealmDB().createOrUpdateObjectFromJson(TGTrack.class, json);
                            tmp.setVehicleId(vehicleId);
                        }
                        TGAppHelper.RealmDB().commitTransaction();
                    }
                } else {
                    Log.i("TAG", "get data" + data);
                }
                // The handler always receives the full local list with an empty message, even
                // after a failed request, so callers must check the code.
                RealmResults<TGTrack> results = fetchLocal(vehicleId);
                handler.onComplete(code, "", results);
            }
        });
    }

    public void trackDel(final String trackId, final TGResponseHandler handler) {
        TGHttpClient.shareInstance.trackDel(trackId, new TGResponseHandler() {
            @Override
            public void onComplete(int code, String msg, Object data) {
                // The local row is removed only after the server confirms the deletion, inside a
                // transaction as Realm requires.
                if (code == 0) {
                    TGTrack result = getTrack(trackId);
                    TGAppHelper.RealmDB().beginTransaction();
                    result.removeFromRealm();
                    TGAppHelper.RealmDB().commitTransaction();
                }
                // The handler is optional here; when given, it gets the server's code, message and
                // data unchanged, whether or not the deletion succeeded.
                if (handler != null) {
                    handler.onComplete(code, msg, data);
                }
            }
        });
    }


    public void trackInfo(final String trackId, final TGResponseHandler<TGTrack> handler) {

        if (handler == null) {
            TGLog.error(TAG, "trackInfo:handler is null");
        } else {
            final TGTrack track = getTrack(trackId);
            // A track with acc 1 and a non-empty point list is answered from the cache at once,
            // without a network call.
            if (track.getAcc() == 1 && track.getPoints() != null && track.getPoints().size() > 0) {
                handler.onComplete(0, "", track);
            } else {
                TGHttpClient.shareInstance.trackInfo(trackId, new TGResponseHandler<String>() {
                    @Override
                    public void onComplete(int code, String msg, String data) {
                        if (code == 0) {
                            TGTrackInfo info = TGUtils.defaultGson().fromJson(data, TGTrackInfo.class);

                            TGAppHelper.RealmDB().beginTransaction();
                            // Acc and end time are overwritten from the server only when the local
                            // acc is 2; the point list is replaced in every successful case. The
                            // track is the managed object read before the request, so these
                            // changes are stored on commit.
                            if (track.getAcc() == 2) {
                                track.setAcc(info.getAcc());
                                track.setEndTime(info.getEndTime());
                            }
                            track.setPoints(info.getPoints());
                            TGAppHelper.RealmDB().commitTransaction();
                            handler.onComplete(code, "", track);
                        } else {
                            handler.onComplete(code, msg, null);
                        }

                    }
                });
            }
        }
    }

    public TGTrack getTrack(String trackId) {
        // Returns the first track with this trackId across all vehicles, or null if none exists.
        return TGAppHelper.RealmDB().where(TGTrack.class).equalTo("trackId", trackId).findFirst();
    }
}
