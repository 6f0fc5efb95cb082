// Stand-in for Tencent XG push (com.tencent.android.tpush), which is not served and needs XG's
// servers: the device's push token.
package com.tencent.android.tpush;

import android.content.Context;

import java.util.UUID;

public class XGPushConfig {
    private static final String TOKEN = UUID.randomUUID().toString().replace("-", "");

    /** The same token for the whole process; the context is not used. */
    public static String getToken(Context context) {
        return TOKEN;
    }
}
