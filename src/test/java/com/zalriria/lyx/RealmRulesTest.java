/*
 * Checks how TGTrackCache and the other caches use the app's Realm. It covers paged server pulls
 * that are stored and read back per vehicle, a full page of latest tracks replacing older rows,
 * and plain queries, key updates and deletes. It also covers server answers about rows the store
 * never held. Tests that reach the server call AppStartTest.startStandIns first, while
 * queriesSortUpdateByKeyAndDelete works on the Realm alone. Every write sits between
 * beginTransaction and commitTransaction, as Realm requires.
 */
package com.zalriria.lyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.zalriria.lyx.cache.TGCollisionCache;
import com.zalriria.lyx.cache.TGErrorCodeCache;
import com.zalriria.lyx.cache.TGTrackCache;
import com.zalriria.lyx.cache.TGUserCache;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.model.TGLocation;
import com.zalriria.lyx.model.TGTrack;
import com.zalriria.lyx.utils.TGAppHelper;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Stored data, and the rules the caches rest on, as TGTrackCache stores and queries tracks. */
@RunWith(RobolectricTestRunner.class)
public class RealmRulesTest {

    /**
     * Builds the JSON for one track in the form createOrUpdateObjectFromJson reads. trackId is the
     * key, startTime gives the order, vehicleId is used for filtering, and the nested
     * startLocation and one-point points array fill related objects. The id and place are pasted
     * in unescaped, so they must not contain quotes.
     */
    private static String track(String id, long startTime, String vehicleId, String place) {
        return "{\"trackId\":\"" + id + "\",\"startTime\":" + startTime + ",\"vehicleId\":\"" + vehicleId
                + "\",\"startPlace\":\"" + place + "\",\"startLocation\":{\"lat\":31.2,\"lon\":120.7},\"points\":[{\"lat\":1,\"lon\":2}]}";
    }

    /** Tracks from the server come back from the local store, the vehicle's only, newest first, a page each pull. */
    @Test
    public void tracksFromTheServerAreStoredAndPaged() throws Exception {
        AppStartTest.startStandIns();
        // Each handler call appends its page, so the list's size counts the pulls that have
        // finished and gives waitFor its condition.
        final List<List<TGTrack>> pages = new ArrayList<List<TGTrack>>();
        TGResponseHandler<List<TGTrack>> handler = new TGResponseHandler<List<TGTrack>>() {
            @Override
            public void onComplete(int code, String msg, List<TGTrack> data) {
                pages.add(data);
            }
        };
        TGTrackCache.shareInstance.loadServerMore("v1", handler);
        AppStartTest.waitFor(() -> pages.size() == 1);
        // The first pull returns one page of 5.
        assertEquals(5, pages.get(0).size());
        // The second pull returns every stored track for v1, not only the new ones: 5 plus 2 gives
        // 7.
        TGTrackCache.shareInstance.loadServerMore("v1", handler);
        AppStartTest.waitFor(() -> pages.size() == 2);
        List<TGTrack> all = pages.get(1);
        assertEquals(7, all.size());
        // Newest first, so t7 is at the head and t1 at the tail.
        assertEquals("t7", all.get(0).getTrackId());
        assertEquals("t1", all.get(6).getTrackId());
        // The three locations and the end longitude come from the server's t1 record and were
        // stored along with it.
        assertEquals(3, all.get(6).getLocations().size());
        assertEquals(121.47, all.get(6).getEndLocation().getLon(), 0);
    }

    /** A full page of newer tracks may hide a gap, so the cache drops what it had before storing it. */
    @Test
    public void aFullPageOfLatestTracksReplacesTheCache() throws Exception {
        AppStartTest.startStandIns();
        Realm realm = TGAppHelper.RealmDB();
        realm.beginTransaction();
        // An older v1 track is stored before the pull, so its absence afterwards proves the
        // replace.
        realm.createOrUpdateObjectFromJson(TGTrack.class, track("old", 1765600000000L, "v1", "A"));
        realm.commitTransaction();
        final List<List<TGTrack>> pages = new ArrayList<List<TGTrack>>();
        // loadServerLatest receives a full page of 5, which makes the cache drop its rows before
        // storing the page.
        TGTrackCache.shareInstance.loadServerLatest("v1", (code, msg, data) -> pages.add(data));
        AppStartTest.waitFor(() -> pages.size() == 1);
        assertEquals(5, pages.get(0).size());
        assertEquals("t7", pages.get(0).get(0).getTrackId());
        // The row is gone even though it belongs to the same vehicle being loaded.
        assertNull(realm.where(TGTrack.class).equalTo("trackId", "old").findFirst());
    }

    @Test
    public void queriesSortUpdateByKeyAndDelete() {
        Realm realm = TGAppHelper.RealmDB();
        realm.beginTransaction();
        realm.createOrUpdateObjectFromJson(TGTrack.class, track("t1", 1000, "v1", "A"));
        realm.createOrUpdateObjectFromJson(TGTrack.class, track("t2", 3000, "v1", "B"));
        realm.createOrUpdateObjectFromJson(TGTrack.class, track("t3", 2000, "v2", "C"));
        // the same key updates its row
        realm.createOrUpdateObjectFromJson(TGTrack.class, track("t1", 1000, "v1", "A2"));
        realm.commitTransaction();

        // Only v1 rows are kept, latest start first: t2 (3000) and then t1 (1000); t3 belongs to
        // v2.
        RealmResults<TGTrack> tracks = realm.where(TGTrack.class).equalTo("vehicleId", "v1").findAllSorted("startTime", Sort.DESCENDING);
        assertEquals(2, tracks.size());
        assertEquals("t2", tracks.first().getTrackId());
        assertEquals("A2", tracks.last().getStartPlace());
        // The nested startLocation from the JSON is stored as a related object and read back
        // through t1.
        assertEquals(120.7, tracks.last().getStartLocation().getLon(), 0);

        // a managed track's setter stores standalone points in the Realm
        TGLocation point = new TGLocation();
        point.setLat(5);
        realm.beginTransaction();
        // The write happens inside a transaction because tracks.first() is managed; the two points
        // replace the single point the JSON gave, so getLocations returns 2.
        tracks.first().setPoints(Arrays.asList(point, new TGLocation()));
        realm.commitTransaction();
        assertEquals(2, tracks.first().getLocations().size());
        assertEquals(5.0, tracks.first().getLocations().get(0).getLat(), 0);

        // The reference is kept so its validity can be checked after the row is removed.
        TGTrack t2 = tracks.first();
        realm.beginTransaction();
        t2.removeFromRealm();
        realm.commitTransaction();
        assertFalse(t2.isValid());
        // tracks is a live result, so the removed row drops out without a new query and leaves
        // only t1.
        assertEquals(1, tracks.size());
        assertNull(realm.where(TGTrack.class).equalTo("trackId", "t2").findFirst());

        realm.beginTransaction();
        // clear removes every TGTrack row, whatever the vehicle.
        realm.clear(TGTrack.class);
        realm.commitTransaction();
        assertNull(realm.where(TGTrack.class).findFirst());
    }

    /** Server answers about rows that are not stored here (no user, a cleared table) leave the Realm usable. */
    @Test
    public void answersForRowsThatAreNotStoredLeaveTheRealmUsable() throws Exception {
        AppStartTest.startStandIns();
        final List<Object> answers = new ArrayList<Object>();
        TGCollisionCache.shareInstance.collisionDel("v1", "c0", (code, msg, data) -> answers.add(code));
        TGErrorCodeCache.shareInstance.errorCodeDel("v1", "P0301", (code, msg, data) -> answers.add(code));
        TGUserCache.shareInstance.userCoupon("u1", (code, msg, data) -> answers.add(data));
        TGUserCache.shareInstance.getIntegral("u1", (code, msg, data) -> answers.add(data));
        AppStartTest.waitFor(() -> answers.size() == 4);
        // The answers are compared as sets because the four arrive in any order; both delete codes
        // are 0 and merge into one element beside the two numeric user values.
        assertEquals(new java.util.HashSet<Object>(Arrays.asList(0, 100.0, 120.0)), new java.util.HashSet<Object>(answers));
        Realm realm = TGAppHelper.RealmDB();
        // An empty transaction that opens and commits without throwing shows the Realm is still
        // usable after those answers.
        realm.beginTransaction();
        realm.commitTransaction();
    }
}
