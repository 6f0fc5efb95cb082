/*
 * Sends the app's REST calls to the backend at baseUri through one shared Volley queue and reports
 * each outcome to a TGResponseHandler. Each public endpoint method only formats path segments
 * after baseUri and passes the URL, with an optional parameter map, to get, post, put or delete.
 * All four funnel into execute, which builds a NormalRequest, sets a single-attempt 15-second
 * policy and queues it. The JSON reply is reduced to a status code, a message and a data string
 * before onComplete is called. Transport-level failures reach the handler as status -1 with an
 * empty message.
 */
package com.zalriria.lyx.http;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.zalriria.lyx.utils.TGAppHelper;
import com.zalriria.lyx.utils.TGLog;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TGHttpClient {

    // The backend's address; the system property lyx.baseUri points the app at another one.
    public final static String baseUri = System.getProperty("lyx.baseUri", "http://api.service.example:8888/api/v1");
    /**
     * Shared instance the app calls through; every new TGHttpClient would also build its own
     * request queue through the mQueue initializer.
     */
    public final static TGHttpClient shareInstance = new TGHttpClient();

    private static final String TAG = TGHttpClient.class.getSimpleName();
    /**
     * Built when the instance is created, which happens on first use of the class, so TGAppHelper
     * must already hold a context by then; Volley.newRequestQueue also starts the queue.
     */
    RequestQueue mQueue = Volley.newRequestQueue(TGAppHelper.getContext(), new OkHttpStack());

    //登录
    public void userLogin(String user, String pass, String pushToken, TGResponseHandler handler) {
        // Credentials and the push token go in the POST's parameter map, never into the URL.
        String url = String.format("%s/user/login/Android", baseUri);
        Map<String, String> param = new HashMap<String, String>();
        param.put("userName", user);
        param.put("password", pass);
        param.put("pushToken", pushToken);
        post(url, param, handler);
    }

    //注册
    public void userRegister(Map param, TGResponseHandler handler) {
        String url = String.format("%s/user/register/lyx_android", baseUri);
        post(url, param, handler);
    }

    //修改密码
    public void userPasswordMod(String userid, Map param, TGResponseHandler handler) {
        // The user id is inserted into the path as given, without URL encoding, so it must not
        // contain '/' or other reserved characters.
        String url = String.format("%s/user/%s/password", baseUri, userid);
        put(url, param, handler);
    }

    //用户详细信息
    public void userInfo(String userid, TGResponseHandler handler) {
        String url = String.format("%s/user/%s", baseUri, userid);
        get(url, handler);
    }

    //修改用户信息
    public void userMod(String userid, Map param, TGResponseHandler handler) {
        // Same path as userInfo; only the PUT method and the map make this an update.
        String url = String.format("%s/user/%s", baseUri, userid);
        put(url, param, handler);
    }

    //找回密码
    public void userPasswordFetch(Map param, TGResponseHandler handler) {
        String url = String.format("%s/password/fetch", baseUri);
        post(url, param, handler);
    }

    //检查手机号是否注册
    public void userMobileExist(String mobile, TGResponseHandler handler) {
        String url = String.format("%s/user/mobile/%s", baseUri, mobile);
        get(url, handler);
    }

    //判断IMEI
    public void userImeiExist(String imei, TGResponseHandler handler) {
        String url = String.format("%s/user/imei/%s", baseUri, imei);
        get(url, handler);
    }

    //获取用户粗略车辆信息
    public void userVehicle(String userid, TGResponseHandler handler) {
        String url = String.format("%s/user/%s/vehicle", baseUri, userid);
        get(url, handler);
    }

    //用户添加车辆
    public void userVehicleAdd(String userid, Map param, TGResponseHandler handler) {
        // Same path as userVehicle; the POST method turns the read into an add.
        String url = String.format("%s/user/%s/vehicle", baseUri, userid);
        post(url, param, handler);
    }

    //车辆详细信息
    public void vehicleInfo(String vid, TGResponseHandler handler) {
        String url = String.format("%s/vehicle/%s", baseUri, vid);
        get(url, handler);
    }

    //车辆状态
    public void vehicleState(String vid, TGResponseHandler handler) {
        String url = String.format("%s/vehicle/%s/state", baseUri, vid);
        get(url, handler);
    }


    //删除车辆
    public void vehicleDel(String vid, TGResponseHandler handler) {
        // Same path as vehicleInfo and vehicleMod; DELETE selects removal and sends no parameters.
        String url = String.format("%s/vehicle/%s", baseUri, vid);
        delete(url, handler);
    }

    //修改车辆信息
    public void vehicleMod(String vid, Map param, TGResponseHandler handler) {
        String url = String.format("%s/vehicle/%s", baseUri, vid);
        put(url, param, handler);
    }

    //车辆使用门店
    public void vehicleShopAdd(String vid, Map param, TGResponseHandler handler) {
        String url = String.format("%s/vehicle/%s/shop", baseUri, vid);
        post(url, param, handler);
    }
    //删除车辆使用门店
    public void vehicleShopDel(String vid,String shopId, TGResponseHandler handler) {
        String url = String.format("%s/vehicle/%s/shop/%s", baseUri, vid, shopId);
        delete(url, handler);
    }


    //车辆事故报警
    public void vehicleCollision(String vehicleId, long from, long to, TGResponseHandler handler) {
        // from and to are formatted with %d as plain decimal longs and the page size is fixed at
        // 5; e.g. vehicleId "7", from 100, to 200 gives
        // <baseUri>/vehicle/7/collision/from/100/to/200/page/5.
        String url = String.format("%s/vehicle/%s/collision/from/%d/to/%d/page/5", baseUri, vehicleId, from, to);
        get(url, handler);
    }

    //车辆事故报警(视频)
    public void vehicleCollisionCrash(String vehicleId, long from, long to, TGResponseHandler handler) {
        // Differs from vehicleCollision only by the trailing /video segment.
        String url = String.format("%s/vehicle/%s/collision/from/%d/to/%d/page/5/video", baseUri, vehicleId, from, to);
        get(url, handler);
    }

    //车辆拍照
    public void vehicleCollisionSnap(String vehicleId, long from, long to, TGResponseHandler handler) {
        String url = String.format("%s/vehicle/%s/collision/from/%d/to/%d/page/5/picture", baseUri, vehicleId, from, to);
        get(url, handler);
    }

    //事故报警详细信息
    public void collisionInfo(String cid, TGResponseHandler handler) {
        String url = String.format("%s/collision/%s", baseUri, cid);
        get(url, handler);
    }

    //删除事故
    public void collisionDel(String id, String cid, TGResponseHandler handler) {
        // Unlike collisionInfo, deletion is addressed under the owning vehicle: id fills the
        // vehicle slot and cid the collision slot.
        String url = String.format("%s/vehicle/%s/collision/%s", baseUri, id, cid);
        delete(url, handler);
    }

    //车辆违章信息
    public void vehicleViolation(String vehicleId, long from, long to, TGResponseHandler handler) {
        String url = String.format("%s/vehicle/%s/violation/from/%d/to/%d/page/5", baseUri, vehicleId, from, to);
        get(url, handler);
    }

    //删除违章
    public void violationDel(String id, TGResponseHandler handler) {
        String url = String.format("%s/violation/%s", baseUri, id);
        delete(url, handler);
    }

    //车辆轨迹信息
    public void vehicleTrack(String vid, long from, long to, TGResponseHandler handler) {
        String url = String.format("%s/vehicle/%s/track/from/%d/to/%d/page/5", baseUri, vid, from, to);
        get(url, handler);
    }

    //删除轨迹
    public void trackDel(String trackId, TGResponseHandler handler) {
        String url = String.format("%s/track/%s", baseUri, trackId);
        delete(url, handler);
    }

    //轨迹信息
    public void trackInfo(String trackId, TGResponseHandler handler) {
        String url = String.format("%s/track/%s", baseUri, trackId);
        get(url, handler);
    }

    //车辆故障信息
    public void vehicleFault(String vid, long from, long to, TGResponseHandler handler) {
        // No page segment here, unlike errorCode, which queries the same fault window with page/5.
        String url = String.format("%s/vehicle/%s/fault/from/%d/to/%d", baseUri, vid, from, to);
        get(url, handler);
    }

    //车辆所属设备
    public void vehicleDevice(String vid, TGResponseHandler handler) {
        String url = String.format("%s/vehicle/%s/device", baseUri, vid);
        get(url, handler);
    }

    //车辆绑定设备
    public void vehicleDeviceAdd(String vid, TGResponseHandler handler) {
        // Passes a null map, so execute logs no parameter names and the request carries none.
        String url = String.format("%s/vehicle/%s/device", baseUri, vid);
        post(url, null, handler);
    }

    //车辆解绑设备
    public void vehicleDeviceDel(String vehicleId, String imei, TGResponseHandler handler) {
        // The device is addressed by imei under its vehicle; vehicleDeviceMod uses the same path
        // with PUT.
        String url = String.format("%s/vehicle/%s/device/%s", baseUri, vehicleId, imei);
        delete(url, handler);
    }

    //车辆设备设置
    public void vehicleDeviceMod(String vehicleId, String imei, Map param,TGResponseHandler handler) {
        String url = String.format("%s/vehicle/%s/device/%s", baseUri, vehicleId, imei);
        put(url, param,handler);
    }

    //商城商品列表
    public void shopProductList( TGResponseHandler handler) {
        String url = String.format("%s/onlineMall/product/lyx", baseUri);
        get(url, handler);
    }

    //门店
    public void shopProduct(String shopId, TGResponseHandler handler) {
        String url = String.format("%s/shop/%s", baseUri, shopId);
        get(url, handler);
    }

    //商品
    public void productInfo(String shopId, TGResponseHandler handler) {
        String url = String.format("%s/shop/%s/product", baseUri, shopId);
        get(url, handler);
    }

    //商品下单
    public void order(Map param, TGResponseHandler handler) {
        String url = String.format("%s/order/product", baseUri);
        post(url, param, handler);
    }

    //预支付
    public void wechatPrepay(String userId, Map param, TGResponseHandler handler) {
        String url = String.format("%s/user/%s/prepay/wx", baseUri, userId);
        post(url, param, handler);
    }

    //服务下单
    public void orderService(Map param, TGResponseHandler handler) {
        String url = String.format("%s/order/service", baseUri);
        post(url, param, handler);
    }

    //最新版本
    public void getNewVersion(String project, TGResponseHandler handler) {
        String url = String.format("%s/app/%s", baseUri, project);
        get(url, handler);
    }

    //门店服务预约
    public void shopServiceAppoint(String shopId, String serviceId, Map param, TGResponseHandler handler) {
        String url = String.format("%s/shop/%s/service/%s", baseUri, shopId, serviceId);
        post(url, param, handler);
    }

    //获取门店详细信息
    public void shopInfo(String shopId, TGResponseHandler handler) {
        // Builds the same URL as shopProduct.
        String url = String.format("%s/shop/%s", baseUri, shopId);
        get(url, handler);
    }

    //查询用户优惠券
    public void userCoupon(String userId, TGResponseHandler handler) {
        String url = String.format("%s/user/%s/coupon", baseUri, userId);
        get(url, handler);
    }

    //获取省市区域
    public void areaList(TGResponseHandler handler) {
        String url = String.format("%s/area/list", baseUri);
        get(url, handler);
    }

    //实时摄像(照片)
    public void remoteCapture(String vehicleId, String imei, TGResponseHandler handler) {
        String url = String.format("%s/vehicle/%s/device/%s/capture", baseUri, vehicleId, imei);
        get(url, handler);
    }

    //上传消费记录
    public void shopCharge(String userId, Map param, TGResponseHandler handler) {
        String url = String.format("%s/user/%s/order/offline", baseUri, userId);
        post(url, param, handler);
    }

    //消费历史
    public void consumeHistory(String userId, long from, long to, TGResponseHandler handler) {
        // Same window-and-page pattern as vehicleCollision, keyed by user: e.g. userId "3", from
        // 0, to 99 gives <baseUri>/user/3/order/from/0/to/99/page/5.
        String url = String.format("%s/user/%s/order/from/%d/to/%d/page/5", baseUri, userId, from, to);
        get(url, handler);
    }

    //用户建议提交
    public void userSuggestion(String userId, Map param, TGResponseHandler handler) {
        String url = String.format("%s/user/%s/suggestion", baseUri, userId);
        post(url, param, handler);
    }

    //获取用户消息
    public void userMessage(String userId, TGResponseHandler handler) {
        String url = String.format("%s/user/%s/message", baseUri, userId);
        get(url, handler);
    }

    //获取消息详细
    public void messageInfo(String msgId, TGResponseHandler handler) {
        String url = String.format("%s/message/%s", baseUri, msgId);
        get(url, handler);
    }

    //获取设备信息
    public void deviceInfo(String imei, TGResponseHandler handler) {
        String url = String.format("%s/device/%s", baseUri, imei);
        get(url, handler);
    }

    //获取设备信息
    public void deviceVersion(String imei, TGResponseHandler handler) {
        // Issues the same GET as deviceInfo.
        String url = String.format("%s/device/%s", baseUri, imei);
        get(url, handler);
    }

    //查询流量
    public void queryFlux(String imei, TGResponseHandler handler) {
        String url = String.format("%s/device/%s/traffic", baseUri, imei);
        get(url, handler);
    }


    //校正里程
    public void sysKM(String vid, String km, TGResponseHandler handler) {
        // The km value goes into the path rather than a body; the map is null.
        String url = String.format("%s/vehicle/%s/mileage/%s", baseUri, vid, km);
        post(url, null, handler);
    }

    //故障码
    public void errorCode(String vehicleId, long from, long to, TGResponseHandler handler) {
        String url = String.format("%s/vehicle/%s/fault/from/%d/to/%d/page/5", baseUri, vehicleId, from, to);
        get(url, handler);
    }

    //删除故障码
    public void errorCodeDel(String vehicleId, String faultId, TGResponseHandler handler) {
        String url = String.format("%s/vehicle/%s/fault/%s", baseUri, vehicleId, faultId);
        delete(url, handler);
    }

    //获取积分
    public void getIntegral(String userId, TGResponseHandler handler) {
        // Points live under /point rather than /user.
        String url = String.format("%s/point/user/%s/myPoint", baseUri, userId);
        get(url, handler);
    }

    //增加积分
    public void addIntegral(String userId, TGResponseHandler handler) {
        // Issued as a GET with no parameters.
        String url = String.format("%s/point/user/%s/shared", baseUri, userId);
        get(url, handler);
    }


    private void get(String url, TGResponseHandler handler) {
        execute(Request.Method.GET, url, null, handler);
    }
    private void delete(String url, TGResponseHandler handler) {
        execute(Request.Method.DELETE, url, null, handler);
    }

    private void post(String url, Map<String, String> param, TGResponseHandler handler) {
        execute(Request.Method.POST, url, param, handler);
    }

    /**
     * Takes a raw Map and passes it on as Map<String, String> unchecked, so the compiler does not
     * check the entry types callers put in.
     */
    private void put(String url, Map param, TGResponseHandler handler) {
        execute(Request.Method.PUT, url, param, handler);
    }

    private void execute(int method, String url, Map<String, String> mapParam, final TGResponseHandler handler) {

        // Only warns the user; the method does not return here, so the request is still built and
        // queued.
        if (!TGAppHelper.isNetworkAvailable()) {
            TGAppHelper.showShortToast("亲,请检查网路连接哦!");
        }
        // The URL is logged at debug level, including any ids placed in its path.
        TGLog.debug(TAG, url);
        if (mapParam != null) {
            // only parameter names are logged, values may hold passwords
            TGLog.debug(TAG, mapParam.keySet().toString());
        }

        // Volley delivers both listeners on the main thread, so handlers may update the UI
        // directly.
        NormalRequest request = new NormalRequest(method, url, mapParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject body) {
                // The whole reply body is logged before any field is read, so malformed replies
                // still appear in debug output.
                TGLog.debug(TAG, body.toString());
                // -2 marks a reply without a code or one that failed to parse; -1 is kept for
                // transport errors in the error listener.
                int status = -2;
                String msg = "";
                String data = null;
                try {
                    if (body.has("code")) {
                        status = body.getInt("code");
                    }
                    if (body.has("msg")) {
                        msg = body.getString("msg");
                    }
                    // data is kept only when its string form is longer than 5 characters; e.g.
                    // {"code":0,"msg":"ok","data":[]} gives status 0, msg "ok" and data null,
                    // since "[]" has length 2, and a short value such as "{}" is dropped the same
                    // way.
                    if (body.has("data") && body.getString("data").length() > 5) {
                        data = body.getString("data");
                    }

                } catch (JSONException e) {
                    // Any type mismatch, such as a non-numeric code, lands here; status and
                    // message are overwritten, so the handler sees -2 with the format-error text
                    // whatever was read before.
                    status = -2;
                    msg = "服务器返回数据格式错误";
                }
                // The handler is optional; with null the request still runs and its result is
                // dropped.
                if (handler != null) {
                    handler.onComplete(status, msg, data);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (handler != null) {
                    // Timeouts, non-2xx HTTP statuses and connection failures all collapse into -1
                    // with an empty message; the VolleyError itself is not passed on.
                    handler.onComplete(-1, "", null);
                }
            }
        });
        // 15000 ms timeout, 0 retries, backoff multiplier 1.0: a single attempt, so a slow POST
        // such as an order is never resent by Volley.
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
        // add returns at once; the result arrives later through one of the listeners above.
        mQueue.add(request);
    }

    /**
     * Identical to execute except for the error path, where a 302 reply is reported to the handler
     * instead of collapsing to -1.
     */
    private void executeRedirect(int method, String url, Map<String, String> mapParam, final TGResponseHandler handler) {

        if (!TGAppHelper.isNetworkAvailable()) {
            TGAppHelper.showShortToast("亲,请检查网路连接哦!");
        }
        TGLog.debug(TAG, url);
        if (mapParam != null) {
            // only parameter names are logged, values may hold passwords
            TGLog.debug(TAG, mapParam.keySet().toString());
        }

        NormalRequest request = new NormalRequest(method, url, mapParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject body) {
                TGLog.debug(TAG, body.toString());
                // Parsing of a successful reply matches execute step for step.
                int status = -2;
                String msg = "";
                String data = null;
                try {
                    if (body.has("code")) {
                        status = body.getInt("code");
                    }
                    if (body.has("msg")) {
                        msg = body.getString("msg");
                    }
                    if (body.has("data") && body.getString("data").length() > 5) {
                        data = body.getString("data");
                    }

                } catch (JSONException e) {
                    status = -2;
                    msg = "服务器返回数据格式错误";
                }
                if (handler != null) {
                    handler.onComplete(status, msg, data);
                }
            }
        }, new Response.ErrorListener() {
             @Override
             public void onErrorResponse(VolleyError error) {
                 // a redirect hands the Location header to the handler as message
                 if (error.networkResponse != null && error.networkResponse.statusCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                     if (handler != null) {
                         // Status 302 with the Location header value as message, null if that key
                         // is absent; data is always null on this path.
                         handler.onComplete(HttpURLConnection.HTTP_MOVED_TEMP, error.networkResponse.headers.get("Location"), null);
                     }
                 } else if (handler != null) {
                         handler.onComplete(-1, "", null);
                 }
            }
        });
        // Same single-attempt 15-second policy as execute.
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
        mQueue.add(request);
    }

}
