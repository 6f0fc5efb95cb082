// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served: geocoding needs Baidu's servers. The answer to an address search.
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
