/*
 * Wraps shop, product, order, payment and consumption-history requests to TGHttpClient, and
 * mirrors product and consumption data into the Realm database. Pass-through methods hand the
 * caller's handler straight to the client. The others install an inner String handler that parses
 * the JSON reply with Gson. For lists, that handler upserts each element into Realm inside one
 * transaction and then answers from a local query. Product rows are tagged with TGGlobal.shopId()
 * and consumption rows with the user id, and the local fetch methods filter on those same fields,
 * so writes and reads must agree on them.
 */
package com.zalriria.lyx.cache;

import com.zalriria.lyx.http.TGHttpClient;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.model.TGConsumeRecord;
import com.zalriria.lyx.model.TGProduct;
import com.zalriria.lyx.model.TGShop;
import com.zalriria.lyx.model.TGWXPrepay;
import com.zalriria.lyx.utils.TGAppHelper;
import com.zalriria.lyx.utils.TGGlobal;
import com.zalriria.lyx.utils.TGLog;
import com.zalriria.lyx.utils.TGUtils;
import com.google.gson.Gson;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商家缓存
 */
public class TGShopCache {

    private static final String TAG = TGShopCache.class.getSimpleName();

    /**
     * Single shared instance; the private constructor stops any other from being made.
     */
    public static TGShopCache shareInstance = new TGShopCache();

    private TGShopCache() {
    }

    public void shopServiceAppoint(String shopId, String serviceId, Map param, TGResponseHandler handler) {
        TGHttpClient.shareInstance.shopServiceAppoint(shopId, serviceId, param, handler);
    }

    public void shopInfo(String shopId, final TGResponseHandler<TGShop> handler) {
        // With no handler the request is never sent, since the parsed shop would have nowhere to
        // go.
        if (handler == null) {
            TGLog.error(TAG, "");
        } else {
            TGHttpClient.shareInstance.shopInfo(shopId, new TGResponseHandler<String>() {
                @Override
                public void onComplete(int code, String msg, String data) {
                    if (code == 0) {
                        TGShop obj = TGUtils.defaultGson().fromJson(data, TGShop.class);
                        // On success the server message is replaced by an empty string; on failure
                        // the caller gets the server's code and message with a null shop.
                        handler.onComplete(code, "", obj);
                    } else {
                        handler.onComplete(code, msg, null);
                    }
                }
            });
        }
    }

    public void shopProduct(String productId, TGResponseHandler handler) {
        TGHttpClient.shareInstance.shopProduct(productId, handler);
    }

    public void insertShopProduct(TGProduct product) {
        // Realm writes need an open transaction, so the copy and the shop tag share one. The shop
        // id is set on the managed copy returned by copyToRealmOrUpdate, because a change to the
        // unmanaged argument would not be stored.
        TGAppHelper.RealmDB().beginTransaction();
        TGProduct tmp = TGAppHelper.RealmDB().copyToRealmOrUpdate(product);
        tmp.setShopID(TGGlobal.shopId());
        TGAppHelper.RealmDB().commitTransaction();
    }

    public void shopProductList(TGResponseHandler<List<TGProduct>> handler) {
        productList(handler);
    }

    public void productList(final TGResponseHandler handler) {
        // Replies with every product stored locally for the current shop, not just those in this
        // response: after a successful fetch each element is upserted, then fetchLocalProducts is
        // read back. An empty reply therefore still yields the previously cached products.
        TGHttpClient.shareInstance.shopProductList(new TGResponseHandler<String>() {
            @Override
            public void onComplete(int code, String msg, String data) {
                if (code == 0) {
                    // Gson turns the array into generic maps, so each one is written back to JSON
                    // to feed Realm's createOrUpdateObjectFromJson, which matches existing rows by
                    // primary key.
                    List<Object> list = TGUtils.defaultGson().fromJson(data, List.class);
                    TGAppHelper.RealmDB().beginTransaction();
                    for (Object obj : list) {
                        String json = new Gson().toJson(obj);
                        TGProduct tmp = TGAppHelper.RealmDB().createOrUpdateObjectFromJson(TGProduct.class, json);
                        // Tagging each row with the current shop id is what lets
                        // fetchLocalProducts find it again.
                        tmp.setShopID(TGGlobal.shopId());
                    }
                    TGAppHelper.RealmDB().commitTransaction();
                    // Stays an empty list when the shop has no cached products, so a successful
                    // reply never hands back null.
                    List<TGProduct> listPs = new ArrayList<>();
                    RealmResults<TGProduct> results = fetchLocalProducts();
                    if (results != null && results.size() > 0) {
                        listPs = results.subList(0, results.size());
                    }
                    handler.onComplete(code, "", listPs);
                } else {
                    handler.onComplete(code, msg, null);
                }
            }
        });
    }

    /**
     * 获取本地产品详情
     */

    public TGProduct fetchLocalProductDetail(String id) {
        // Linear scan over the current shop's cached products; returns null when none has a
        // matching id string, including when id is null.
        RealmResults<TGProduct> results = fetchLocalProducts();
        TGProduct product = null;
        for (TGProduct pro : results) {
            if (pro.getProductIdStr().equals(id)) {
                product = pro;
                break;
            }
        }
        return product;
    }

    /**
     * 获取本地商家的产品列表
     */
    public RealmResults<TGProduct> fetchLocalProducts() {
        // Only rows whose shopID equals TGGlobal.shopId() are returned, so products stored under
        // another shop id are invisible here.
        RealmResults<TGProduct> results = TGAppHelper.RealmDB().where(TGProduct.class)
                .equalTo("shopID", TGGlobal.shopId())
                .findAll();
        return results;
    }

    public void productInfo(String productId, TGResponseHandler handler) {
        TGHttpClient.shareInstance.productInfo(productId, handler);
    }

    public void order(Map param, TGResponseHandler handler) {
        TGHttpClient.shareInstance.order(param, handler);
    }

    public void wechatPrepay(String orderId, Map param, final TGResponseHandler<TGWXPrepay> handler) {
        TGHttpClient.shareInstance.wechatPrepay(orderId, param, new TGResponseHandler<String>() {
            @Override
            public void onComplete(int code, String msg, String data) {
                if (code == 0) {
                    TGWXPrepay obj = TGUtils.defaultGson().fromJson(data, TGWXPrepay.class);
                    handler.onComplete(code, "", obj);
                } else {
                    handler.onComplete(code, msg, null);
                }
            }
        });
    }

    public void orderService(Map param, TGResponseHandler handler) {
        TGHttpClient.shareInstance.orderService(param, handler);
    }

    public void shopCharge(String shopId, Map param, TGResponseHandler handler) {
        TGHttpClient.shareInstance.shopCharge(shopId, param, handler);
    }

    public RealmResults<TGConsumeRecord> fetchLocal(String userId) {
        // Newest first: sorting by consumerTime descending makes first() the latest record and
        // last() the oldest, which the two load methods rely on to pick their cursors.
        RealmResults<TGConsumeRecord> results = TGAppHelper.RealmDB().where(TGConsumeRecord.class)
                .equalTo("userId", userId)
                .findAllSorted("consumerTime", Sort.DESCENDING);
        return results;
    }

    public void loadServerMore(String userId, final TGResponseHandler<List<TGConsumeRecord>> handler) {
        if (handler == null) {
            TGLog.error(TAG, "loadServerMore:handler is null");
        } else {
            RealmResults<TGConsumeRecord> results = fetchLocal(userId);
            // With no local records the cursor falls back to the current time, so the first page
            // counts back from now.
            long cursorLast = System.currentTimeMillis();
            if (!results.isEmpty()) {
                // The oldest cached record's time becomes the early-side cursor, passed with the
                // latest-side cursor set to 0, to request older history.
                cursorLast = results.last().getConsumerTime();
            }
            consumeHistory(userId, 0, cursorLast, handler);
        }
    }

    public void loadServerLatest(String userId, final TGResponseHandler<List<TGConsumeRecord>> handler) {
        if (handler == null) {
            TGLog.error(TAG, "loadServerLatest:handler is null");
        } else {
            RealmResults<TGConsumeRecord> results = fetchLocal(userId);
            // 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, so an empty cache asks for records newer
            // than seven days ago. Otherwise the newest cached consumerTime is used. Either way it
            // is passed as the latest-side cursor with the early side set to 0.
            long cursorNext = System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000;
            if (!results.isEmpty()) {
                cursorNext = results.first().getConsumerTime();
            }
            consumeHistory(userId, cursorNext, 0, handler);
        }
    }

    private void consumeHistory(final String userId, long cursorLatest, long cursorEarly, final TGResponseHandler<List<TGConsumeRecord>> handler) {
        TGHttpClient.shareInstance.consumeHistory(userId, cursorLatest, cursorEarly, new TGResponseHandler<String>() {
            @Override
            public void onComplete(int code, String msg, String data) {
                // Records are stored only for a successful, non-empty reply; each upserted row is
                // stamped with userId so that fetchLocal(userId) includes it.
                if (code == 0 && data != null && !data.isEmpty()) {
                    List<Object> list = TGUtils.defaultGson().fromJson(data, List.class);
                    TGAppHelper.RealmDB().beginTransaction();
                    for (Object obj : list) {
                        String json = new Gson().toJson(obj);
                        TGConsumeRecord tmp = TGAppHelper.RealmDB().createOrUpdateObjectFromJson(TGConsumeRecord.class, json);
                        tmp.setUserId(userId);
                    }
                    TGAppHelper.RealmDB().commitTransaction();
                }
                // The handler always gets the full local list for the user, even when the request
                // failed; the message is always empty, but the code is passed on so the caller can
                // still detect failure.
                RealmResults<TGConsumeRecord> results = fetchLocal(userId);
                handler.onComplete(code, "", results);
            }
        });
    }

}
