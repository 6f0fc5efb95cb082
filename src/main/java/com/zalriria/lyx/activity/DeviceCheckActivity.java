/*
 * Asks the vehicle device for its status over TCP and shows the returned fields, with the position
 * turned into an address by Baidu reverse geocoding. checkDevice sends a "g3.device" request
 * package from a background thread. The reply arrives as a TGMsg event on the main thread: a zero
 * response code fills the text views, and any other code schedules another request through the
 * handler. A counter stored in preferences under "pref_key_proto_count" caps the attempts; it is
 * reset to 1 on open and on the read button, and each attempt increments it. The geocoder and the
 * last location are static, so all instances share them.
 */
package com.zalriria.lyx.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.zalriria.lyx.App;
import com.zalriria.lyx.R;
import com.zalriria.lyx.model.LatLngParcel;
import com.zalriria.lyx.proto.TGMessage;
import com.zalriria.lyx.proto.TGMsg;
import com.zalriria.lyx.proto.TcpClient;
import com.zalriria.lyx.ui.view.SimpleTitleBar;
import com.zalriria.lyx.utils.PreferenceUtil;
import com.google.protobuf.InvalidProtocolBufferException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceCheckActivity extends BackableTitleBarActivity implements OnGetGeoCoderResultListener {

    private static final String TAG = DeviceCheckActivity.class.getSimpleName();
    /**
     * Runs checkDevice on the main thread when a message with what 1 arrives. The worker thread
     * and the reply handler post here, so the loading dialog is shown from the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    checkDevice();
                    break;
                default:
                    break;
            }
            super.handleMessage(message);
        }
    };
    private TcpClient tcpClient = new TcpClient();
    private static GeoCoder mSearch;
    // 最新一次地图定位信息
    private static LatLngParcel mCurrentVehicleLocation;

    @Bind(R.id.app_txt)TextView mAPP;
    @Bind(R.id.imei_txt)TextView mImei;
    @Bind(R.id.dvr_txt)TextView mDvr;
    @Bind(R.id.proxy_txt)TextView mProxy;
    @Bind(R.id.iccid_txt)TextView mIccid;
    @Bind(R.id.obd_txt)TextView mObd;
    @Bind(R.id.obdid_txt)TextView mObdid;
    @Bind(R.id.llt_txt)TextView mLlt;
    @Bind(R.id.location_txt)TextView mLocation;
    @Bind(R.id.gsensor_txt)TextView mGsensor;
    @Bind(R.id.batvoltage_txt)TextView mBatVoltage;
    @Bind(R.id.enginespeed_txt)TextView mEngineSpeed;

    private SimpleTitleBar mTitleBar;

    @Override
    String getTitleText() {
        return getResources().getString(R.string.device_check_mode);
    }

    @Override
    protected void onTitleBarCreated(SimpleTitleBar titleBar) {

        mTitleBar=titleBar;
        mTitleBar.setRightButtonText("读取");
        mTitleBar.getRightButton().setTextColor(getResources().getColor(R.color.tab_text_selector));
        mTitleBar.getRightButton().setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        mTitleBar.setRightSecondButtonText("清除");
        mTitleBar.getRightSecondButton().setTextColor(getResources().getColor(R.color.tab_text_selector));
        mTitleBar.getRightSecondButton().setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        // Resetting the counter to 1 before checkDevice gives a fresh round of attempts, even
        // after earlier ones ran out.
        mTitleBar.setOnRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtil.putInt(DeviceCheckActivity.this, "pref_proto_info", "pref_key_proto_count", 1);
                checkDevice();
            }
        });

        mTitleBar.setOnRightSecondButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the displayed text is cleared; the attempt counter and the static location
                // stay as they are.
                mAPP.setText("");
                mImei.setText("");
                mDvr.setText("");
                mProxy.setText("");
                mIccid.setText("");
                mObd.setText("");
                mObdid.setText("");
                mLlt.setText("");
                mLocation.setText("");
                mGsensor.setText("");
                mBatVoltage.setText("");
                mEngineSpeed.setText("");
            }
        });

        super.onTitleBarCreated(titleBar);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_check);
        ButterKnife.bind(this);
        // Registering before the first checkDevice call puts the subscriber in place before any
        // reply is posted.
        EventBus.getDefault().register(this);
        PreferenceUtil.putInt(this, "pref_proto_info", "pref_key_proto_count", 1);
        checkDevice();
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);

        App.getInstance().addActivity(this);
    }
    /**
     * 从服务器获取设备信息
     */
    private void checkDevice() {
        // Worked count: after the reset to 1, calls see 1, 2, 3 and 4 and store 2 to 5. The fifth
        // call sees 5, hides the dialog and sends nothing, so one round allows at most four
        // requests. A missing preference reads as 0 and allows five.
        int count = PreferenceUtil.getInt(DeviceCheckActivity.this, "pref_proto_info", "pref_key_proto_count", 0);
        if(count>4){
            dismissLoadingDialog();
            return;
        }else{
            count=count+1;
            PreferenceUtil.putInt(DeviceCheckActivity.this, "pref_proto_info", "pref_key_proto_count", count);
        }
        showLoadingDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final TGMessage.TGOptional optional = TGMessage.TGOptional.newBuilder().setMsg("check device").build();
                // The crc is computed over the same bytes that go into the package's data field.
                int crc = getCrc(optional.toByteArray());
                TGMessage.TGAppPackage pkg = TGMessage.TGAppPackage.newBuilder().setSeq(1).setName("g3.device").setData(optional.toByteString()).setCrc(crc).build();
                // A failed send closes the connection and queues a retry through the handler,
                // which counts against the same limit. A successful send waits for the TGMsg
                // event.
                boolean success = tcpClient.SendPackage(pkg);
                if (!success) {
                    Log.d(TAG, "run: send fail");
                    tcpClient.DisConnect();
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    message.sendToTarget();
                } else {
                    Log.d(TAG, "run: send ok");
                }
            }
        }).start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TGMsg msg) throws InvalidProtocolBufferException {
        // Only replies named g3.device, compared without case, are handled here. A parse failure
        // propagates as InvalidProtocolBufferException.
        if (msg.getMsg().getName().equalsIgnoreCase("g3.device")) {
            TGMessage.TGResponse response = TGMessage.TGResponse.parseFrom(msg.getMsg().getData());
            if (response.getCode() == 0) {
                dismissLoadingDialog();
                TGMessage.TGDeviceInfo deviceInfo = TGMessage.TGDeviceInfo.parseFrom(response.getData());

                mAPP.setText(deviceInfo.getApp().trim());
                Log.d(TAG, deviceInfo.getApp());
                enableTextResult(deviceInfo);
            }else{
                Message message = handler.obtainMessage();
                message.what = 1;
                message.sendToTarget();
            }
        }

    }
    private void enableTextResult(TGMessage.TGDeviceInfo deviceInfo) {
        mAPP.setText(deviceInfo.getApp().trim());
        mImei.setText(deviceInfo.getImei().trim());
        mDvr.setText(deviceInfo.getDvr().trim());
        mProxy.setText(deviceInfo.getProxy().trim());

        mIccid.setText(deviceInfo.getIccid().trim());
        mObd.setText(deviceInfo.getObd().trim());
        mObdid.setText(deviceInfo.getObdid().trim());

        // 百度反地理编码，将定位经纬度解析成位置
        mCurrentVehicleLocation = new LatLngParcel(deviceInfo.getLocation().getLat(), deviceInfo.getLocation().getLon());
        // The geocoder answers asynchronously in onGetReverseGeoCodeResult, which fills mLocation.
        // When the parcel reports itself empty, no query is sent and mLocation keeps its old text.
        if(mCurrentVehicleLocation != null && !mCurrentVehicleLocation.isEmpty()) {
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(mCurrentVehicleLocation.getLatLng()));
        }

        // Latitude comes first: lat 31.2 and lon 121.5 show as "纬度:31.2 ,经度:121.5".
        mLlt.setText("纬度:" + deviceInfo.getLocation().getLat() + " ,经度:" + deviceInfo.getLocation().getLon());

        mGsensor.setText("x=" + deviceInfo.getGsensor().getGx() + ",y=" + deviceInfo.getGsensor().getGy() + ",z=" + deviceInfo.getGsensor().getGz());
        mBatVoltage.setText(String.valueOf(deviceInfo.getBatVoltage()));
        mEngineSpeed.setText(String.valueOf(deviceInfo.getEngineSpeed()));

    }
    /**
     * CRC校验
     */
    public static int getCrc(byte[] array) {
        // XORs every byte into one byte and returns it sign-extended to int. For example, {0x01,
        // 0x03} gives 2, {0x80} gives -128, and an empty array gives 0.
        byte crc = 0;
        for (int i = 0; i < array.length; i++) {
            crc ^= array[i];
        }
        return crc;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Pairs with the unregister in onStop. onCreate registers the first time, and onRestart
        // only follows onStop, so the subscriber is not registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Until the screen is shown again it receives no replies.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // Only a non-null address overwrites the location text.
        if(reverseGeoCodeResult.getAddress() != null) {
            mLocation.setText(reverseGeoCodeResult.getAddress());
        }
    }
}
