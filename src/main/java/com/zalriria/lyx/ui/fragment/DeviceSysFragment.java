/*
 * Shows the device system settings screen and talks to the device in two ways: an HTTP path that
 * loads data usage and compares the device firmware version with the server's, and a TCP socket
 * path that works only while the phone is on the device's own Wi-Fi hotspot. After the socket
 * connects, the main-thread handler requests the device parameters. The replies come back as TGMsg
 * events on the main thread and are routed through setData, which fills the record-sound switch or
 * opens the GPS dialog. The shared flag isDisplay decides which of the two happens, so it must be
 * set before getInfo is called. Senders run on throwaway threads and share one TcpClient.
 */
package com.zalriria.lyx.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.zalriria.lyx.App;
import com.zalriria.lyx.R;
import com.zalriria.lyx.activity.DeviceCheckActivity;
import com.zalriria.lyx.activity.DeviceUpdateActivity;
import com.zalriria.lyx.activity.DownLoadPictureActivity;
import com.zalriria.lyx.activity.DownLoadVideoActivity;
import com.zalriria.lyx.activity.PayActivity;
import com.zalriria.lyx.activity.SensibleActivity;
import com.zalriria.lyx.activity.SynActivity;
import com.zalriria.lyx.cache.TGDeviceCache;
import com.zalriria.lyx.cache.TGUserCache;
import com.zalriria.lyx.cache.TGVehicleCache;
import com.zalriria.lyx.http.TGHttpClient;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.model.TGAppVersion;
import com.zalriria.lyx.model.TGDevice;
import com.zalriria.lyx.model.TGFlux;
import com.zalriria.lyx.proto.TGMessage;
import com.zalriria.lyx.proto.TGMsg;
import com.zalriria.lyx.proto.TcpClient;
import com.zalriria.lyx.ui.view.DoubleButtonDialog;
import com.zalriria.lyx.utils.SwitchView;
import com.zalriria.lyx.utils.TGAppHelper;
import com.zalriria.lyx.utils.TGFile;
import com.zalriria.lyx.utils.TGGlobal;
import com.zalriria.lyx.utils.TGUtils;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 设备系统页面
 */

public class DeviceSysFragment extends BaseFragment implements View.OnClickListener{


    private final static String TAG = DeviceSysFragment.class.getSimpleName();
    /**
     * 灵敏度
     */
    private RelativeLayout mSensi_layout;
    /**
     * 图片视频同步
     */
    private RelativeLayout mSyn_layout;
    /**
     * GPS定位辅助
     */
    private RelativeLayout mGps_layout;
    /**
     * 设备更新
     */
    private RelativeLayout mUpdate_layout;
    /**
     * 格式化设备
     */
    private RelativeLayout mFormat_layout;
    /**
     * 设备检测
     */
    private RelativeLayout mCheck_layout;

    /**
     * 声音开关
     */
    private SwitchView switchView;
    /**
     * wifi连接
     */
    private ImageButton titlebar_right_btn;
    /**
     * 设备，服务器版本
     */
    private TGDevice deviceVersion;
    /**
     * Filled by getServerVersion; the update row only opens DeviceUpdateActivity once both this
     * and deviceVersion are non-null.
     */
    private TGAppVersion serverVersion;

    /** GPS设置框显示标记位 */
    private boolean isDisplay = false;
    /**
     * One connection per fragment, shared by the connect thread and every sender thread (getInfo,
     * setGPS, setRecordSound, setFormat). A failed send disconnects it.
     */
    private TcpClient tcpClient = new TcpClient();

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that builds the fragment. Worker threads post result codes here so that views and toasts are
     * touched on that thread.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 1 means the socket connected: the plain icon is shown, isDisplay is reset so the
            // next parameter reply fills the sound switch, and parameters are requested. 2 means
            // no socket. 3 and 4 mean a failed format or GPS send.
            switch (msg.what) {
                case 1:
                    titlebar_right_btn.setBackgroundResource(R.drawable.device_syn_wifi_normal);
                    isDisplay = false;
                    getInfo();
                    break;
                case 2:
                    titlebar_right_btn.setBackgroundResource(R.drawable.device_syn_wifi);
                    break;
                case 3:
                    TGAppHelper.showShortToast("设置格式化失败,请重试!");
                    break;
                case 4:
                    TGAppHelper.showShortToast("设置GPS定位失败,请重试!");
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * 新版本到来
     */
    private ImageView mNewDot;
    /**
     * 套餐余量
     */
    private TextView mSurplus;
    /**
     * 累计已用
     */
    private TextView mUsed;
    /**
     * 设备编号
     */
    private TextView mDeviceNum;
    /**
     * 买流量
     */
    private ImageButton mBuyIbt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_device_sys, container, false);
    }

    /**
     * Wires the rows to onClick, starts the version lookup (which shows a loading dialog), and
     * opens the socket if the phone is on the hotspot. It then shows the device number and queries
     * data usage.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSensi_layout = (RelativeLayout) findViewById(R.id.sensi_layout);
        mSensi_layout.setOnClickListener(this);
        mSyn_layout = (RelativeLayout) findViewById(R.id.syn_layout);
        mSyn_layout.setOnClickListener(this);
        mGps_layout = (RelativeLayout) findViewById(R.id.gps_layout);
        mGps_layout.setOnClickListener(this);
        mFormat_layout = (RelativeLayout) findViewById(R.id.format_layout);
        mFormat_layout.setOnClickListener(this);
        mCheck_layout = (RelativeLayout) findViewById(R.id.check_layout);
        mCheck_layout.setOnClickListener(this);
        mUpdate_layout = (RelativeLayout) findViewById(R.id.update_layout);
        mUpdate_layout.setOnClickListener(this);

        switchView = (SwitchView) findViewById(R.id.switchView);
        //通过titlebar_right_btn的一个图标，表示是否能同步
        titlebar_right_btn = (ImageButton) findViewById(R.id.titlebar_right_btn);
        titlebar_right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quotes are stripped because Android reports the SSID wrapped in double quotes
                // when it is valid UTF-8. When already on the hotspot, the button opens system
                // settings; otherwise it shows the join prompt.
                if (getConnectWifiSsid().replace("\"", "").equalsIgnoreCase(getConnectWifiName())) {
                    // Above API level 10 the general settings screen is opened; at 10 or below,
                    // the wireless settings screen.
                    if (Build.VERSION.SDK_INT > 10) {
                        startActivity(new Intent("android.settings.SETTINGS"));
                    } else {
                        startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
                    }
                } else {
                    connectWifi();
                }
            }
        });
        mNewDot = (ImageView) findViewById(R.id.new_dot_img);

        //获取设备版本
        getDeviceVersion();
        //已连接设备热点时，连接socket
        if (getConnectWifiSsid().replace("\"", "").equalsIgnoreCase(getConnectWifiName())) {
            //开启一个新线程
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // ConnectServer blocks, so it runs off the main thread. Only the outcome is
                    // posted back, as what=1 or what=2.
                    if(tcpClient.ConnectServer()){
                        //连接成功
                        Message msg=new Message();
                        msg.what=1;
                        mHandler.sendMessage(msg);
                    }else{
                        //连接失败
                        Message msg=new Message();
                        msg.what=2;
                        mHandler.sendMessage(msg);
                    }
                }
            }).start();
        }
        /**
         * 剩余流量
         * 累计已用
         * 设备ID
         */
        mSurplus = (TextView)findViewById(R.id.surplus_txt);
        mUsed = (TextView)findViewById(R.id.used_txt);
        mDeviceNum = (TextView)findViewById(R.id.device_num);
        // The label is the string resource followed directly by the raw device id, with no
        // separator added here.
        mDeviceNum.setText(getResources().getString(R.string.device_num) + TGGlobal.deviceId());
        // Runs independently of the hotspot check, because usage comes over HTTP rather than the
        // socket.
        queryFluxInfo();
        mBuyIbt = (ImageButton)findViewById(R.id.buy_ibt);
        mBuyIbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //购买流量跳转页面
                Intent intent = new Intent(getActivity(), PayActivity.class);
                startActivity(intent);
            }
        });

        //将活动登记到App
        App.getInstance().addActivity(getActivity());
    }

    /**
     * 查询设备流量信息
     */
    private void queryFluxInfo() {
        //查询流量
        TGVehicleCache.shareInstance.queryFlux(TGGlobal.deviceId(), new TGResponseHandler() {
            @Override
            public void onComplete(int status, String message, Object content) {
                // Status 0 means success, and content is the JSON body parsed into TGFlux. Any
                // other status hides both usage labels instead of showing stale text.
                if (status == 0) {
                    //正确返回
                    String json = content.toString();
                    TGFlux flux = TGUtils.defaultGson().fromJson(json, TGFlux.class);
                    disFlux(flux);
                }else {
                    mSurplus.setVisibility(View.GONE);
                    mUsed.setVisibility(View.GONE);
                }
                Log.d(TAG, status + "");
                Log.d(TAG, content + "");
            }
        });
    }

    /**
     * 转换字节型流量信息
     * @param flux
     */
    private void disFlux(TGFlux flux) {
        //流量
        if("0.0".equals(String.valueOf(flux.getRemainingDataVolume())) || "".equals(String.valueOf(flux.getRemainingDataVolume())) || "null".equals(String.valueOf(flux.getRemainingDataVolume()))){
            // A value whose string form is "0.0", empty or "null" is shown as zero. Other values
            // are taken as megabytes and switch to gigabytes only when strictly above 1024: for
            // example, 2048 becomes 2048/1024.0 = 2.0 and shows as "2.00 G", while exactly 1024
            // stays "1024.00 M".
            mSurplus.setText("剩余流量:  0  M");
        }else {
            BigDecimal bg1 = new BigDecimal(flux.getRemainingDataVolume());
            BigDecimal bg2 = new BigDecimal(1024);
            // compareTo returns 1 only when bg1 is greater than 1024, so equality falls through to
            // the megabyte branch.
            if(bg1.compareTo(bg2) == 1){
                mSurplus.setText("剩余流量:  " + keepTwoDouble(flux.getRemainingDataVolume() / 1024.0) + "  G");
            }else {
                mSurplus.setText("剩余流量:  " + keepTwoDouble(flux.getRemainingDataVolume()) + "  M");
            }
        }
        // Used volume follows the same rules as the remaining volume above, with the same 1024
        // threshold.
        if("0.0".equals(String.valueOf(flux.getUsedDataVolume())) || "".equals(String.valueOf(flux.getUsedDataVolume())) || "null".equals(String.valueOf(flux.getUsedDataVolume()))){
            mUsed.setText("累计已用:  0  M");
        }else {
            BigDecimal bg1 = new BigDecimal(flux.getUsedDataVolume());
            BigDecimal bg2 = new BigDecimal(1024);
            if(bg1.compareTo(bg2) == 1){
                mUsed.setText("累计已用:  " + keepTwoDouble(flux.getUsedDataVolume() / 1024.0) + "  G");
            }else {
                mUsed.setText("累计已用:  " + keepTwoDouble(flux.getUsedDataVolume()) + "  M");
            }
        }
    }
    /**
     * 保留两位小数
     */
    private String keepTwoDouble(Double value) {
        // The pattern "#.00" always prints two decimals but no leading zero, so 0.5 gives ".50",
        // and 3.456 rounds half-even to "3.46".
        DecimalFormat df = new DecimalFormat("#.00");
        return   ""   +   df.format(value);
    }

    /**
     * EventBus delivers TGMsg here on the main thread while the fragment is registered, which is
     * between onResume and onStop. Only parameter get/set and SD card format replies are passed
     * on; other message names are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TGMsg msg) throws InvalidProtocolBufferException {
        // The names are matched case-insensitively here, but setData switches on the exact
        // strings, so a reply is only handled if its name matches exactly.
        if(msg.getMsg().getName().equalsIgnoreCase("g3.param.get")||msg.getMsg().getName().equalsIgnoreCase("g3.param.set")){
            //获取信息
            setData(msg.getMsg());
        }else if(msg.getMsg().getName().equalsIgnoreCase("g3.sdcard.format")){
            //返回设置格式化是否成功
            setData(msg.getMsg());
        }
    }

    //获取设备参数信息
    private void getInfo() {
        // Sends a "g3.param.get" request. The reply arrives as an event, and isDisplay decides
        // whether it fills the sound switch or opens the GPS dialog.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //设置内容
                TGMessage.TGOptional optional = TGMessage.TGOptional.newBuilder().setMsg("get info").build();
                //创建crc
                int crc = getCrc(optional.toByteArray());
                //得到系统设置包
                TGMessage.TGAppPackage pkg = TGMessage.TGAppPackage.newBuilder().setSeq(1).setName("g3.param.get").setData(optional.toByteString()).setCrc(crc).build();
                // Success only means the package was written. The device's answer comes later
                // through onEventMainThread.
                if (tcpClient.SendPackage(pkg)){
                    // send ok
                    Log.d(TAG, "run: send ok");
                } else{
                    // send fail
                    Log.d(TAG, "run: send fail");
                    // On a send failure the shared connection is closed before the handler is
                    // told, so later sends need a new ConnectServer.
                    tcpClient.DisConnect();
                    Message msg=new Message();
                    msg.what=5;
                    mHandler.sendMessage(msg);
                }
            }
        }).start();
    }

    /** 发送setParam信息 */
    private void setGPS(final int agps) {
        // Builds a TGParam with only the agps field set (1 for on, 2 for off, as chosen in
        // showSetGPS). The reply is a "g3.param.set" event that setData turns into a toast.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //设置内容
                TGMessage.TGParam param = TGMessage.TGParam.newBuilder().setAgps(agps).build();
                //计算crc
                int crc = getCrc(param.toByteArray());
                //得到一个包
                TGMessage.TGAppPackage pkg = TGMessage.TGAppPackage.newBuilder().setSeq(1).setName("g3.param.set").setData(param.toByteString()).setCrc(crc).build();
                // A failed send disconnects and posts what=4, which shows the GPS failure toast.
                if (tcpClient.SendPackage(pkg)){
                    // send ok
                    Log.d(TAG, "run: send ok");
                } else{
                    // send fail
                    Log.d(TAG, "run: send fail");
                    tcpClient.DisConnect();
                    Message msg=new Message();
                    msg.what=4;
                    mHandler.sendMessage(msg);
                }
            }
        }).start();
    }

    /** 发送setParam信息 */
    private void setRecordSound(final int recordSound) {
        // Sends a TGParam with only recordSound set, 1 for on or 0 for off. A failed send only
        // disconnects and posts nothing to the handler, so the switch keeps the user's position.
        Log.d(TAG, recordSound + "setRecordSound");
        new Thread(new Runnable() {
            @Override
            public void run() {
                //设置内容
                TGMessage.TGParam param = TGMessage.TGParam.newBuilder().setRecordSound(recordSound).build();
                //计算crc
                int crc = getCrc(param.toByteArray());
                //得到一个包
                TGMessage.TGAppPackage pkg = TGMessage.TGAppPackage.newBuilder().setSeq(1).setName("g3.param.set").setData(param.toByteString()).setCrc(crc).build();
                if (tcpClient.SendPackage(pkg)){
                    // send ok
                    Log.d(TAG, "run: send ok");
                } else{
                    // send fail
                    Log.d(TAG, "run: send fail");
                    // No handler message follows this disconnect, unlike the GPS and format
                    // senders.
                    tcpClient.DisConnect();
                }
            }
        }).start();
    }

    /**
     * Every reply is first unwrapped from the package data as a TGResponse. Only the parameter
     * reply parses a second layer, TGParam, from the response data. A parse failure throws
     * InvalidProtocolBufferException to the event caller.
     */
    private void setData(TGMessage.TGAppPackage msg) throws InvalidProtocolBufferException {

        //解压响应包
        TGMessage.TGResponse response = TGMessage.TGResponse.parseFrom(msg.getData());

        // A Java string switch compares with equals, so matching is case-sensitive.
        switch (msg.getName()) {
            case "g3.param.get":
                //得到相应信息TGParam
                TGMessage.TGParam param = TGMessage.TGParam.parseFrom(response.getData());
                //解析信息:如果标记为true，弹出GPS定位设置框，反之设置声音
                if(isDisplay) {
                    // isDisplay is true only after the GPS row was tapped, and handler case 1
                    // clears it again when the socket reconnects.
                    showSetGPS(param.getAgps());
                }else {
                    setSound(param.getRecordSound());
                }
                Log.d(TAG, param.getRecordSound() + "setSound");
                break;
            case "g3.param.set":
                //检查响应是否成功
                if (response.getCode() == 0) {
                    // Both the GPS and record-sound setters produce this same "g3.param.set"
                    // reply, so one toast text covers both. Code 0 means success.
                    Toast.makeText(getActivity(), "设置模式成功!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "设置模式失败,请重试!", Toast.LENGTH_SHORT).show();
                }
                break;
            case "g3.sdcard.format":
                // The loading dialog opened in showSetFormat is closed here on either outcome of
                // the device's answer.
                if(response.getCode() == 0){
                    dismissLoadingDialog();
                    Toast.makeText(getActivity(), "设备格式化成功!", Toast.LENGTH_SHORT).show();
                }else{
                    dismissLoadingDialog();
                    Toast.makeText(getActivity(), "设备格式化失败,请重试!", Toast.LENGTH_SHORT).show();
                }
                break;
            default:break;
        }
    }

    @Override
    public void onClick(View v) {
        // Most rows open their screen only when the current SSID matches the hotspot name;
        // otherwise they show the join prompt. The sync row opens its own chooser regardless.
        switch (v.getId()){
            case R.id.sensi_layout:
                //跳转灵敏度页面
                if (getConnectWifiSsid().replace("\"", "").equalsIgnoreCase(getConnectWifiName())) {
                    startActivity(new Intent(App.getInstance(), SensibleActivity.class));
                } else {
                    connectWifi();
                }
                break;
            case R.id.syn_layout:
                //同步显示
                sysFile();
                break;
            case R.id.gps_layout:
                //GPS定位辅助
                if (getConnectWifiSsid().replace("\"", "").equalsIgnoreCase(getConnectWifiName())) {
                    // The flag must be set before getInfo so the reply is routed to showSetGPS
                    // rather than setSound.
                    isDisplay = true;
                    getInfo();
                } else {
                    connectWifi();
                }
                break;
            case R.id.update_layout:
                // A tap does nothing until both version lookups have finished. Result code 1002
                // for request 1001 triggers a fresh lookup in onActivityResult.
                if(deviceVersion != null && serverVersion != null){
                    /** 跳转到设备更新页面 */
                    Intent intent = new Intent(getActivity(), DeviceUpdateActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("deviceVersion",deviceVersion);
                    bundle.putSerializable("serverVersion",serverVersion);
                    intent.putExtras(bundle);
                    startActivityForResult(intent,1001);
                }
                break;
            case R.id.format_layout:
                //设备格式化
                if (getConnectWifiSsid().replace("\"", "").equalsIgnoreCase(getConnectWifiName())) {
                    showSetFormat();
                } else {
                    connectWifi();
                }
                break;
            case R.id.check_layout:
                //设备检测
                if (getConnectWifiSsid().replace("\"", "").equalsIgnoreCase(getConnectWifiName())) {
                    startActivity(new Intent(App.getInstance(), DeviceCheckActivity.class));
                } else {
                    connectWifi();
                }
                break;
            default:
                break;
        }
    }

    /** 设置录音开关 */
    private void setSound(int recordSound) {
        // 1 turns the switch on; 0 and any other value turn it off.
        if(recordSound == 0){
            switchView.setSwitchStatus(false);
        }else if(recordSound == 1){
            switchView.setSwitchStatus(true);
        }else {
            switchView.setSwitchStatus(false);
        }
        // The listener is attached only after the device's state is applied. Each toggle
        // immediately sends 1 or 0 through setRecordSound.
        switchView.setOnSwitchChangeListener(new SwitchView.OnSwitchChangeListener() {
            @Override
            public void onSwitchChanged(boolean isOpen) {
                if (isOpen) {
                    setRecordSound(1);
                } else {
                    setRecordSound(0);
                }
            }
        });
    }
    /**GPS定位辅助对话框**/
    private void showSetGPS(final int agps) {
        // The dialog is shown before its window is configured, because setContentView and
        // findViewById are called on the window of an already shown AlertDialog.
        final AlertDialog dlg = new AlertDialog.Builder(getActivity()).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(R.layout.dialog_gps);
        window.setGravity(Gravity.CENTER);
        RadioGroup rg = (RadioGroup) window.findViewById(R.id.rg);
        final RadioButton yes_rb = (RadioButton) window.findViewById(R.id.yes_rb);
        final RadioButton no_rb = (RadioButton) window.findViewById(R.id.no_rb);
        // 1 selects yes and 2 selects no. Any other value also selects yes.
        if(agps == 1){
            yes_rb.setChecked(true);
        }else if(agps == 2){
            no_rb.setChecked(true);
        }else {
            yes_rb.setChecked(true);
        }
        // The choice is sent to the device as soon as the radio selection changes. Checking the
        // preset button above happens before this listener exists, so it sends nothing.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == yes_rb.getId()) {
                    setGPS(1);
                } else {
                    setGPS(2);
                }
            }
        });

        // Both buttons only close the dialog, since the setting was already sent on selection.
        Button mPositive = (Button) window.findViewById(R.id.btn_positive);
        mPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.cancel();
            }
        });

        Button mNegative = (Button) window.findViewById(R.id.btn_negative);
        mNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.cancel();
            }
        });
    }

    /**
     * 格式化设置
     */
    private void showSetFormat() {
        // The format command is sent only from the confirm button. The loading dialog shown there
        // stays until a format reply or a send failure.
        final DoubleButtonDialog mDoubleDialog = new DoubleButtonDialog(getActivity());
        mDoubleDialog.showDialog("格式化SD卡将会删除所有的录像、图片及其它资料，请确认SD卡的资料已妥善保存备份，一旦格式化将无法恢复", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingDialog();
                setFormat();
            }
        });

    }

    /**设备格式化**/
    private void setFormat(){
        // Sends "g3.sdcard.format" with a text payload. On success, completion is reported by the
        // reply handled in setData.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //设置内容
                TGMessage.TGOptional  optional = TGMessage.TGOptional.newBuilder().setMsg("format device").build();
                //创建crc
                int crc = getCrc(optional.toByteArray());
                //得到系统设置包
                TGMessage.TGAppPackage  pkg  =  TGMessage.TGAppPackage.newBuilder().setSeq(1).setName("g3.sdcard.format").setData(optional.toByteString()).setCrc(crc).build();
                if(tcpClient.SendPackage(pkg)){
                    Log.d(TAG, "run: send ok");
                }else{
                    Log.d(TAG, "run: send fail");
                    // On failure the connection is closed, the loading dialog is dismissed, and
                    // what=3 shows the failure toast.
                    tcpClient.DisConnect();
                    dismissLoadingDialog();
                    Message msg=new Message();
                    msg.what=3;
                    mHandler.sendMessage(msg);
                }
            }
        }).start();
    }

    //连接wifi
    private void connectWifi() {
        // Prompts the user to join the hotspot named by getConnectWifiName. The confirm button
        // opens system settings, chosen by API level as in the title bar button.
        final DoubleButtonDialog buttonDialog = new DoubleButtonDialog(getActivity());
        buttonDialog.showDialog("请连接" + getConnectWifiName() + "网络,密码为1234567890;", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Above API level 10 the general settings screen is opened; at 10 or below, the
                // wireless settings screen.
                if (Build.VERSION.SDK_INT > 10) {
                    startActivity(new Intent("android.settings.SETTINGS"));
                } else {
                    startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
                }
            }
        });
    }

    /**
     * Builds the hotspot name from the device id. With more than 6 characters, substring(length-6,
     * length-1) takes five characters and leaves out the last one: "ABCDEFGH" gives "CarAP_CDEFG".
     */
    private String getConnectWifiName() {
        String wifiName;
        // For an id of 6 characters or fewer, the current SSID without quotes is returned. Every
        // "is on hotspot" comparison in this class then matches whatever network is connected.
        if (TGGlobal.deviceId().length() > 6) {
            wifiName = "CarAP_" + TGGlobal.deviceId().substring(TGGlobal.deviceId().length() - 6, TGGlobal.deviceId().length() - 1);
        } else
            wifiName = getConnectWifiSsid().replace("\"", "");
        // The result is compared case-insensitively against the unquoted current SSID throughout
        // the class.
        return wifiName;
    }

    /**
     * Reads the SSID of the current Wi-Fi connection from WifiManager and returns it trimmed but
     * still quoted, so callers remove the quotes themselves.
     */
    private String getConnectWifiSsid() {
        WifiManager wifiManager = (WifiManager) getActivity().getSystemService(getActivity().WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        Log.d("wifiInfo", wifiInfo.getSSID().toString());
        Log.d("SSID", wifiInfo.getSSID());
        return wifiInfo.getSSID().toString().trim();
    }

    /**
     * 获取设备的版本
     */
    private void getDeviceVersion() {
        // Opens the loading dialog that getServerVersion or the failure branch closes, so every
        // path through the two requests ends in dismissLoadingDialog.
        showLoadingDialog();
        //查询设备版本信息
        TGDeviceCache.shareInstance.vehicleDeviceVersion(TGUserCache.shareInstance.fetchLocal().getImei(), new TGResponseHandler() {
            @Override
            public void onComplete(int status, String message, Object content) {
                // The server lookup is chained only after the device version parses, because it
                // needs that version for the comparison.
                if (status == 0) {
                    deviceVersion = TGUtils.defaultGson().fromJson(content.toString(), TGDevice.class);
                    //获取服务器版本
                    getServerVersion(deviceVersion);
                } else {
                    dismissLoadingDialog();
                }
            }
        });
    }

    /**
     * 获取服务器版本
     */
    private void getServerVersion(final TGDevice deviceVersion) {
        // Requests the latest version published under the "G3System" key.
        TGHttpClient.shareInstance.getNewVersion("G3System", new TGResponseHandler() {
            @Override
            public void onComplete(int status, String message, Object content) {
                if (status == 0) {
                    serverVersion = TGUtils.defaultGson().fromJson(content.toString(), TGAppVersion.class);
                    // Any case-insensitive difference, newer or older, shows the new-version dot;
                    // only an equal string hides it.
                    if (deviceVersion.realmGet$versions().realmGet$android().compareToIgnoreCase(serverVersion.getAppVersion()) != 0) {
                        //不匹配，显示升级提示
                        mNewDot.setVisibility(View.VISIBLE);
                    } else {
                        //相同不管
                        mNewDot.setVisibility(View.GONE);
                    }
                }
                // Runs for every status, so the loading dialog closes even when the server lookup
                // fails.
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Opens a four-row chooser built by getData. The same window setup as the GPS dialog is used,
     * so the dialog is shown before its content is set.
     */
    private void sysFile() {
        final AlertDialog dlg = new AlertDialog.Builder(getActivity()).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(R.layout.dialog_device);
        window.setGravity(Gravity.CENTER);
        ListView mListView = (ListView) window.findViewById(R.id.listView);
        // Each row is a map with a single "content" key, bound to the text view in item_textview.
        SimpleAdapter adapter = new SimpleAdapter(getActivity(),
                getData(), R.layout.item_textview, new String[]{"content"},
                new int[]{R.id.text});
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 depends on the hotspot state, row 1 opens downloaded pictures, row 2 opens
                // downloaded videos, and row 3 only closes the dialog.
                int pos = position;
                if(pos == 0){
                    // getData is built again at click time, so row 0's action follows the Wi-Fi
                    // state at the moment of the tap, not the label shown when the list opened.
                    if (getData().get(pos).containsKey("content")) {
                        if ("连接热点".equals(getData().get(pos).get("content"))) {
                            connectWifi();
                        } else if ("图片视频同步".equals(getData().get(pos).get("content"))) {
                            startActivity(new Intent(App.getInstance(), SynActivity.class));
                        }
                    }
                }else if(pos == 1){
                    /** 已下载文件为空时给出提示 */
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                            + "lyx_picture" + File.separator;
                    /** 判断文件夹里面文件是否为空 */
                    File root = new File(path);
                    // The picture screen opens only when the "lyx_picture" folder under external
                    // storage has files; otherwise a toast says there are none.
                    if(TGFile.getAllFiles(root).size() != 0){
                        Intent intent = new Intent(getActivity(),DownLoadPictureActivity.class);
                        startActivity(intent);
                    }else {
                        TGAppHelper.showShortToast("暂无已下载图片");
                    }

                }else if(pos == 2){
                    /** 已下载文件为空时给出提示 */
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                            + "lyx_video" + File.separator;
                    /** 判断文件夹里面文件是否为空 */
                    File root = new File(path);
                    if(TGFile.getAllFiles(root).size() != 0){
                        Intent intent = new Intent(getActivity(),DownLoadVideoActivity.class);
                        startActivity(intent);
                    }else {
                        TGAppHelper.showShortToast("暂无已下载视频");
                    }
                }else if(pos == 3){
                    dlg.cancel();
                }
                // The dialog is closed after every row's action, including after starting a
                // screen.
                dlg.cancel();
            }
        });
    }

    /**
     * Returns four rows in a fixed order that sysFile's click handler relies on by position. Only
     * the first row's text changes with the hotspot check.
     */
    private List<Map<String, String>> getData() {
        List<Map<String, String>> lists = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        // On the hotspot, row 0 offers sync; otherwise it offers to connect.
        if (getConnectWifiSsid().replace("\"", "").equalsIgnoreCase(getConnectWifiName())) {
            map.put("content", "图片视频同步");
        } else {
            map.put("content", "连接热点");
        }
        lists.add(map);
        map = new HashMap<>();
        map.put("content", "已下载图片");
        lists.add(map);
        map = new HashMap<>();
        map.put("content", "已下载视频");
        lists.add(map);
        map = new HashMap<>();
        map.put("content", "取消");
        lists.add(map);
        return lists;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered check avoids registering twice when onResume runs again before an
        // onStop.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Reconnects each time the screen resumes on the hotspot. Success leads through handler
        // case 1 to a fresh parameter request.
        if (getConnectWifiSsid().replace("\"", "").equalsIgnoreCase(getConnectWifiName())) {
            //开启一个新线程
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if(tcpClient.ConnectServer()){
                        //连接成功
                        Message msg=new Message();
                        msg.what=1;
                        mHandler.sendMessage(msg);
                    }else{
                        //连接失败
                        Message msg=new Message();
                        msg.what=2;
                        mHandler.sendMessage(msg);
                    }
                }
            }).start();
        }else {
            // Off the hotspot, the Wi-Fi icon is shown without trying the socket.
            Message msg=new Message();
            msg.what=2;
            mHandler.sendMessage(msg);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters on every stop, so device replies that arrive while the screen is stopped are
        // not delivered here.
        EventBus.getDefault().unregister(this);
    }


    /**
     * XORs every byte of the serialized payload into one byte. For example, bytes 0x01 and 0x03
     * give 0x02. An empty array gives 0.
     */
    public static int getCrc(byte[] data) {
        byte crc = 0;
        for (int i = 0; i < data.length; i++) {
            crc ^= data[i];
        }
        // The byte is widened with sign extension, so results fall in -128..127; a XOR of 0x80
        // returns -128.
        return crc;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 is the device update screen, and result 1002 reloads both versions so the
        // new-version dot is refreshed.
        if(requestCode == 1001 && resultCode == 1002){
            Log.d("onActivity","onActivity");
            //获取设备版本
            getDeviceVersion();
        }
    }
}
