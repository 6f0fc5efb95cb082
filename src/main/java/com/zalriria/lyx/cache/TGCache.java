/*
 * Singleton between screens and the HTTP client that keeps some server data in the Realm database
 * obtained from TGAppHelper. clearCache wipes the stored vehicle-related records in one
 * transaction. areaList serves areas from Realm and downloads and stores them only when none are
 * stored. getNewVersion asks the server for the latest app version, starts a download when it
 * differs from the running one and reports the outcome. Results come back through
 * TGResponseHandler callbacks, where code 0 means success.
 */
package com.zalriria.lyx.cache;

import com.zalriria.lyx.http.TGHttpClient;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.model.TGAppVersion;
import com.zalriria.lyx.model.TGArea;
import com.zalriria.lyx.model.TGCollision;
import com.zalriria.lyx.model.TGFault;
import com.zalriria.lyx.model.TGMessage;
import com.zalriria.lyx.model.TGTrack;
import com.zalriria.lyx.model.TGVehicle;
import com.zalriria.lyx.model.TGViolation;
import com.zalriria.lyx.utils.TGAppHelper;
import com.zalriria.lyx.utils.TGAppManager;
import com.zalriria.lyx.utils.TGLog;
import com.zalriria.lyx.utils.TGUtils;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class TGCache {

    private final static String TAG = TGCache.class.getSimpleName();

    /**
     * Created eagerly when the class loads; with the private constructor this is the only
     * instance.
     */
    public static TGCache shareInstance = new TGCache();

    private TGCache() {}

    //------------------------------------------------------------
    //
    // 本地数据缓存的处理逻辑（数据处理)
    //
    //------------------------------------------------------------

    public void clearCache() {
        // All clears share one transaction and are committed together; TGArea and TGAppVersion are
        // not in the list, so stored areas and version records survive.
        TGAppHelper.RealmDB().beginTransaction();
        TGAppHelper.RealmDB().clear(TGCollision.class);
        TGAppHelper.RealmDB().clear(TGTrack.class);
        TGAppHelper.RealmDB().clear(TGVehicle.class);
        TGAppHelper.RealmDB().clear(TGFault.class);
        TGAppHelper.RealmDB().clear(TGViolation.class);
        TGAppHelper.RealmDB().clear(TGMessage.class);
        TGAppHelper.RealmDB().commitTransaction();
    }

    public void areaList(final TGResponseHandler<List<TGArea>> handler) {
        if (handler == null) {
            TGLog.error(TAG, "areaList:handler is null");
            return;
        }
        // Sorted by province ascending in both the cached and the downloaded path, so callers
        // always see the same order.
        RealmResults<TGArea> results = TGAppHelper.RealmDB().allObjectsSorted(TGArea.class, "province", Sort.ASCENDING);
        // Any stored area counts as a hit; the server is asked only when the table is empty.
        if (!results.isEmpty()) {
            handler.onComplete(0, "", results);
        } else {
            TGHttpClient.shareInstance.areaList(new TGResponseHandler<String>() {
                @Override
                public void onComplete(int code, String msg, String data) {
                    // On success the JSON payload is stored as TGArea rows and then queried again,
                    // so the handler gets Realm results rather than parsed JSON.
                    if (code == 0) {
                        TGAppHelper.RealmDB().beginTransaction();
                        TGAppHelper.RealmDB().createAllFromJson(TGArea.class, data);
                        TGAppHelper.RealmDB().commitTransaction();
                        if (handler != null) {
                            RealmResults<TGArea> results = TGAppHelper.RealmDB().allObjectsSorted(TGArea.class, "province", Sort.ASCENDING);
                            handler.onComplete(code, "", results);
                        }
                    } else {
                        if (handler != null) {
                            // On failure the server's code and message are passed on with null
                            // data.
                            handler.onComplete(code, msg, null);
                        }
                    }
                }
            });
        }
    }

    public TGAppVersion fetchLocal() {
        // Returns the first stored TGAppVersion, or null when none is stored.
        return TGAppHelper.RealmDB().where(TGAppVersion.class).findFirst();
    }

    public void getNewVersion(final TGResponseHandler<TGAppVersion> handler) {
        if (handler == null) {
            TGLog.error(TAG, "getNewVersion:handler is null");
            return;
        }
        TGHttpClient.shareInstance.getNewVersion(TGAppHelper.getAppName(), new TGResponseHandler<String>() {
            @Override
            public void onComplete(int code, String msg, String data) {
                if (code == 0) {
                    TGAppVersion version = TGUtils.defaultGson().fromJson(data, TGAppVersion.class);
                    // Compared with the running app's version ignoring case; any difference, older
                    // or newer, counts as an update, for example "1.2" against "1.3".
                    if (version.realmGet$appVersion() != null
                            && version.realmGet$appVersion().compareToIgnoreCase(TGAppHelper.appVersion()) != 0) {
                        TGAppManager.shareInstance.downloadApp(version.realmGet$appUri(), version.realmGet$appVersion());
                        TGLog.info("new version found,begin to upgrading,VER=" + version.realmGet$appVersion() + ",URI=" + version.realmGet$appUri());
                        // Reports code 0 with the parsed version after starting the download; the
                        // return skips the null report below.
                        handler.onComplete(0, msg, version);
                        return;
                    }
                }
                // Reached on failure or when the versions match, so a null version tells the
                // caller there is no update.
                if (handler != null) {
                    handler.onComplete(code, msg, null);
                }
            }
        });
    }

}
