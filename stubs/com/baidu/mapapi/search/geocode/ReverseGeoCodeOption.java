// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served: geocoding needs Baidu's servers. The point to find the address of.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {
    LatLng location;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }
}
