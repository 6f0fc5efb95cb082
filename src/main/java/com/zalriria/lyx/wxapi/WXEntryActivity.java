/*
 * Handles callbacks from the WeChat SDK. onCreate gives the launching intent to the app's shared
 * IWXAPI, which then calls onReq or onResp on this activity. Requests of type 3 or 4 close the
 * activity at once. A successful response asks the server to add points for the locally cached
 * user and updates two preference entries in "pref_other_info": the id of the user who last
 * shared, and a success flag. Error codes show a toast. Every onResp branch ends by finishing the
 * activity.
 */
package com.zalriria.lyx.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.zalriria.lyx.App;
import com.zalriria.lyx.R;
import com.zalriria.lyx.cache.TGUserCache;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.utils.PreferenceUtil;
import com.zalriria.lyx.utils.TGGlobal;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

/**
 * 来自微信的回调接口
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String TAG = "WXEntryActivity";

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_weixin_share_entry);

        // Without this call the SDK never delivers onReq or onResp to this handler, so nothing
        // below would run for the intent.
        App.getIWXAPI().handleIntent(getIntent(), this);
    }

    /**
     * The request type comes from the SDK's request object: 3 goes to goToGetMsg and 4 casts to
     * ShowMessageFromWX.Req. Both handlers only finish the activity.
     */
    public void onReq(BaseReq req) {
        switch (req.getType()) {
            // get message from WeChat
            case 3: {
                goToGetMsg();
                break;
            }
            // show message from WeChat
            case 4: {
                goToShowMsg((ShowMessageFromWX.Req) req);
                break;
            }
            default:
                break;
        }
    }

    private void goToGetMsg() {
        finish();
    }

    private void goToShowMsg(ShowMessageFromWX.Req showReq) {
        finish();
    }

    /**
     * On ERR_OK the stored user id and flag form a small state machine. Example: the stored id is
     * "A", the current user is "A" and the flag is false. The flag becomes true and no toast
     * shows. A further share by "A" finds the flag true and shows the success toast. If user "B"
     * then shares, the flag is reset to false and the id becomes "B", so "B" needs one more share
     * before the toast appears.
     */
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Points are requested on every successful share, whatever the stored flag and id
                // say.
                addIntegral();
                if (TextUtils.equals(restoreSharedUserNo(), TGGlobal.userId())) {
                    if (!restoreSharedStatus()) {
                        storeSharedStatus(true);
                        storeSharedUserNo(TGGlobal.userId());

                    } else {
                        Toast.makeText(this, getString(R.string.errcode_success), Toast.LENGTH_LONG).show();
                        finish();
                    }
                } else {
                    storeSharedStatus(false);
                    storeSharedUserNo(TGGlobal.userId());
                }
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toast.makeText(this, "ERR_USER_CANCEL", Toast.LENGTH_LONG).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Toast.makeText(this, "ERR_AUTH_DENIED", Toast.LENGTH_LONG).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                Toast.makeText(this, "ERR_UNSUPPORT", Toast.LENGTH_LONG).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_COMM:
                Toast.makeText(this, "ERR_COMM", Toast.LENGTH_LONG).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                Toast.makeText(this, "ERR_SENT_FAILED", Toast.LENGTH_LONG).show();
                finish();
                break;
            default:
                Toast.makeText(this, "未知情况 " + resp.errCode, Toast.LENGTH_LONG).show();
                finish();
                break;
        }
    }

    /**
     * These four helpers all use the "pref_other_info" store. One key holds the sharing user's id
     * and the other holds the success flag, and onResp always writes both together.
     */
    private boolean restoreSharedStatus() {
        return PreferenceUtil.getBoolean(this, "pref_other_info"
                , "pref_key_share_user_id_success");
    }

    private void storeSharedStatus(boolean isShared) {
        PreferenceUtil.putBoolean(this, "pref_other_info"
                , "pref_key_share_user_id_success", isShared);
    }

    private String restoreSharedUserNo() {
        return PreferenceUtil.getString(this, "pref_other_info"
                , "pref_key_share_user_id");
    }

    private void storeSharedUserNo(String userID) {
        PreferenceUtil.putString(this, "pref_other_info"
                , "pref_key_share_user_id", userID);
    }

    /**
     * The server call uses the id from TGUserCache's local copy, not TGGlobal.userId(), which keys
     * the preference entries. The handler only logs the outcome, and responseStatus 0 is treated
     * as success.
     */
    private void addIntegral() {
        TGUserCache.shareInstance.addIntegral(TGUserCache.shareInstance.fetchLocal().getUserId(),
                new TGResponseHandler<String>() {
                    @Override
                    public void onComplete(int responseStatus, String errorMessage, String result) {
                        if (responseStatus == 0) {
                            Log.d(TAG, "success");
                        } else {
                            Log.d(TAG, "failure" + errorMessage);
                        }
                    }
                });
    }
}
