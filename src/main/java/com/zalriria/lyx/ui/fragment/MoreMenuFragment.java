/*
 * Builds a "more" menu screen. Its header text is filled from the local user cache and from three
 * asynchronous lookups: coupon, data volume and the shop's phone number. The seven-entry list
 * picks its behaviour by position. getDestActivitys supplies one target activity per entry, with
 * null at positions 2, 4 and 6. onItemClick handles those three itself (share, cache clearing,
 * dialling landLine) and passes every other position to the base class. Sharing asks for
 * confirmation, checks the installed client and its API level, then posts a web page with a
 * 150-pixel thumbnail to the timeline scene.
 */
package com.zalriria.lyx.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalriria.lyx.App;
import com.zalriria.lyx.R;
import com.zalriria.lyx.activity.AboutAppActivity;
import com.zalriria.lyx.activity.AdvicesActivity;
import com.zalriria.lyx.activity.LoginActivity;
import com.zalriria.lyx.activity.ModifyPasswordActivity;
import com.zalriria.lyx.activity.VehicleManageInfoActivity;
import com.zalriria.lyx.cache.TGCache;
import com.zalriria.lyx.cache.TGShopCache;
import com.zalriria.lyx.cache.TGUserCache;
import com.zalriria.lyx.cache.TGVehicleCache;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.model.TGFlux;
import com.zalriria.lyx.model.TGShop;
import com.zalriria.lyx.ui.view.AbsViewHolderAdapter;
import com.zalriria.lyx.ui.view.DoubleButtonDialog;
import com.zalriria.lyx.ui.view.ImageWithIndicatorView;
import com.zalriria.lyx.utils.TGAppHelper;
import com.zalriria.lyx.utils.TGGlobal;
import com.zalriria.lyx.utils.TGUtils;
import com.zalriria.lyx.utils.WeiXinUtil;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MoreMenuFragment extends AbsMenuAdapterViewFragment implements AdapterView.OnItemClickListener {

    /**
     * These positions match the null slots in getDestActivitys, which onItemClick handles instead
     * of opening an activity.
     */
    private final int ITEM_POS_WXSHARE = 2;
    private final int ITEM_POS_CLEAR = 4;
    private final int ITEM_POS_PHONE = 6;
    private TextView mUsername;
    private TextView mCoupon;
    private TextView mSurplus;//剩余流量
    private TextView mUsed;//已用流量
    /**
     * Set only when getMobile's callback returns shop data; until then it stays null.
     */
    private String landLine;//服务电话

    /**
     * Thumbnail edge in pixels; the app icon is scaled to 150 by 150 before sharing.
     */
    private static final int THUMB_SIZE = 150;

    private static final String TAG = MoreMenuFragment.class.getSimpleName();


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mUsername = (TextView) findViewById(R.id.username);
        mCoupon = (TextView) findViewById(R.id.coupon_txt);
        mSurplus = (TextView) findViewById(R.id.surplus_txt);
        mUsed = (TextView) findViewById(R.id.used_txt);
        // The username is read synchronously, while the coupon, flux and phone values arrive later
        // through callbacks.
        queryUserName();
        queryCoupon();
        queryFluxInfo();
        getMobile();
        // Logs the user out: all logged-in activities are finished first, then logout runs with
        // auto-login cancelled.
        findViewById(R.id.one_key_sos_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.getInstance().exitLoggedInActivities();
                LoginActivity.logoutAndCancelAutoLogin(true);
            }
        });
    }


    /**
     * 查询用户名
     */
    private void queryUserName() {
        String username = TGUserCache.shareInstance.fetchLocal().getUser();
        mUsername.setText("用户名: " + username);
    }

    /**
     * 查询用户代金券
     */
    private void queryCoupon() {
        // Only a zero code updates the coupon text; otherwise the view keeps its previous text.
        TGUserCache.shareInstance.userCoupon(TGUserCache.shareInstance.fetchLocal().getUserId(),new TGResponseHandler<Double>() {
            @Override
            public void onComplete(int code, String msg, Double data) {
                if(code == 0){
                    mCoupon.setText("代金券:  " + data + "  元");
                }

            }
        });
    }


    /**
     * 查询流量信息
     */
    private void queryFluxInfo(){
        // Uses the raw TGResponseHandler, so data arrives as an Object; it is turned into JSON
        // text and parsed into TGFlux with the shared Gson instance.
        TGVehicleCache.shareInstance.queryFlux(TGGlobal.deviceId(),new TGResponseHandler() {
            @Override
            public void onComplete(int code, String msg, Object data) {
                if(code == 0){

                    String json = data.toString();
                    TGFlux flux = TGUtils.defaultGson().fromJson(json, TGFlux.class);
                    disFlux(flux);
                }
                // Both the code and the data are logged whether or not the call succeeded.
                Log.d(TAG, "" + code);
                Log.d(TAG,""+data);
            }
        });
    }

    /**
     * 获取电话
     */
    private void getMobile(){
        // Only data is checked, not code; any non-null shop sets landLine.
        TGShopCache.shareInstance.shopInfo(TGUserCache.shareInstance.fetchLocal().getShopId(),new TGResponseHandler<TGShop>() {
            @Override
            public void onComplete(int code, String msg, TGShop data) {
                if(data != null){
                    landLine = data.getMobile();
                }
            }
        });
    }

    /**
     * 展示剩余流量和本月已用流量
     * @param flux
     */
    private void disFlux(TGFlux flux){
        // A value whose string form is "0.0", empty or "null" is shown as "0  M". Values above
        // 1024 are divided by 1024.0 and shown in G, and all others are shown in M. For example,
        // 2048 gives "2.00  G" and 512 gives "512.00  M". Exactly 1024 is not greater, so it shows
        // "1024.00  M".
        if(!"0.0".equals(String.valueOf(flux.getRemainingDataVolume())) && !"".equals(String.valueOf(flux.getRemainingDataVolume())) && !"null".equals(String.valueOf(flux.getRemainingDataVolume()))){
            BigDecimal bg1 =  new BigDecimal(flux.getRemainingDataVolume());
            BigDecimal bg2 = new BigDecimal(1024);
            if( bg1.compareTo(bg2) > 0){
                mSurplus.setText("剩余流量:  " + keepTwoDouble(Double.valueOf(flux.getRemainingDataVolume()/1024.0)) + "  G");
            }else{
                mSurplus.setText("剩余流量:  " + keepTwoDouble(Double.valueOf(flux.getRemainingDataVolume())) + "  M");
            }
        }else{
            mSurplus.setText("剩余流量:  " + "0" + "  M");
        }
        // Applies the same rule as for the remaining volume, here to the used volume.
        if(!"0.0".equals(String.valueOf(flux.getUsedDataVolume())) && !"".equals(String.valueOf(flux.getUsedDataVolume())) && !"null".equals(String.valueOf(flux.getUsedDataVolume()))){
            BigDecimal bg1 =  new BigDecimal(flux.getUsedDataVolume());
            BigDecimal bg2 = new BigDecimal(1024);
            if( bg1.compareTo(bg2) > 0){
                mUsed.setText("本月已用:  " + keepTwoDouble(Double.valueOf(flux.getUsedDataVolume()/1024.0)) + "  G");
            }else{
                mUsed.setText("本月已用:  " + keepTwoDouble(Double.valueOf(flux.getUsedDataVolume())) + "  M");
            }
        }else{
            mUsed.setText("本月已用:  " + "0" + "  M");
        }

    }

    @Override
    int getLayoutId() {
        return R.layout.fragment_menu_more;
    }

    int getAdapterViewId() {
        return R.id.more_menu_list;
    }

    int getAdapterItemLayoutId() {
        return R.layout.item_list_more_menu;
    }

    int getItemCount() {
        // The count comes from getDestActivitys, which has seven slots including the null ones.
        return getDestActivitys().length;
    }

    Class<?>[] getDestActivitys() {
        // Index-aligned with the menu rows; null marks rows that onItemClick handles itself.
        return new Class<?>[]{
                VehicleManageInfoActivity.class,
                ModifyPasswordActivity.class,//修改密码
                null,
                AdvicesActivity.class,//意见反馈
                null,
                AboutAppActivity.class,//关于
                null
        };
    }

    int getContentsArrayRes() {
        return R.array.more_menu_arr;
    }

    int getIconsTypeArrayRes() {
        return R.array.more_menu_icon;
    }

    @Override
    void setMenuAdapterViewData(AbsViewHolderAdapter<MenuItem> adapter, final int pos, final MenuItem itemData) {
        ImageWithIndicatorView numberImage = (ImageWithIndicatorView) adapter.getViewFromHolder(R.id.number_icon);
        TextView txtContent = (TextView) adapter.getViewFromHolder(R.id.menu_item_content);
        // Each row gets the icon, its indicator and the text from its MenuItem.
        numberImage.setImageDrawable(itemData.icon);
        numberImage.setIndicator(itemData.indicator);
        txtContent.setText(itemData.content);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Compared against the raw position, so positions 2, 4 and 6 never reach the base class.
        if (position == ITEM_POS_WXSHARE) {
            doShare();
        } else if (position == ITEM_POS_CLEAR) {
            TGAppHelper.showShortToast("清理缓存");
            // The toast is shown before the clear runs.
            TGCache.shareInstance.clearCache();
        } else if(position == ITEM_POS_PHONE){
            callPhone(landLine);
        }else {
            super.onItemClick(parent, view, position, id);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private String keepTwoDouble(Double value) {
        // "#.00" keeps exactly two decimals and drops a leading zero: 1.5 gives "1.50" and 0.5
        // gives ".50". Rounding uses DecimalFormat's default half-even mode.
        DecimalFormat df = new DecimalFormat("#.00");
        return df.format(value)+"";
    }

    //拨打电话
    public void callPhone(String mobile) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + mobile);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Holds the most recent confirmation dialog created by doShare.
     */
    DoubleButtonDialog shareDialog;

    public void doShare() {

        // Nothing is sent until the user confirms in this dialog.
        shareDialog = new DoubleButtonDialog(getActivity());
        shareDialog.showDialog("确认分享本产品到朋友圈?", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks for the client package by name before asking the SDK for its API level.
                boolean isWeiXinInstalled = new WeiXinUtil(getActivity()).isInstallWx("com.tencent.mm");
                if (true != isWeiXinInstalled) {
                    Toast.makeText(getActivity(), "\n weixin app is not installed", Toast.LENGTH_SHORT).show();
                } else {
                    // A client reporting an API level below the threshold gets a toast showing
                    // that level in hex, and nothing is sent.
                    int wxSdkVersion = App.getIWXAPI().getWXAppSupportAPI();
                    // 低于此版本的微信不支持分享到朋友圈
                    if (wxSdkVersion < 553779201) {
                        Toast.makeText(getActivity(), "wxSdkVersion = " + Integer.toHexString(wxSdkVersion) + "\ntimeline not supported", Toast.LENGTH_LONG).show();
                    } else {
                        WXWebpageObject webpage = new WXWebpageObject();
                        // The shared page URL carries the current user id and shop id as path
                        // segments.
                        webpage.webpageUrl =  "http://app.example:8888/api/v1/share/user/"+TGGlobal.userId()+"/shop/"+TGGlobal.shopId();

                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = "利宜行";
                        msg.description = "WebPage Description WebPage Description";
                        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_app);
                        // Scaled to a THUMB_SIZE square with filtering; the source bitmap is
                        // recycled right after, since only the scaled copy is used.
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
                        thumb.recycle();
                        msg.thumbData = WeiXinUtil.bmpToByteArray(thumbBmp, true);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The transaction tag is "webpage" plus the current time in milliseconds,
                        // so each request gets a fresh tag.
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        // Targets the timeline scene rather than a single chat.
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        App.getIWXAPI().sendReq(req);
                    }
                }

            }
        });

    }

    private String buildTransaction(final String type) {
        // Appends System.currentTimeMillis() to type, or uses the milliseconds alone when type is
        // null; "webpage" becomes "webpage" followed by the millisecond digits.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
