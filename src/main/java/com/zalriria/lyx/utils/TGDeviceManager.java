/*
 * Downloads a zip named after a version through DownloadManager and, when the download completes,
 * switches three caller-supplied views to show an upgrade button. downloadApp stores the views,
 * registers a one-shot completion receiver, enqueues the request and persists the download id in
 * SharedPreferences. The receiver compares each completion id with the in-memory mDownloadId,
 * queries that download and, if a row exists, calls showUpgrade before unregistering itself. The
 * views are held from downloadApp until completion, so a later call replaces the views that will
 * be updated.
 */
package com.zalriria.lyx.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalriria.lyx.App;

public class TGDeviceManager {
    private Context mContext;
    /**
     * Stays -1 until enqueue, so completion broadcasts that arrive before the first download never
     * match.
     */
    private long mDownloadId = -1;
    private TextView mInstruction;
    private TextView mUpgradeLabel;
    private Button mUpgrade;
    private SharedPreferences prefs;
    private static final String TAG = TGDeviceManager.class.getSimpleName();
    public static TGDeviceManager shareInstance = new TGDeviceManager();

    public void downloadApp(String path, String ver_name, Button upgrade, TextView instruction, TextView upgradeLabel){
        mUpgrade = upgrade;
        mInstruction = instruction;
        mUpgradeLabel = upgradeLabel;
        // The receiver is registered before enqueue so the completion cannot be missed; each call
        // registers one more receiver.
        registerDownloadBroadcastReceiver();

        DownloadManager downloadManager = TGAppHelper.getDownloadManager();
        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(path));
        // 设置允许使用的网络类型，这里是移动网络和wifi都可以
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
                | DownloadManager.Request.NETWORK_WIFI);
        // 设置下载后文件存放的位置
        request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS, getDownloadZipName(ver_name));
        // 设置是否在通知栏显示
        request.setVisibleInDownloadsUi(true);
        mDownloadId = downloadManager.enqueue(request);
        // Written after enqueue, so the stored value is always the id just returned. It goes into
        // the "download_id" preferences file under the key "downloadid", and commit writes it
        // synchronously.
        prefs = App.getInstance().getSharedPreferences("download_id", Context.MODE_PRIVATE);
        prefs.edit().putLong("downloadid",mDownloadId).commit();
    }

    private String getDownloadZipName(String ver_name) {
        // For example, ver_name "3.0" gives "3.0.zip" in the public Downloads folder.
        return ver_name + ".zip";
    }

    private void registerDownloadBroadcastReceiver() {
        try{
            TGAppHelper.getContext().registerReceiver( new BroadcastReceiver(){
                                @Override
                                public void onReceive(Context context, Intent intent) {
                                    String action = intent.getAction();
                                    if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equalsIgnoreCase(action)) {
                                        mContext = context;
                                        long downloadZipId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0); // 获取下载任务的ID
                                        // Only the most recent download counts; a completion for
                                        // an earlier id leaves this receiver registered.
                                        if (mDownloadId == downloadZipId) {
                                            DownloadManager.Query query = new DownloadManager.Query();
                                            query.setFilterById(downloadZipId);
                                            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                                            Cursor c = downloadManager.query(query);
                                            // An empty cursor skips the UI update, but the cursor
                                            // is still closed and the receiver still unregistered.
                                            if (c.moveToFirst()) {
                                                c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                                                showUpgrade();
                                            }
                                            c.close();
                                            context.unregisterReceiver(this);
                                        }
                                    }
                                }
                            },
                    new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Called from onReceive, which runs on the main thread for a receiver registered without a
     * Handler, so changing the views here is allowed.
     */
    private void showUpgrade() {
        mInstruction.setVisibility(View.GONE);
        mUpgradeLabel.setText("升级硬件版本:");
        mUpgrade.setText("升级");
        mUpgrade.setVisibility(View.VISIBLE);
    }
}
