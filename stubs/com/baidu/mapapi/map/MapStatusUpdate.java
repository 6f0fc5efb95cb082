// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served: a map needs Baidu's
// native engine and servers. A change of what the map shows: a centre, or a box to fit.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdate {
    final LatLng center;
    final LatLngBounds bounds;

    MapStatusUpdate(LatLng center, LatLngBounds bounds) {
        this.center = center;
        this.bounds = bounds;
    }
}
