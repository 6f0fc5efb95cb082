// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served: geocoding needs Baidu's servers. The app's side of a geocoding answer.
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
