// Stand-in for the WeChat SDK (com.tencent.mm.sdk), which is not served and needs the WeChat app.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        // Ignores appId, unlike the SDK.
        return new WXApiImpl(context);
    }
}
