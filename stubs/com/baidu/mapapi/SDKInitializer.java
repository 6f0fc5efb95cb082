// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served: a map needs Baidu's
// native engine and servers. It keeps only what the app calls.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;

    public static void initialize(Context appContext) {
        context = appContext;
    }

    public static Context getContext() {
        return context;
    }
}
