/*
 * Drives a device firmware update from the phone in two phases. First it downloads a zip package
 * with DownloadManager into the public Downloads folder. Then it pushes that package to the device
 * over TcpClient while the phone is joined to the device's own Wi-Fi access point. onCreate reads
 * the device and server versions from the intent, checks for an earlier download and labels the
 * single action button as download or upgrade, and the click handler branches on that label text.
 * Worker threads do the file and socket work and report back through the main-thread handler,
 * while EventBus replies from the device update the same views and the shared flag.
 */
package com.zalriria.lyx.activity;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalriria.lyx.App;
import com.zalriria.lyx.R;
import com.zalriria.lyx.model.TGAppVersion;
import com.zalriria.lyx.model.TGDevice;
import com.zalriria.lyx.proto.TGMessage;
import com.zalriria.lyx.proto.TGMsg;
import com.zalriria.lyx.proto.TcpClient;
import com.zalriria.lyx.ui.view.DoubleButtonDialog;
import com.zalriria.lyx.ui.view.SimpleTitleBar;
import com.zalriria.lyx.utils.TGAppHelper;
import com.zalriria.lyx.utils.TGDeviceManager;
import com.zalriria.lyx.utils.TGFile;
import com.zalriria.lyx.utils.TGGlobal;
import com.zalriria.lyx.utils.TGLog;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.File;
import java.io.FileInputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceUpdateActivity extends BackableTitleBarActivity {
    private static final String TAG = DeviceUpdateActivity.class.getSimpleName();
    /**
     * Device record taken from the launching intent; isNewVersion compares its Android version
     * string with the server version.
     */
    private TGDevice deviceVersion;
    /**
     * Server release record; it supplies the version that names the zip file, the download URI and
     * the description text.
     */
    private TGAppVersion serverVersion;
    private RelativeLayout mNewLayout, mOldLayout;
    private TextView mVersionCode, mDeviceVersion, mServerVersion, mContent, mRemind;
    /**
     * Static so the download-complete receiver can still reach the current label, instruction and
     * button, since it is registered on the application context rather than on this activity; it
     * null-checks them before use.
     */
    private static TextView mInstruction, mUpgradeLabel;
    private static Button mUpgrade;

    private SimpleTitleBar titleBar;

    public static final int GRADE = 1001;
    /**
     * Hides Activity.RESULT_OK, so setResult(RESULT_OK) in this class returns 1002 rather than the
     * platform value, and the caller must compare against this class's constant.
     */
    public static final int RESULT_OK = 1002;

    // 消息
    private static final int COMING = 101;
    /**
     * COMING is posted for each sent block that is not the last one, STOP for the last block and
     * COMPLETED when the sending thread leaves its loop; the literal code 4 reports a transfer
     * failure.
     */
    private static final int STOP = 102;
    private static final int COMPLETED = 103;
    /**
     * Outcome of sending the g3.system.update notice in notifyFileUpdate.
     */
    private static final int SUCCESS_SIGN = 104;
    private static final int FAILURE_SIGN = 105;

    /**
     * Created lazily by COMING and set back to null whenever it is dismissed, so a later COMING
     * builds a fresh dialog.
     */
    private ProgressDialog m_pDialog;

    // 创建客户端通讯
    private TcpClient tcpClient = new TcpClient();

    // flag 为 true 时才可发送下一个数据块
    public boolean flag = true;
    /**
     * Last DownloadManager status found by queryDownloadStatus; it stays 0 if the query returns no
     * row, and isNewVersion only reacts to STATUS_RUNNING.
     */
    private int status;
    /**
     * Preference file download_id, key downloadid, keeps the enqueue id across visits so that a
     * reopened page can look up an earlier download.
     */
    private SharedPreferences prefs;

    private long mDownloadId = -1;// enqueue方法返回的id

    @Override
    String getTitleText() {
        return getResources().getString(R.string.device_update);
    }

    @Override
    protected void onTitleBarCreated(SimpleTitleBar titleBar) {
        // The left title button behaves like back: it sets result 1002, then finishes.
        super.onTitleBarCreated(titleBar);
        this.titleBar = titleBar;
        this.titleBar.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is consumed (repeat count 0); repeats from a held key fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            this.setResult(RESULT_OK);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_update);
        // 订阅消息
        EventBus.getDefault().register(this);
        // getExtras() must not be null, and both extras are needed in practice because
        // isNewVersion dereferences deviceVersion and serverVersion without checks.
        Bundle bundle = getIntent().getExtras();
        if (bundle.getSerializable("deviceVersion") != null) {
            deviceVersion = (TGDevice) bundle.getSerializable("deviceVersion");
        }
        if (bundle.getSerializable("serverVersion") != null) {
            serverVersion = (TGAppVersion) bundle.getSerializable("serverVersion");
        }
        prefs = this.getSharedPreferences("download_id", Context.MODE_PRIVATE);
        mNewLayout = (RelativeLayout) findViewById(R.id.new_version_layout);
        mOldLayout = (RelativeLayout) findViewById(R.id.old_version_layout);
        mVersionCode = (TextView) findViewById(R.id.version_code_txt);
        mDeviceVersion = (TextView) findViewById(R.id.device_version_txt);
        mServerVersion = (TextView) findViewById(R.id.server_version_txt);
        mContent = (TextView) findViewById(R.id.content_txt);
        mUpgradeLabel = (TextView) findViewById(R.id.grade_txt);
        mInstruction = (TextView) findViewById(R.id.instruction_txt);
        mRemind = (TextView) findViewById(R.id.remind_txt);
        mUpgrade = (Button) findViewById(R.id.upgrade_btn);
        // Must run before isNewVersion, which reads the status stored here to decide whether a
        // download is already running.
        queryDownloadStatus();
        isNewVersion();
        mUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text acts as the state: 下载 (download) means no zip is on disk yet and
                // 升级 (upgrade) means the zip exists; any other text, such as a progress
                // percentage, makes a click do nothing.
                if ("下载".equals(mUpgrade.getText())) {
                    // getSSID wraps a UTF-8 SSID in double quotes, so the quotes are stripped
                    // before comparing with the device access point name; a null name makes the
                    // comparison false. While on the device hotspot, the 400-500 MB download is
                    // steered to another network through isSwitchWifi.
                    if (getConnectWifiSsid().replace("\"", "").equalsIgnoreCase(getConnectWifiName())) {
                        isSwitchWifi();
                    } else {
                        DoubleButtonDialog buttonDialog = new DoubleButtonDialog(DeviceUpdateActivity.this);
                        buttonDialog.showDialog("是否下载" + serverVersion.getAppVersion() + "版本号文件,此文件的大小约在400-500M?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                downloadApp(serverVersion.realmGet$appUri(), serverVersion.realmGet$appVersion());
                                mUpgrade.setVisibility(View.GONE);
                                mInstruction.setVisibility(View.VISIBLE);
                                mInstruction.setText("正在下载,请在后台查看下载情况,下载完成之后,点击升级!");
                            }
                        });
                    }
                } else if ("升级".equals(mUpgrade.getText())) {
                    // Upgrading works the other way round: it goes ahead only when the phone is
                    // already joined to the device access point, and otherwise connectWifi asks
                    // the user to join it.
                    if (getConnectWifiSsid().replace("\"", "").equalsIgnoreCase(getConnectWifiName())) {
                        DoubleButtonDialog buttonDialog = new DoubleButtonDialog(DeviceUpdateActivity.this);
                        buttonDialog.showDialog("是否升级?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                notifyFileUpdate();
                            }
                        });
                    } else {
                        connectWifi();
                    }
                }
            }
        });
        App.getInstance().addActivity(this);
    }

    /**
     * Runs on the main thread, so it may touch views directly; a payload that fails to parse
     * propagates as InvalidProtocolBufferException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TGMsg msg) throws InvalidProtocolBufferException {
        // g3.update is matched without regard to case, while g3.block.download is matched exactly.
        if (msg.getMsg().getName().equalsIgnoreCase("g3.update")) {
            // 解析消息内容
            TGMessage.TGResponse response = TGMessage.TGResponse.parseFrom(msg.getMsg().getData());
            // Code 0 means the device accepted the last package; setting flag to true releases the
            // next block in the send loop of updateDevice.
            if (response.getCode() == 0) {
                mRemind.setVisibility(View.VISIBLE);
                mRemind.setText("友情提醒：设备数据传输过程中大约需要10分钟,请保持在此页面和设备不要熄火,请耐心等待!");
                mUpgrade.setVisibility(View.GONE);
                mInstruction.setVisibility(View.VISIBLE);
                // 更新可以进行下一步操作
                flag = true;
            } else {
                // 传输失败
                flag = false;
                // On a refusal the progress dialog is closed, and handler code 4 shows the failure
                // toast and text.
                if (m_pDialog != null) {
                    if (m_pDialog.isShowing()) {
                        m_pDialog.dismiss();
                    }
                    m_pDialog = null;
                }
                // 提示传输失败！
                Message message = handler.obtainMessage();
                message.what = 4;
                message.sendToTarget();
            }
            // 更新进度
        } else if (msg.getMsg().getName().equals("g3.block.download")) {
            TGMessage.TGBlockRequest blockRequest = TGMessage.TGBlockRequest.parseFrom(msg.getMsg().getData());
            // Progress counts the bytes acknowledged (offset plus block) against the total,
            // formatted by TGFile.myPercent; for example offset 1048576, block 1048576 and total
            // 2621440 gives 2097152 of 2621440.
            mUpgrade.setText(TGFile.myPercent(blockRequest.getProcess().getOffset() + blockRequest.getProcess().getBlock(), blockRequest.getProcess().getTotal()));
            // Offset plus block equals the total only for the last block, which switches the
            // button to its completion text.
            if (((blockRequest.getProcess().getOffset() + blockRequest.getProcess().getBlock()) == blockRequest.getProcess().getTotal())) {
                mUpgrade.setText("升级完成");
                mInstruction.setText("设备升级大概需要3-5分钟,请保持设备不要熄火!");
            }
        }
    }

    /**
     * notify updating file to device.
     */
    public void notifyFileUpdate() {
        // The path must match where downloadApp told DownloadManager to write: the public
        // Downloads folder plus the version and ".zip".
        final String filepath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + getDownloadZipName(serverVersion.getAppVersion());
        // Takes the text after the last slash and keeps the extension; for .../Download/1.2.3.zip
        // it yields 1.2.3.zip.
        final String cutName = filepath.substring(filepath.lastIndexOf("/")).substring(1, filepath.substring(filepath.lastIndexOf("/")).length());
        // Socket I/O runs on a worker thread because Android forbids network calls on the main
        // thread; results come back only as handler messages.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    FileInputStream fileInputStream = new FileInputStream(filepath);
                    // Only the size is needed here, so the stream is closed at once; the size sent
                    // is what available() reports when the file is opened.
                    int fileLength = fileInputStream.available();
                    fileInputStream.close();
                    TGMessage.TGSystemUpdate.Builder fileBuilder = TGMessage.TGSystemUpdate.newBuilder();
                    fileBuilder.setFile(cutName).setVersion(serverVersion.getAppVersion()).setSize(fileLength).build();
                    // The checksum covers the serialized TGSystemUpdate bytes, which are the same
                    // bytes placed in the package data.
                    int crc = getCrc(fileBuilder.build().toByteArray());
                    TGMessage.TGAppPackage pkg = TGMessage.TGAppPackage.newBuilder().setSeq(1).setName("g3.system.update").setData(fileBuilder.build().toByteString()).setCrc(crc).build();
                    // Success posts SUCCESS_SIGN, which sets the button to 等候中 (waiting); failure
                    // posts FAILURE_SIGN, which shows a toast; an exception is only printed and
                    // leaves the UI unchanged.
                    if (tcpClient.SendPackage(pkg)) {
                        Message message = handler.obtainMessage();
                        message.what = SUCCESS_SIGN;
                        message.sendToTarget();
                    } else {
                        Message message = handler.obtainMessage();
                        message.what = FAILURE_SIGN;
                        message.sendToTarget();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * 下载升级文件到本地
     * @param url 下载链接
     * @param version 需要下载文件的版本号
     */
    public void downloadApp(String url, String version) {
        // The receiver is registered before enqueue, so it is already listening when the
        // completion broadcast is sent.
        registerDownloadBroadcastReceiver();
        DownloadManager downloadManager = TGAppHelper.getDownloadManager();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Both mobile data and Wi-Fi may carry the download.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        //指定下载路径和下载文件名
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, getDownloadZipName(version));
        //设置该下载记录是否会显示在DownloadManager全局下载列表中
        request.setVisibleInDownloadsUi(true);
        // The id is kept in the field so the receiver can match its broadcast, and is also saved
        // so that queryDownloadStatus can find it on a later visit.
        mDownloadId = downloadManager.enqueue(request);
        prefs = App.getInstance().getSharedPreferences("download_id", Context.MODE_PRIVATE);
        prefs.edit().putLong("downloadid", mDownloadId).commit();
    }

    /**
     * 注册广播监听下载任务状态
     */
    private void registerDownloadBroadcastReceiver() {
        try {
            // Registered on the application context so it keeps working after this activity
            // finishes; it unregisters itself once it sees its own download id.
            TGAppHelper.getContext().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equalsIgnoreCase(action)) {
                        // Broadcasts from other downloads carry different ids and are ignored.
                        long completeId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                        if (mDownloadId == completeId) {
                            DownloadManager.Query query = new DownloadManager.Query();
                            query.setFilterById(completeId);
                            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                            Cursor cursor = downloadManager.query(query);
                            // The UI switches to the upgrade state only on STATUS_SUCCESSFUL with
                            // all three static views present; a failed download leaves the UI as
                            // it is, though the receiver still unregisters.
                            if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL
                                    && mInstruction != null && mUpgradeLabel != null && mUpgrade != null) {
                                mInstruction.setVisibility(View.GONE);
                                mUpgradeLabel.setText("升级硬件版本:");
                                mUpgrade.setText("升级");
                                mUpgrade.setVisibility(View.VISIBLE);
                            }
                            cursor.close();
                            // 释放广播接收器
                            context.unregisterReceiver(this);
                        }
                    }
                }
            }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询下载的状态
     */
    private void queryDownloadStatus() {
        // Looks up the id saved by downloadApp, or 0 when nothing was saved.
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(prefs.getLong("downloadid", 0));
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst()) {
            status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            // These cases only log; the status field set just above is what isNewVersion uses.
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    Log.d("down", "STATUS_PAUSED");
                case DownloadManager.STATUS_PENDING:
                    Log.d("down", "STATUS_PENDING");
                case DownloadManager.STATUS_RUNNING:
                    Log.d("down", "STATUS_RUNNING");
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    //下载完成  
                    Log.d("down", "下载完成");
                    break;
                case DownloadManager.STATUS_FAILED:
                    Log.d("down", "STATUS_FAILED");
                    break;
            }
        }
        cursor.close();
    }

    private void isNewVersion() {
        // Any difference between the version strings, ignoring case, shows the update layout, not
        // just an older device version; for example device 1.2.0 against server 1.2.1 shows it.
        // Equal strings show the up-to-date layout.
        if (deviceVersion.realmGet$versions().realmGet$android().compareToIgnoreCase(serverVersion.getAppVersion()) != 0) {
            mNewLayout.setVisibility(View.GONE);
            mOldLayout.setVisibility(View.VISIBLE);
            mDeviceVersion.setText("设备版本号:" + deviceVersion.realmGet$versions().realmGet$android());
            mServerVersion.setText("服务器中版本号:" + serverVersion.getAppVersion());
            mContent.setText("更新内容:" + serverVersion.getAppDesc());
            String file = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + getDownloadZipName(serverVersion.getAppVersion());
            // The checks run in order: a running download hides the button, otherwise an existing
            // zip offers 升级 (upgrade), otherwise the button offers 下载 (download).
            if (status == DownloadManager.STATUS_RUNNING) {
                mUpgrade.setVisibility(View.GONE);
                mInstruction.setVisibility(View.VISIBLE);
                mUpgradeLabel.setText("下载硬件版本:");
                mInstruction.setText("正在下载,请在后台查看下载情况,下载完成之后,点击升级!");
            } else if (TGFile.fileIsExists(file)) {
                mUpgradeLabel.setText("升级硬件版本:");
                mUpgrade.setText("升级");
            } else {
                mUpgradeLabel.setText("下载硬件版本:");
                mUpgrade.setText("下载");
            }
        } else {
            mOldLayout.setVisibility(View.GONE);
            mNewLayout.setVisibility(View.VISIBLE);
            mVersionCode.setText("版本号:" + serverVersion.getAppVersion());
        }
    }


    private void updateDevice() {
        final String filePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + getDownloadZipName(serverVersion.getAppVersion());
        // Drops the last four characters, the .zip extension, so .../1.2.3.zip becomes 1.2.3; this
        // differs from the name in notifyFileUpdate, which keeps the extension.
        final String fname = filePath.substring(filePath.lastIndexOf("/")).substring(1, filePath.substring(filePath.lastIndexOf("/")).length() - 4);
        new Thread(new Runnable() {
            @Override
            public void run() {
                TGLog.info("begin transfer " + filePath);
                TGMessage.TGBlock.Builder blockBuilder = TGMessage.TGBlock.newBuilder();
                try {
                    // Blocks are at most 1 MiB (1048576 bytes).
                    int MAX_BUFFER = 1024 * 1024;
                    FileInputStream fileInputStream = new FileInputStream(filePath);
                    int fileLength = fileInputStream.available();
                    int offset = 0;
                    // While flag is false a pass through the loop sends nothing and checks again,
                    // so the thread waits until onEventMainThread sets flag after the device
                    // acknowledges a block.
                    while (fileInputStream.available() > 0) {
                        // flag为true 可以进行下一步继传输动作
                        if (flag) {
                            int bytesToRead;
                            // A 2621440-byte file goes out as blocks of 1048576, 1048576 and
                            // 524288 bytes at offsets 0, 1048576 and 2097152.
                            if (fileInputStream.available() >= MAX_BUFFER) {
                                bytesToRead = MAX_BUFFER;
                            } else {
                                bytesToRead = fileInputStream.available();
                            }
                            byte[] data = new byte[bytesToRead];
                            int bytesRead = fileInputStream.read(data, 0, data.length);
                            // Each block carries the total size, its start offset and the number
                            // of bytes actually read.
                            TGMessage.Process progress = TGMessage.Process.newBuilder().setTotal(fileLength).setOffset(offset).setBlock(bytesRead).build();
                            blockBuilder.setFile(fname).setProcess(progress).setData(ByteString.copyFrom(data)).build();
                            int crc = getCrc(blockBuilder.build().toByteArray());
                            TGMessage.TGAppPackage pkg = TGMessage.TGAppPackage.newBuilder().setSeq(1).setName("g3.block.download").setData(blockBuilder.build().toByteString()).setCrc(crc).build();
                            if (tcpClient.SendPackage(pkg)) {
                                Log.d(TAG, "run: send ok");
                                dismissLoadingDialog();
                                // A block that is not the last posts COMING with offset, block and
                                // total for the progress dialog; the last block posts STOP
                                // instead.
                                if ((offset + bytesRead) != fileLength) {
                                    Message message = new Message();
                                    message.what = COMING;
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("offset", offset);
                                    bundle.putInt("block", bytesRead);
                                    bundle.putInt("total", fileLength);
                                    message.setData(bundle);
                                    handler.sendMessage(message);
                                } else {
                                    Message message = new Message();
                                    message.what = STOP;
                                    handler.sendMessage(message);
                                }
                                offset = offset + bytesRead;
                                // Clearing flag pauses sending until the device's g3.update reply
                                // arrives.
                                flag = false;
                            } else {
                                Log.d(TAG, "run: send fail");
                                // A failed send closes the connection, posts code 4 and leaves the
                                // loop; leaving the loop still reaches the COMPLETED message
                                // below.
                                tcpClient.DisConnect();
                                dismissLoadingDialog();
                                // 提示传输失败！
                                Message message = handler.obtainMessage();
                                message.what = 4;
                                message.sendToTarget();
                                break;
                            }
                        }
                    }
                    fileInputStream.close();
                    Message message2 = new Message();
                    message2.what = COMPLETED;
                    handler.sendMessage(message2);
                } catch (Exception e) {
                    e.printStackTrace();
                    TGLog.error(e.getMessage());
                }
            }
        }).start();
    }

    /**
     * Built on the main thread without a Looper argument, so it binds to the main looper and every
     * case runs on the UI thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case COMING:
                    final int offset = msg.getData().getInt("offset");
                    final int block = msg.getData().getInt("block");
                    final int total = msg.getData().getInt("total");
                    // 进度条
                    if (m_pDialog == null) {
                        m_pDialog = new ProgressDialog(DeviceUpdateActivity.this);
                    }
                    // The dialog is set up again on every COMING: its max is the total and its
                    // progress is offset plus block. It cannot be cancelled except through its
                    // button.
                    m_pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    m_pDialog.setTitle("升级进度");
                    m_pDialog.setMax(total);
                    m_pDialog.setProgress(offset + block);
                    m_pDialog.setIndeterminate(false);
                    m_pDialog.setCancelable(false);
                    m_pDialog.setButton("取消下载",
                            new Bt1DialogListener());
                    m_pDialog.show();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if ((offset + block) == total) {
                                Message message = new Message();
                                message.what = 1;
                                handler.sendMessage(message);
                            }
                        }
                    }).start();
                    mInstruction.setText("正在升级...");
                    break;
                case STOP:
                    mInstruction.setText("正在升级...");
                    break;
                case COMPLETED:
                    // 取消dialog
                    if (m_pDialog != null) {
                        if (m_pDialog.isShowing()) {
                            m_pDialog.dismiss();
                        }
                        m_pDialog = null;
                    }
                    mRemind.setVisibility(View.GONE);
                    mInstruction.setText("传输完成,可以离开此页面,设备升级大概需要3-5分钟,请保持设备不要熄火!");
                    break;
                case SUCCESS_SIGN:
                    mUpgrade.setText("等候中");
                    break;
                case FAILURE_SIGN:
                    TGAppHelper.showShortToast("升级失败,请重试!");
                    break;
                // Reached both from a device refusal in onEventMainThread and from a failed send
                // in updateDevice.
                case 4:
                    // 提示传输失败！
                    TGAppHelper.showShortToast("传输失败,请重试!");
                    mInstruction.setText("传输失败,请退出重新升级!");
                    // 取消dialog
                    if (m_pDialog != null) {
                        if (m_pDialog.isShowing()) {
                            m_pDialog.dismiss();
                        }
                        m_pDialog = null;
                    }
                    break;
                default:
                    break;
            }
        }
    };


    // 对话框监听事件
    class Bt1DialogListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Acts only while the dialog still exists. It closes the TCP connection, resets the
            // label and button text to the upgrade state, and hides the button, instruction and
            // reminder.
            if (m_pDialog != null) {
                if (m_pDialog.isShowing()) {
                    m_pDialog.dismiss();
                }
                m_pDialog = null;
                tcpClient.DisConnect();
                mUpgradeLabel.setText("升级硬件版本:");
                mUpgrade.setText("升级");
                mUpgrade.setVisibility(View.GONE);
                mInstruction.setVisibility(View.GONE);
                mRemind.setVisibility(View.GONE);
            }
        }
    }

    private String getDownloadZipName(String version) {
        // For example, version 1.2.3 gives 1.2.3.zip; download, file check and transfer all use
        // this so their paths agree.
        return version + ".zip";
    }

    /**
     * CRC校验
     */
    public static int getCrc(byte[] bytes) {
        // XORs every byte into an int; each byte is sign-extended first, so the result can be
        // negative, for example {0x01, (byte) 0x80} gives 1 ^ -128 = -127. An empty array gives 0.
        int crc = 0x00; // initial value
        for (int i = 0; i < bytes.length; ++i) {
            crc ^= bytes[i];
        }
        return crc;
    }

    private void isSwitchWifi() {
        // 自定义dialog,打开设置网络界面
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.show();
        Window window = dlg.getWindow();
        android.view.WindowManager.LayoutParams lp = dlg.getWindow()
                .getAttributes();
        lp.dimAmount = 0.3f;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(R.layout.widget_dialog_three);
        window.setGravity(Gravity.CENTER);
        TextView tv = (TextView) window.findViewById(R.id.message);
        tv.setText("友情提醒：是否切换到家庭WIFI或办公室WIFI，此文件的大小约在400-500M；");
        // 确认按钮打开网络设置
        Button mPositiveButton = (Button) window.findViewById(R.id.btn_positive);
        mPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();

                // Above SDK 10 the main settings screen opens, otherwise the wireless settings
                // screen.
                if (Build.VERSION.SDK_INT > 10) {
                    startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
                } else {
                    startActivity(new Intent(
                            android.provider.Settings.ACTION_WIRELESS_SETTINGS));
                }
            }
        });
        // 下载按钮直接开始下载
        Button mDownloadButton = (Button) window.findViewById(R.id.btn_download);
        mDownloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                // This path downloads through TGDeviceManager and passes it the three views to
                // update, so this activity's mDownloadId is not set here.
                TGDeviceManager.shareInstance.downloadApp(serverVersion.realmGet$appUri(), serverVersion.realmGet$appVersion(), mUpgrade, mInstruction, mUpgradeLabel);
                mUpgrade.setVisibility(View.GONE);
                mInstruction.setVisibility(View.VISIBLE);
                mInstruction.setText("正在下载,请在后台查看下载情况,下载完成之后,点击升级!");
            }
        });
        Button mNegativeButton = (Button) window.findViewById(R.id.btn_negative);
        mNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
    }

    private String getConnectWifiName() {
        String wifiName = null;
        // Needs a device id longer than six characters, otherwise the result is null. The suffix
        // takes the five characters before the last one, so ABCDEFGH gives substring(2, 7) =
        // CDEFG, and the name is CarAP_CDEFG.
        if (TGGlobal.deviceId().length() > 6) {
            wifiName = "CarAP_" + TGGlobal.deviceId().substring(TGGlobal.deviceId().length() - 6, TGGlobal.deviceId().length() - 1);
        }
        return wifiName;
    }

    private void connectWifi() {
        // 自定义dialog,打开设置网络界面
        DoubleButtonDialog buttonDialog = new DoubleButtonDialog(this);
        // Confirming only opens system settings; joining the network is left to the user.
        buttonDialog.showDialog("请连接" + getConnectWifiName() + "网络,密码为1234567890;", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT > 10) {
                    startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
                } else {
                    startActivity(new Intent(
                            android.provider.Settings.ACTION_WIRELESS_SETTINGS));
                }
            }
        });
    }

    private String getConnectWifiSsid() {
        // Reads the current connection and logs it.
        WifiManager wifiManager = (WifiManager) this.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        Log.d("wifiInfo", wifiInfo.toString());
        Log.d("SSID", wifiInfo.getSSID());
        return wifiInfo.getSSID().toString().trim();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate, so the bus stops delivering device replies to
        // a finished activity.
        super.onDestroy();
        //移除订阅消息
        EventBus.getDefault().unregister(this);
    }
}
