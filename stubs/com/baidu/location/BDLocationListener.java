// Stand-in for the Baidu location SDK (com.baidu.location), which is not served: it needs Baidu's servers. The app's side of a location report.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
