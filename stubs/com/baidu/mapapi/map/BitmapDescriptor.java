// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served: a map needs Baidu's
// native engine and servers. An icon for a marker.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
