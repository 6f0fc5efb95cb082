// Stand-in for the WeChat SDK (com.tencent.mm.sdk): the app's handle on the WeChat app.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    void unregisterApp();
}
