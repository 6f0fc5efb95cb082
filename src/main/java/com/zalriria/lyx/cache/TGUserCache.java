/*
 * Holds the logged-in user in Realm and wraps account requests to TGHttpClient. userLogin empties
 * the user table and sends the credentials. On success it writes one TGUser from the reply and
 * copies its ids into TGGlobal fields, such as the shop and vehicle ids, which the other caches
 * read. fetchLocal returns the first stored user, which after a login is that single row. Coupon
 * and integral queries parse a number from the reply and store it on that user when present; the
 * remaining methods pass the caller's handler straight to the client.
 */
package com.zalriria.lyx.cache;

import com.zalriria.lyx.http.TGHttpClient;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.model.TGUser;
import com.zalriria.lyx.utils.TGAppHelper;
import com.zalriria.lyx.utils.TGGlobal;
import com.zalriria.lyx.utils.TGLog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户缓存
 */
public class TGUserCache {

    private static final String TAG = TGUserCache.class.getSimpleName();

    /**
     * Single shared instance; the private constructor keeps it the only one.
     */
    public static TGUserCache shareInstance = new TGUserCache();

    private TGUserCache() {

    }

    public TGUser fetchLocal() {
        // Returns null when no user is stored, for example before any login or right after
        // userLogin clears the table.
        return TGAppHelper.RealmDB().where(TGUser.class).findFirst();
    }

    public void stopAutoLogin() {
        // The user is read and changed inside the same transaction because Realm only allows
        // changes to managed objects during one.
        TGAppHelper.RealmDB().beginTransaction();
        TGUser user = fetchLocal();
        user.setAutoLogin(false);
        TGAppHelper.RealmDB().commitTransaction();
    }

    public void userLogin(final String userName, final String password, final String pushToken, final boolean autoLogin, final TGResponseHandler handler) {
        // All stored users are removed before the request is sent, so a failed login also leaves
        // no local user; the clear needs its own transaction.
        TGAppHelper.RealmDB().beginTransaction();
        TGAppHelper.RealmDB().clear(TGUser.class);
        TGAppHelper.RealmDB().commitTransaction();

        TGHttpClient.shareInstance.userLogin(userName, password, pushToken, new TGResponseHandler<String>() {
            @Override
            public void onComplete(int code, String msg, String data) {
                if (code == 0 ) {
                    // The reply is parsed as a JsonObject so each optional field can be checked
                    // for presence and JSON null before it is read.
                    JsonObject object = new Gson().fromJson(data, JsonObject.class);

                    // Looks for an existing row whose user field ends with userName and creates a
                    // new one otherwise; user, password and autoLogin are written either way.
                    TGUser user = TGAppHelper.RealmDB().where(TGUser.class).endsWith("user", userName).findFirst();
                    TGAppHelper.RealmDB().beginTransaction();
                    if (user == null) {
                        user = TGAppHelper.RealmDB().createObject(TGUser.class);
                    }
                    user.setUser(userName);
                    user.setPassword(password);
                    user.setAutoLogin(autoLogin);

                    if(object.has("userId") && !object.get("userId").isJsonNull()) {
                        user.setUserId(object.get("userId").getAsString());
                    }

                    // A present shopId that is JSON null is stored as an empty string, while a
                    // missing shopId leaves the field untouched; the other ids are set only when
                    // present and non-null.
                    if(object.has("shopId")) {
                        if (!object.get("shopId").isJsonNull()) {
                            user.setShopId(object.get("shopId").getAsString());
                        } else {
                            user.setShopId("");
                        }
                    }

                    if(object.has("imei") && !object.get("imei").isJsonNull()) {
                        user.setImei(object.get("imei").getAsString());
                    }

                    if(object.has("vehicleId") && !object.get("vehicleId").isJsonNull()) {
                        user.setVehicleId(object.get("vehicleId").getAsString());
                    }

                    TGAppHelper.RealmDB().commitTransaction();

                    // The ids are copied to TGGlobal after the commit, so code reading these
                    // shared values sees the logged-in user; the product and track caches filter
                    // by the shop and vehicle ids.
                    TGGlobal.userId = user.getUserId();
                    TGGlobal.vehicleId = user.getVehicleId();
                    TGGlobal.shopId = user.getShopId();
                    TGGlobal.deviceId = user.getImei();

                    // Success reports code 0 with the server message and the raw reply string;
                    // failure passes the server's code, message and data through unchanged.
                    handler.onComplete(0, msg, data);
                } else {
                    handler.onComplete(code, msg, data);
                }
            }
        });
    }

    public void userRegister(Map param, TGResponseHandler handler) {
        TGHttpClient.shareInstance.userRegister(param, handler);
    }

    public void userPasswordMod(String userId, Map param, TGResponseHandler handler) {
        TGHttpClient.shareInstance.userPasswordMod(userId, param, handler);
    }

    public void userInfo(String userId, TGResponseHandler handler) {
        TGHttpClient.shareInstance.userInfo(userId, handler);
    }

    public void userMod(String userId, Map param, TGResponseHandler handler) {
        TGHttpClient.shareInstance.userMod(userId, param, handler);
    }

    public void userPasswordFetch(Map param, TGResponseHandler handler) {
        TGHttpClient.shareInstance.userPasswordFetch(param, handler);
    }

    public void userMobileExist(String mobile, TGResponseHandler handler) {
        TGHttpClient.shareInstance.userMobileExist(mobile, handler);
    }

    public void userImeiExist(String imei, TGResponseHandler handler) {
        TGHttpClient.shareInstance.userImeiExist(imei, handler);
    }

    public void userCoupon(String userId, final TGResponseHandler<Double> handler) {
        // With a null handler nothing is requested; only an error is logged.
        if (handler == null) {
            TGLog.error(TAG, "userCoupon:handler is null");
        } else {
            TGHttpClient.shareInstance.userCoupon(userId, new TGResponseHandler<String>() {
                @Override
                public void onComplete(int code, String msg, String data) {
                    if (code == 0) {
                        try {
                            JSONObject object = new JSONObject(data);
                            // Starts at 0, so a reply without coupon reports 0 and leaves the
                            // stored user untouched.
                            double coupon = 0d;
                            if (object.has("coupon")) {
                                final TGUser user = fetchLocal();
                                // If coupon is present but not a number, this catch keeps 0, and
                                // that 0 is still saved to the user and reported.
                                try {
                                    coupon = object.getDouble("coupon");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (user != null) {
                                    TGAppHelper.RealmDB().beginTransaction();
                                    user.setCoupon(coupon);
                                    TGAppHelper.RealmDB().commitTransaction();
                                }
                            }
                            handler.onComplete(code, msg, coupon);
                        } catch (Exception e) {
                            handler.onComplete(code, msg, null);
                            e.printStackTrace();
                        }
                    } else {
                        handler.onComplete(code, msg, null);
                    }
                }
            });
        }
    }

    public void userSuggestion(String userId, Map param, TGResponseHandler handler) {
        TGHttpClient.shareInstance.userSuggestion(userId, param, handler);
    }

    public void getIntegral(String imei, final TGResponseHandler<Double> handler) {
        // Same steps as userCoupon, but reads point and stores it with setPoint. For example, a
        // reply with point 12.5 saves and reports 12.5, while one without point reports 0.
        if (handler == null) {
            TGLog.error(TAG, "getIntegral:handler is null");
        } else {
            TGHttpClient.shareInstance.getIntegral(imei, new TGResponseHandler<String>() {
                @Override
                public void onComplete(int code, String msg, String data) {
                    if (code == 0) {
                        try {
                            JSONObject object = new JSONObject(data);
                            double point = 0d;
                            if (object.has("point")) {
                                final TGUser user = fetchLocal();
                                try {
                                    point = object.getDouble("point");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (user != null) {
                                    TGAppHelper.RealmDB().beginTransaction();
                                    user.setPoint(point);
                                    TGAppHelper.RealmDB().commitTransaction();
                                }
                            }
                            handler.onComplete(code, msg, point);
                        } catch (Exception e) {
                            handler.onComplete(code, msg, null);
                            e.printStackTrace();
                        }
                    } else {
                        handler.onComplete(code, msg, null);
                    }
                }
            });
        }
    }

    public void addIntegral(String imei, final TGResponseHandler<String> handler) {
        if (handler == null) {
            TGLog.error(TAG, "addIntegral:handler is null");
        } else {
            TGHttpClient.shareInstance.addIntegral(imei, new TGResponseHandler<String>() {
                @Override
                public void onComplete(int code, String msg, String data) {
                    if (code == 0) {
                        // The raw reply is forwarded as is, whatever the code; no local state
                        // changes.
                        handler.onComplete(code, msg, data);
                    } else {
                        handler.onComplete(code, msg, data);
                    }
                }
            });
        }
    }

}
