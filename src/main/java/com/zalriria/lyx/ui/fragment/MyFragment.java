/*
 * Shows the account page: it binds the layout, fills in the user name from the cached user, asks
 * for the user's points and the shop's landline, and gives each row or button an action. Most rows
 * open another activity. The clear-cache row is throttled through a stored timestamp, exit logs
 * out, and the share row asks for confirmation before sending a web page link to the WeChat
 * timeline. The points and shop requests answer asynchronously, so landLine stays null until the
 * shop reply arrives, and the points label is changed only while the fragment is attached.
 */
package com.zalriria.lyx.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalriria.lyx.App;
import com.zalriria.lyx.R;
import com.zalriria.lyx.activity.AboutAppActivity;
import com.zalriria.lyx.activity.AdvicesActivity;
import com.zalriria.lyx.activity.ErrorCodeActivity;
import com.zalriria.lyx.activity.LoginActivity;
import com.zalriria.lyx.activity.ModifyPasswordActivity;
import com.zalriria.lyx.activity.VehicleManageInfoActivity;
import com.zalriria.lyx.cache.TGCache;
import com.zalriria.lyx.cache.TGShopCache;
import com.zalriria.lyx.cache.TGUserCache;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.model.TGShop;
import com.zalriria.lyx.ui.view.DoubleButtonDialog;
import com.zalriria.lyx.utils.PreferenceUtil;
import com.zalriria.lyx.utils.TGAppHelper;
import com.zalriria.lyx.utils.TGGlobal;
import com.zalriria.lyx.utils.WeiXinUtil;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import java.text.DecimalFormat;

/**
 * The view fields are package-private so that the generated ViewBinder can assign them directly
 * when onCreateView calls ButterKnife.bind.
 */
public class MyFragment extends BaseFragment{
    @Bind(R.id.integral)
    TextView mIntegral;
    @Bind(R.id.username)
    TextView mUsername;
    @Bind(R.id.my_vehicle)
    RelativeLayout mMyVehicle;
    @Bind(R.id.error_code)
    RelativeLayout mErrorCode;
    @Bind(R.id.share_friends)
    RelativeLayout mShareFriends;
    @Bind(R.id.clear_cache)
    RelativeLayout mClearCache;
    @Bind(R.id.alter_password)
    RelativeLayout mAlterPwd;
    @Bind(R.id.feedback)
    RelativeLayout mFeedBack;
    @Bind(R.id.about_us)
    RelativeLayout mAboutUs;
    @Bind(R.id.call_number)
    Button mCallNumber;
    @Bind(R.id.exit)
    Button mExit;

    /**
     * Written only from the shop info callback in getMobile and read when the call button is
     * pressed; it is null until a reply with shop data has arrived.
     */
    private String landLine;//店铺固话

    /**
     * Replaced by a new dialog on each press of the share row; only the latest one is kept.
     */
    DoubleButtonDialog shareDialog;
    /**
     * Side in pixels of the square thumbnail attached to a shared message; the app icon is scaled
     * to 150 by 150 whatever its own aspect.
     */
    private static final int THUMB_SIZE = 150;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Binding has to happen here, before onViewCreated, which reads the bound fields and sets
        // their listeners.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All three loads start before the listeners are set; the points and shop requests finish
        // later in their handlers.
        queryUserName();
        getIntegral();//用户积分
        getMobile();//店铺电话--固话
        //我的车辆
        mMyVehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), VehicleManageInfoActivity.class));
            }
        });
        //错误码解释
        mErrorCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ErrorCodeActivity.class));
            }
        });
        //修改密码
        mAlterPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ModifyPasswordActivity.class));
            }
        });
        //意见反馈
        mFeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AdvicesActivity.class));
            }
        });
        //关于我们
        mAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AboutAppActivity.class));
            }
        });

        //清除缓存
        mClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing is throttled by the last accepted click time, which is kept in
                // preferences under pref_other_info so the limit holds across restarts. A click at
                // 10000 ms after one accepted at 7000 ms gives 3000, which is not over 4000, so
                // only a log line is written.
                long currentTime = System.currentTimeMillis();
                long lastClickTime = PreferenceUtil.getLong(getActivity(), "pref_other_info","cache_last_click_time" );
                if ((currentTime - lastClickTime ) > 4000 ){
                    // Only accepted clicks store a new time, so repeated rejected clicks don't
                    // push the window forward.
                    PreferenceUtil.putLong(getActivity(), "pref_other_info","cache_last_click_time", System.currentTimeMillis());
                    TGAppHelper.showShortToast("清理缓存");
                    TGCache.shareInstance.clearCache();
                }else {
                    Log.i(TAG, "时间间隔太短,请稍后重试!");
                }

            }
        });
        //  呼叫店铺
        mCallNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(landLine);
            }
        });
        //退出用户
        mExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Activities that belong to the logged-in session are closed before the login
                // state is dropped.
                App.getInstance().exitLoggedInActivities();
                LoginActivity.logoutAndCancelAutoLogin(true);
            }
        });

        //分享给微信
        mShareFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              doShare();
            }
        });
    }
    //查询用户名
    private void queryUserName(){
        // With no cached user nothing happens and the label keeps its layout text; otherwise it
        // shows the username string resource followed by the name.
        if (TGUserCache.shareInstance.fetchLocal() != null){
            String username = TGUserCache.shareInstance.fetchLocal().getUser();
            mUsername.setText(getResources().getString(R.string.username) + username);
        }
    }
     //获取用户积分
    private void getIntegral() {
        // Without a cached user there is no id to ask for, so the points label keeps its layout
        // state.
        if (TGUserCache.shareInstance.fetchLocal() == null) {
            return;
        }
        TGUserCache.shareInstance.getIntegral(TGUserCache.shareInstance.fetchLocal()
                .getUserId(), new TGResponseHandler<Double>() {
            @Override
            public void onComplete(int statusCode, String msg, final Double data) {
                // getResources() needs the fragment to be attached; the user may have left the tab.
                if (!isAdded()) {
                    return;
                }
                // Status 0 is success. The value is formatted as a whole number, so 0.4 becomes
                // "0" and hides the label just as null or an empty string does, while 12.6 shows
                // as the integral prefix followed by 13.
                if (statusCode == 0) {
                    //我的积分 如果有积分显示积分，没有积分隐藏
                    if ("".equals(keepIntegerStr(data))
                            || "0".equals(keepIntegerStr(data))
                            || keepIntegerStr(data) == null) {
                        mIntegral.setVisibility(View.GONE);
                    } else {
                        mIntegral.setText(getResources().getString(R.string.integral)+ keepIntegerStr(data));
                    }
                    //失败隐藏
                } else {
                    // Any other status hides the label instead of showing an old or empty value.
                    mIntegral.setVisibility(View.GONE);
                }
            }

        });
    }
    /**
     * Formats with the pattern "#", so there are no decimals and no grouping, and DecimalFormat's
     * default half-even rounding applies: 2.5 gives "2" and 3.5 gives "4". A null value is passed
     * through as null.
     */
    private String keepIntegerStr(Double doubleVal) {
        if(doubleVal == null) {
            return null;
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("#");
            return decimalFormat.format(doubleVal)+"";
        }
    }
    //获取店铺电话--固话
    private void getMobile() {
        // The shop id comes from the cached user, so this needs one to be cached. Only a reply
        // that carries data sets the landline; other replies leave the previous value.
        TGShopCache.shareInstance.shopInfo(
                TGUserCache.shareInstance.fetchLocal().getShopId(),
                new TGResponseHandler<TGShop>() {
                    @Override
                    public void onComplete(int statusCode, String msg, TGShop data) {
                        if (data != null) {
                            landLine = data.getMobile();
                        }
                    }
                });
    }
    //外部调用手机拨打电话
    public void callPhone(String mobile) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves it to the user to
        // place the call.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + mobile);
        dialIntent.setData(data);
        startActivity(dialIntent);
    }
    //分享到微信朋友圈
    public void doShare(){
        // Sharing runs only when the dialog's confirm listener fires. It checks that WeChat is
        // installed and then that the installed app's supported API value is at least the
        // threshold, and it shows a toast instead of sharing if either check fails.
        shareDialog = new DoubleButtonDialog(getActivity());
        shareDialog.showDialog("确认分享本产品到朋友圈?", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean flag = new WeiXinUtil(getActivity()).isInstallWx("com.tencent.mm");
                if(true!=flag){
                    Toast.makeText(getActivity(), "\n weixin app is not installed", Toast.LENGTH_SHORT).show();
                }else{
                    int wxSdkVersion = App.getIWXAPI().getWXAppSupportAPI();
                    if (wxSdkVersion < 553779201) {
                        Toast.makeText(getActivity(), "wxSdkVersion = " + Integer.toHexString(wxSdkVersion) + "\ntimeline not supported", Toast.LENGTH_LONG).show();
                    } else {
                        // The shared link carries the current user id and shop id from TGGlobal as
                        // path segments.
                        String url="http://app.share.example:8888/api/v1/share/user/"+TGGlobal.userId()+"/shop/"+ TGGlobal.shopId();
                        //初始化一个WXWebpageObject对象
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = url;
                        //用WXWebpageObject对象初始化一个WXMediaMessage对象
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = "利宜行";
                        msg.description = "WebPage Description WebPage Description";
                        // The icon is decoded at full size, scaled to a THUMB_SIZE square, and the
                        // full-size bitmap is recycled once the scaled copy exists; WeiXinUtil
                        // turns the scaled copy into the thumbnail bytes.
                        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_app);
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
                        thumb.recycle();
                        msg.thumbData = WeiXinUtil.bmpToByteArray(thumbBmp, true);
                        //构造发送请求
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // Appending the current milliseconds makes each share's transaction string
                        // differ from the one before.
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        req.scene =SendMessageToWX.Req.WXSceneTimeline;//分享到朋友圈
                        App.getIWXAPI().sendReq(req);
                    }
                }
            }
        });
    }
    /**
     * Returns the type with the current time in milliseconds appended, or the time alone when type
     * is null; two calls in the same millisecond give the same string.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public  void onResume(){
        super.onResume();

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
