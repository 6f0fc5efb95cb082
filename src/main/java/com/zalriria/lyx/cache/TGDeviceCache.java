/*
 * Routes vehicle-device requests to TGHttpClient. Most methods pass the caller's handler straight
 * through, so it gets the raw HTTP result, while deviceInfo first parses the reply into a
 * TGDevice.
 */
package com.zalriria.lyx.cache;

import com.zalriria.lyx.http.TGHttpClient;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.model.TGDevice;
import com.zalriria.lyx.utils.TGLog;
import com.zalriria.lyx.utils.TGUtils;

import java.util.Map;

public class TGDeviceCache {
    private static final String TAG = TGDeviceCache.class.getSimpleName();

    private TGDeviceCache() {
    }

    public static TGDeviceCache shareInstance = new TGDeviceCache();

    public void vehicleDevice(String vid, TGResponseHandler handler) {
        TGHttpClient.shareInstance.vehicleDevice(vid, handler);
    }

    /**
     * Calls the same deviceInfo endpoint as deviceInfo below, but hands the unparsed response to
     * the handler.
     */
    public void vehicleDeviceVersion(String imei, TGResponseHandler handler) {
        TGHttpClient.shareInstance.deviceInfo(imei, handler);
    }

    public void vehicleDeviceAdd(String vehicleId, TGResponseHandler handler) {
        TGHttpClient.shareInstance.vehicleDeviceAdd(vehicleId, handler);
    }

    public void vehicleDeviceDel(String vehicleId, String deviceId, TGResponseHandler handler) {
        TGHttpClient.shareInstance.vehicleDeviceDel(vehicleId, deviceId, handler);
    }

    public void vehicleDeviceMod(String vehicleId, String deviceId, Map params, TGResponseHandler handler) {
        TGHttpClient.shareInstance.vehicleDeviceMod(vehicleId, deviceId, params, handler);
    }

    /**
     * A null handler is logged and no request is sent. On status 0 the JSON is parsed into a
     * TGDevice; otherwise the handler gets the server message and null.
     */
    public void deviceInfo(String imei, final TGResponseHandler<TGDevice> handler) {
        if (handler == null) {
            TGLog.error(TAG, "deviceInfo:handler is null");
            return;
        }
        TGHttpClient.shareInstance.deviceInfo(imei, new TGResponseHandler<String>() {
            @Override
            public void onComplete(int statusCode, String msg, String data) {
                if (statusCode == 0) {
                    TGDevice device = TGUtils.defaultGson().fromJson(data, TGDevice.class);
                    handler.onComplete(statusCode, msg, device);
                } else {
                    handler.onComplete(statusCode, msg, null);
                }
            }
        });
    }
}
