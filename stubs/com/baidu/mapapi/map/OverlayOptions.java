// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served: a map needs Baidu's
// native engine and servers. What is drawn on a map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
