/*
 * Collects static Baidu map helpers: a formatted user-to-vehicle distance kept in a shared string,
 * bounds and a center for a set of points, a camera update fitting two corners, a blue polyline,
 * an array conversion, and a two-stage conversion of GPS coordinates to Baidu's coordinates.
 */
package com.zalriria.lyx.utils;

import android.graphics.Color;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;
import com.zalriria.lyx.model.LatLngParcel;

import java.util.List;
import java.util.Locale;

public class BMapUtil {

    /** 用户与车辆之间的距离, in km with one decimal, or "未定位" until both are known. */
    public static String distanceWithUserAndVehicle = "未定位";

    public static String distanceKm(LatLngParcel user, LatLngParcel vehicle) {
        if (user == null || vehicle == null || user.isEmpty() || vehicle.isEmpty()) {
            return "未定位";
        }
        // DistanceUtil gives meters, so dividing by 1000 yields km. Locale.US keeps the decimal
        // point a dot; for example, 2345 m becomes "2.3".
        return String.format(Locale.US, "%.1f", DistanceUtil.getDistance(user.getLatLng(), vehicle.getLatLng()) / 1000);
    }

    /** Fills span with the south-west and north-east corners around the points, and center with their middle. */
    public static void calculateSpanAndCenter(List<LatLngParcel> points, LatLng[] span, LatLngParcel center) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLngParcel point : points) {
            builder.include(point.getLatLng());
        }
        LatLngBounds bounds = builder.build();
        // span needs room for at least two entries, and center must be an existing instance; both
        // are filled in place rather than returned.
        span[0] = bounds.southwest;
        span[1] = bounds.northeast;
        center.set(bounds.getCenter().latitude, bounds.getCenter().longitude);
    }

    public static MapStatusUpdate newMapStatusWithLatLngArray(LatLng[] span) {
        // Building bounds from the two corners lets the map zoom and pan so that both fit in view.
        return MapStatusUpdateFactory.newLatLngBounds(new LatLngBounds.Builder().include(span[0]).include(span[1]).build());
    }

    public static OverlayOptions drawLine(List<LatLng> points) {
        return new PolylineOptions().points(points).color(Color.BLUE).width(8);
    }

    public static LatLng[] convertLatLngParcelArrayToLatLngArray(LatLngParcel[] points) {
        LatLng[] latLngs = new LatLng[points.length];
        for (int i = 0; i < points.length; i++) {
            // The output has the same length and order as the input; a null element throws here.
            latLngs[i] = points[i].getLatLng();
        }
        return latLngs;
    }

    /** A GPS (WGS-84) point on Baidu's map (BD-09): by way of GCJ-02, as China's maps shift it. */
    public static LatLng convertWgs84ToBaidu(double lat, double lng) {
        double a = 6378245.0, ee = 0.00669342162296594323;
        // First stage: the offsets come from transformLat and transformLng, evaluated at the
        // point's distance from longitude 105 and latitude 35. They are then turned into degree
        // shifts using the radLat-dependent scale factors below, which gives the GCJ-02 point.
        double dLat = transformLat(lng - 105.0, lat - 35.0), dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = 1 - ee * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        double gcjLat = lat + (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * Math.PI);
        double gcjLng = lng + (dLng * 180.0) / (a / sqrtMagic * Math.cos(radLat) * Math.PI);
        // Second stage: the GCJ-02 point is taken to polar form, its radius and angle are nudged
        // by small sine and cosine terms, and fixed offsets are added to give BD-09.
        double xPi = Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(gcjLng * gcjLng + gcjLat * gcjLat) + 0.00002 * Math.sin(gcjLat * xPi);
        double theta = Math.atan2(gcjLat, gcjLng) + 0.000003 * Math.cos(gcjLng * xPi);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

    private static double transformLat(double x, double y) {
        // A polynomial in x and y plus sums of sine terms; callers pass lng minus 105 as x and lat
        // minus 35 as y.
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        // Same shape as transformLat with its own coefficients, and called with the same x and y.
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
