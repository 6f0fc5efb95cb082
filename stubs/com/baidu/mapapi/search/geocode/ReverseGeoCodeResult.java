// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served: geocoding needs Baidu's servers. The address of a point.
package com.baidu.mapapi.search.geocode;

public class ReverseGeoCodeResult {
    private final String address;

    ReverseGeoCodeResult(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
