/*
 * Keeps a local Realm copy of a vehicle's collision records in step with the server and answers
 * lookups from that copy. There are three parallel families: all collisions, crash records
 * (collisionType below COLLISION_CAPTURE) and capture records (collisionType equal to it). In each
 * family a loadServerMore/loadServerLatest pair reads its local query to pick a time cursor and
 * asks TGHttpClient for that page. The reply is upserted under a write transaction and tagged with
 * the vehicle id, and the handler then gets the refreshed local query rather than the raw reply.
 * Single lookups, place edits, detail fetches and deletes read or write the same TGCollision
 * table.
 */
package com.zalriria.lyx.cache;

import com.zalriria.lyx.AppConfig;
import com.zalriria.lyx.http.TGHttpClient;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.model.TGCollision;
import com.zalriria.lyx.model.TGPicture;
import com.zalriria.lyx.model.TGVideo;
import com.zalriria.lyx.utils.TGAppHelper;
import com.zalriria.lyx.utils.TGGlobal;
import com.zalriria.lyx.utils.TGLog;
import com.zalriria.lyx.utils.TGUtils;
import com.google.gson.Gson;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class TGCollisionCache {
    private static final String TAG = TGCollisionCache.class.getSimpleName();

    private TGCollisionCache() {
    }

    /**
     * Callers use this one eagerly built instance, since the constructor is private.
     */
    public static TGCollisionCache shareInstance = new TGCollisionCache();

    /**
     * Looks up the uuid only among the collisions of the vehicle in TGGlobal.vehicleId(), scanning
     * the newest-first list one row at a time. A collision stored under another vehicle id returns
     * null even if it exists locally.
     */
    public TGCollision getTGCollision(String uuid) {
        if (uuid == null) return null;
        RealmResults<TGCollision> result = shareInstance.fetchLocal(TGGlobal.vehicleId());
        if (result == null || result.size() <= 0) return null;
        List<TGCollision> collisionsList = result.subList(0, result.size());
        for (TGCollision crash : collisionsList) {
            if (crash.getUuid().equals(uuid)) {
                return crash;
            }
        }
        return null;
    }

    /**
     * The carId argument is matched against collision uuids through getTGCollision, so it must be
     * a collision uuid of the current global vehicle. Returns false for null or empty input or
     * when nothing matches, and true once the place is written.
     */
    public boolean insertPlace(String carId, String place) {
        if ((carId == null || place == null || place.isEmpty()))
            return false;
        TGCollision crash = getTGCollision(carId);
        if (crash == null) return false;
        // Realm only lets a managed object's field change inside a write transaction, hence the
        // begin/commit around setPlace.
        TGAppHelper.RealmDB().beginTransaction();
        crash.setPlace(place);
        TGAppHelper.RealmDB().commitTransaction();
        return true;
    }

    /**
     * Returns null for a null id or an unknown collision; otherwise returns the picture attached
     * to the local record.
     */
    public TGPicture getPicture(String uu_id) {
        if (uu_id == null) return null;
        if ((getTGCollision(uu_id) == null)) return null;
        return getTGCollision(uu_id).getPicture();
    }

    /**
     * Same lookup as getPicture, but it resolves the collision once and returns its video, or
     * null.
     */
    public TGVideo getVideo(String uu_id) {
        if (uu_id == null) return null;
        TGCollision collision = getTGCollision(uu_id);
        return collision == null ? null : collision.getVideo();
    }

    /**
     * Pages backwards. The list is sorted newest first, so last() is the oldest local row, and its
     * created time becomes the upper cursor with a lower cursor of 0. With local rows created at
     * 300, 200 and 100 the request is (0, 100); an empty cache starts from the current time.
     */
    public void loadServerMore(final String vehicleId, final TGResponseHandler<List<TGCollision>> handler) {
        if (handler == null) {
            TGLog.error(TAG, "lastPatch:handler is null");
            return;
        }
        RealmResults<TGCollision> results = fetchLocal(vehicleId);
        long cursorLast = System.currentTimeMillis();
        if (!results.isEmpty()) cursorLast = results.last().getCreated();
        vehicleCollision(vehicleId, 0, cursorLast, handler);
    }

    /**
     * Pages forwards from the newest local row: first() supplies the lower cursor and the upper
     * cursor is 0. With rows at 300, 200 and 100 the request is (300, 0).
     */
    public void loadServerLatest(final String vehicleId, final TGResponseHandler<List<TGCollision>> handler) {
        if (handler == null) {
            TGLog.error(TAG, "latestPatch:handler is null");
            return;
        }
        RealmResults<TGCollision> results = fetchLocal(vehicleId);
        // one week back
        long cursorNext = System.currentTimeMillis() - 604800000L;

        if (!results.isEmpty()) cursorNext = results.first().getCreated();
        vehicleCollision(vehicleId, cursorNext, 0, handler);
    }

    /**
     * Every collision type for the vehicle, newest first; the crash and snap queries below are
     * subsets of this one.
     */
    public RealmResults<TGCollision> fetchLocal(String vehicleId) {
        RealmResults<TGCollision> results =
                TGAppHelper.RealmDB().where(TGCollision.class).equalTo("vehicleId", vehicleId).findAllSorted("created", Sort.DESCENDING);
        return results;
    }

    /**
     * Shared completion path for both all-collision loads. On status 0 with data, the reply is
     * parsed as a JSON array. Each element is turned back into JSON text because Gson yields
     * generic maps, while createOrUpdateObjectFromJson takes JSON. Rows are upserted by primary
     * key in one transaction. Whatever the status, the handler then gets the local query with an
     * empty message, so a failed request still delivers the cached rows.
     */
    private void vehicleCollision(final String vehicleId, long cursorNext, final long cursorLast, final TGResponseHandler handler) {
        TGHttpClient.shareInstance.vehicleCollision(vehicleId, cursorNext, cursorLast, new TGResponseHandler<String>() {
            @Override
            public void onComplete(int status, String message, String data) {
                if (status == 0 && data != null) {
                    List jsonList = TGUtils.defaultGson().fromJson(data, List.class);
                    TGAppHelper.RealmDB().beginTransaction();
                    for (Object json : jsonList) {
                        String str_json = new Gson().toJson(json);
                        TGCollision tmp = TGAppHelper.RealmDB().createOrUpdateObjectFromJson(TGCollision.class, str_json);
                        // Setting vehicleId here is what makes the row visible to fetchLocal,
                        // which filters on that field.
                        tmp.setVehicleId(vehicleId);
                    }
                    TGAppHelper.RealmDB().commitTransaction();
                }

                RealmResults<TGCollision> results = fetchLocal(vehicleId);
                handler.onComplete(status, "", results);
            }
        });
    }

    /**
     * Fetches one collision's detail and copies it into Realm as an upsert tagged with the given
     * vehicle id. The handler gets the parsed standalone object, not the managed copy, and is
     * called only when statusCode is 0.
     */
    public void collisionInfo(final String vehicleId, String uu_id, final TGResponseHandler<TGCollision> handler) {
        TGHttpClient.shareInstance.collisionInfo(uu_id, new TGResponseHandler<String>() {
            @Override
            public void onComplete(int statusCode, String msg, String data) {
                if (statusCode == 0) {
                    TGCollision tmp = TGUtils.defaultGson().fromJson(data, TGCollision.class);
                    tmp.setVehicleId(vehicleId);
                    TGAppHelper.RealmDB().beginTransaction();
                    TGAppHelper.RealmDB().copyToRealmOrUpdate(tmp);
                    TGAppHelper.RealmDB().commitTransaction();
                    handler.onComplete(statusCode, "", tmp);
                }
            }
        });
    }

    /**
     * Removes the local row only after the server reports status 0, looking it up by uuid across
     * all vehicles. The handler is optional and gets the server's status, message and payload
     * unchanged.
     */
    public void collisionDel(String vehicleId, final String uu_id, final TGResponseHandler handler) {
        TGHttpClient.shareInstance.collisionDel(vehicleId, uu_id, new TGResponseHandler() {
            @Override
            public void onComplete(int status, String message, Object obj) {
                if (status == 0) {
                    TGCollision result =
                            TGAppHelper.RealmDB().where(TGCollision.class).equalTo("uuid", uu_id).findFirst();
                    if (result != null) {
                        TGAppHelper.RealmDB().beginTransaction();
                        result.removeFromRealm();
                        TGAppHelper.RealmDB().commitTransaction();
                    }
                }
                if (handler != null) {
                    handler.onComplete(status, message, obj);
                }
            }
        });
    }

    /**
     * Crash-only counterpart of loadServerMore; the cursor comes from fetchLocalCrash, so capture
     * rows do not move the crash paging point.
     */
    public void loadServerMoreCrash(final String vehicleId, final TGResponseHandler<List<TGCollision>> handler) {
        if (handler == null) {
            TGLog.error(TAG, "lastPatch:handler is null");
            return;
        }
        RealmResults<TGCollision> results = fetchLocalCrash(vehicleId);
        long cursorLast = System.currentTimeMillis();
        if (!results.isEmpty()) cursorLast = results.last().getCreated();
        vehicleCollisionCrash(vehicleId, 0, cursorLast, handler);
    }

    /**
     * Crash-only counterpart of loadServerLatest, with its cursor taken from fetchLocalCrash.
     */
    public void loadServerLatestCrash(final String vehicleId, final TGResponseHandler<List<TGCollision>> handler) {
        if (handler == null) {
            TGLog.error(TAG, "latestPatch:handler is null");
            return;
        }
        RealmResults<TGCollision> results = fetchLocalCrash(vehicleId);
        // 604800000 ms is 7 × 24 × 3600 × 1000, so an empty crash cache asks for the last seven
        // days.
        long cursorNext = System.currentTimeMillis() - 604800000L;
        if (!results.isEmpty()) cursorNext = results.first().getCreated();
        vehicleCollisionCrash(vehicleId, cursorNext, 0, handler);
    }

    /**
     * Same upsert-and-report flow as vehicleCollision, plus a reset when a latest request returns
     * a full page.
     */
    private void vehicleCollisionCrash(final String vehicleId, long cursorNext, final long cursorLast, final TGResponseHandler handler) {
        TGHttpClient.shareInstance.vehicleCollisionCrash(vehicleId, cursorNext, cursorLast, new TGResponseHandler<String>() {
            @Override
            public void onComplete(int status, String message, String data) {
                if (status == 0 && data != null) {
                    List jsonList = TGUtils.defaultGson().fromJson(data, List.class);

                    // a full page of latest entries replaces the local cache
                    if (cursorLast == 0 && jsonList.size() == 5) {
                        TGAppHelper.RealmDB().beginTransaction();
                        // This query filters on vehicleId alone, so it clears this vehicle's
                        // capture rows as well, not just its crash rows.
                        TGAppHelper.RealmDB().where(TGCollision.class).equalTo("vehicleId", vehicleId).findAll().clear();
                        TGAppHelper.RealmDB().commitTransaction();
                    }

                    TGAppHelper.RealmDB().beginTransaction();
                    for (Object json : jsonList) {
                        String str_json = new Gson().toJson(json);
                        TGCollision tmp = TGAppHelper.RealmDB().createOrUpdateObjectFromJson(TGCollision.class, str_json);
                        tmp.setVehicleId(vehicleId);
                    }
                    TGAppHelper.RealmDB().commitTransaction();
                }

                // The handler gets only crash rows, even though the write above may have touched
                // capture rows.
                RealmResults<TGCollision> results = fetchLocalCrash(vehicleId);
                handler.onComplete(status, "", results);
            }
        });
    }

    /**
     * Crash records are those whose collisionType is below COLLISION_CAPTURE, sorted newest first.
     */
    public RealmResults<TGCollision> fetchLocalCrash(String vehicleId) {
        RealmResults<TGCollision> results = TGAppHelper.RealmDB().where(TGCollision.class).equalTo("vehicleId", vehicleId).lessThan("collisionType", AppConfig.collisionType.COLLISION_CAPTURE).findAllSorted("created", Sort.DESCENDING);
        return results;
    }

    /**
     * Capture-only counterpart of loadServerMore, with its cursor taken from fetchLocalSnap.
     */
    public void loadServerMoreSnap(final String vehicleId, final TGResponseHandler<List<TGCollision>> handler) {
        if (handler == null) {
            TGLog.error(TAG, "lastPatch:handler is null");
            return;
        }
        RealmResults<TGCollision> results = fetchLocalSnap(vehicleId);
        long cursorLast = System.currentTimeMillis();
        if (!results.isEmpty()) cursorLast = results.last().getCreated();
        vehicleCollisionSnap(vehicleId, 0, cursorLast, handler);
    }

    public void loadServerLatestSnap(final String vehicleId, final TGResponseHandler<List<TGCollision>> handler) {
        if (handler == null) {
            TGLog.error(TAG, "latestPatch:handler is null");
            return;
        }
        RealmResults<TGCollision> results = fetchLocalSnap(vehicleId);
        // Same seven-day default as the other latest loads when no capture rows are cached.
        long cursorNext = System.currentTimeMillis() - 604800000L;
        if (!results.isEmpty()) cursorNext = results.first().getCreated();
        vehicleCollisionSnap(vehicleId, cursorNext, 0, handler);
    }

    /**
     * Mirrors vehicleCollisionCrash, except that the handler gets the fetchLocalSnap results.
     */
    private void vehicleCollisionSnap(final String vehicleId, long cursorNext, final long cursorLast, final TGResponseHandler handler) {
        TGHttpClient.shareInstance.vehicleCollisionSnap(vehicleId, cursorNext, cursorLast, new TGResponseHandler<String>() {
            @Override
            public void onComplete(int status, String message, String data) {
                if (status == 0 && data != null) {
                    List jsonList = TGUtils.defaultGson().fromJson(data, List.class);

                    // A latest fetch (cursorLast 0) that returns exactly 5 entries clears this
                    // vehicle's TGCollision rows, crash rows included, before inserting.
                    if (cursorLast == 0 && jsonList.size() == 5) {
                        TGAppHelper.RealmDB().beginTransaction();
                        TGAppHelper.RealmDB().where(TGCollision.class).equalTo("vehicleId", vehicleId).findAll().clear();
                        TGAppHelper.RealmDB().commitTransaction();
                    }

                    TGAppHelper.RealmDB().beginTransaction();
                    for (Object json : jsonList) {
                        String str_json = new Gson().toJson(json);
                        TGCollision tmp = TGAppHelper.RealmDB().createOrUpdateObjectFromJson(TGCollision.class, str_json);
                        tmp.setVehicleId(vehicleId);
                    }
                    TGAppHelper.RealmDB().commitTransaction();
                }

                RealmResults<TGCollision> results = fetchLocalSnap(vehicleId);
                handler.onComplete(status, "", results);
            }
        });
    }

    /**
     * Capture records are those whose collisionType equals COLLISION_CAPTURE exactly.
     */
    public RealmResults<TGCollision> fetchLocalSnap(String vehicleId) {
        RealmResults<TGCollision> results = TGAppHelper.RealmDB().where(TGCollision.class).equalTo("vehicleId", vehicleId).equalTo("collisionType", AppConfig.collisionType.COLLISION_CAPTURE).findAllSorted("created", Sort.DESCENDING);
        return results;
    }
}
