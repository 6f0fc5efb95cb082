// Stand-in for the WeChat SDK (com.tencent.mm.sdk): the IWXAPI that talks to the WeChat app.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

class WXApiImpl implements IWXAPI {
    private final Context context;
    private final String appId;

    WXApiImpl(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public void unregisterApp() {
    }
}
