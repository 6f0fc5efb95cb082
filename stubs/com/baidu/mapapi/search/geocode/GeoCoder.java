// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served: geocoding needs Baidu's servers.
// Reverse geocoding answers from the addresses a run sets for points; a point with none set is
// named by its coordinates. The answer comes on the main thread, as the SDK's does.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class GeoCoder {
    private static final Map<String, String> ADDRESSES = new HashMap<String, String>();
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    /** The address of a point, to three decimals of latitude and longitude (about 100 m). */
    public static void setAddress(double latitude, double longitude, String address) {
        ADDRESSES.put(key(latitude, longitude), address);
    }

    private static String key(double latitude, double longitude) {
        return String.format(Locale.US, "%.3f,%.3f", latitude, longitude);
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        String key = key(option.location.latitude, option.location.longitude);
        final String address = ADDRESSES.containsKey(key) ? ADDRESSES.get(key) : key;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(address));
                }
            }
        });
        // Always true here, and the answer never fails; the SDK sends the request to its servers
        // and can report an error in the result.
        return true;
    }
}
