/*
 * Downloads an APK through the system DownloadManager and, once that download finishes, opens the
 * package installer on it. It can also open the system uninstall screen for a package. The shared
 * instance keeps the id of the last download it enqueued, and a one-shot receiver registered by
 * downloadApp compares each completion broadcast against that id. The receiver also stores the
 * broadcast's Context in mContext, which installApp later uses to start the installer, so
 * installApp depends on a matching completion having been received first.
 */
package com.zalriria.lyx.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

public class TGAppManager {
    private static final String TAG = TGAppManager.class.getSimpleName();
    public static TGAppManager shareInstance = new TGAppManager();
    private Context mContext;
    /**
     * Stays -1 until the first enqueue, so no completion broadcast matches before a download
     * exists. Each downloadApp call overwrites it, so only the latest download triggers an
     * install.
     */
    private long mDownloadId = -1;

    private TGAppManager(){

    }

    //下载app
    public void downloadApp(String path, String ver_name){
        // The receiver is registered before enqueue so that the completion broadcast cannot arrive
        // with nobody listening. Every call adds another receiver, and each one removes itself
        // only on a matching completion.
        registerDownloadBroadcastReceiver();

        DownloadManager downloadManager = TGAppHelper.getDownloadManager();
        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(path));
        // 设置允许使用的网络类型，这里是移动网络和wifi都可以
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
                | DownloadManager.Request.NETWORK_WIFI);
        // 设置下载后文件存放的位置
        request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,getDownloadApkName(ver_name));
        // 设置是否在通知栏显示
        request.setVisibleInDownloadsUi(true);
        mDownloadId = downloadManager.enqueue(request);
    }

    private String getDownloadApkName(String ver_name) {
        // For example, ver_name "2.1" gives "lyx_2.1.apk" in the public Downloads folder, and that
        // suffix later passes the check in installApp.
        return "lyx_" + ver_name + ".apk";
    }

    //监测下载广播
    private void registerDownloadBroadcastReceiver() {
        try{
            TGAppHelper.getContext().registerReceiver( new BroadcastReceiver(){
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equalsIgnoreCase(action)) {
                        mContext = context;
                        // Falls back to 0 when the extra is missing, which matches only if
                        // mDownloadId is also 0.
                        long downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0); // 获取下载任务的ID
                        if (mDownloadId == downloadApkId) {
                            DownloadManager.Query query = new DownloadManager.Query();
                            query.setFilterById(downloadApkId);
                            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                            Cursor c = downloadManager.query(query);
                            if (c.moveToFirst()) {
                                String filePath = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                                installApp(filePath);
                            }
                            c.close();
                            // Unregistering happens only inside the match branch, so broadcasts
                            // for other downloads leave this receiver registered.
                            context.unregisterReceiver(this);
                        }
                    }
                }
            },
                    new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    //安装app
    public void installApp(String path){
        // A local URI from the query that ends in "lyx_2.1.apk" passes this check; a null path or
        // any other suffix is silently ignored.
        if(path != null && path.endsWith(TGGlobal.DOWNLOAD_APK_FILE_SUFFIX)){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Required because the Context used here comes from a broadcast receiver, not from an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Uri.parse(path) != null) {
                intent.setDataAndType(Uri.parse(path), "application/vnd.android.package-archive");
                mContext.startActivity(intent);
            }
        }
    }

    //卸载
    public void uninstallApp(String packagename) {
        TGLog.debug(TAG, packagename);
        Uri packageURI = Uri.parse("package:" + packagename);
        Intent uninstall_intent = new Intent(Intent.ACTION_DELETE, packageURI);
        TGAppHelper.getContext().startActivity(uninstall_intent);
    }
}
