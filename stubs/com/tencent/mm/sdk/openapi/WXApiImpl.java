// Stand-in for the WeChat SDK (com.tencent.mm.sdk): the IWXAPI that talks to the WeChat app. The
// WeChat app isn't here: a share is answered as WeChat answers a sent one, through the app's
// wxapi.WXEntryActivity; a payment is never made.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;

class WXApiImpl implements IWXAPI {
    static final String WECHAT_PACKAGE = "com.tencent.mm";
    /** The support level of a WeChat that shares to Moments and pays. */
    static final int SUPPORT_API = 0x21020001;
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String EXTRA_TRANSACTION = "_wxapi_baseresp_transaction";

    private final Context context;

    WXApiImpl(Context context) {
        this.context = context;
    }

    /** 0 when WeChat is not installed. */
    @Override
    public int getWXAppSupportAPI() {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            // Any installed WeChat gets this fixed level here; the SDK reads the level from the
            // installed WeChat.
            return SUPPORT_API;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * WeChat opens the app's wxapi activity with its answer: WXEntryActivity for a share, which is
     * sent; WXPayEntryActivity, where the app has one, for a payment, which is never made.
     */
    @Override
    public boolean sendReq(BaseReq req) {
        if (getWXAppSupportAPI() == 0) {
            return false;
        }
        boolean pay = req instanceof PayReq;
        Intent answer = new Intent().setClassName(context, context.getPackageName() + (pay ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity"))
                .putExtra(EXTRA_ERR_CODE, pay ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK)
                .putExtra(EXTRA_TRANSACTION, req.transaction)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context.getPackageManager().resolveActivity(answer, 0) != null) {
            context.startActivity(answer);
        }
        return true;
    }

    /** Hands WeChat's answer in the intent to the handler; false for an intent that holds none. */
    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
            return false;
        }
        // Every answer becomes a SendMessageToWX.Resp here, a payment's too; the SDK gives a
        // PayResp for a payment.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
        resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
        handler.onResp(resp);
        return true;
    }

    @Override
    public void unregisterApp() {
    }
}
