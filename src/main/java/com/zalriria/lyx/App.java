/*
 * Sets up the application process. On startup it initializes the Baidu map SDK in every process.
 * Only in the main process, where the process name equals the package name, it also stores the
 * static instance, installs the crash handler, creates the logger, registers the context and
 * creates the WeChat API. When isMainProcess confirms the main process, it registers a Tencent
 * push callback. It keeps two lists of activities that onTerminate and exitLoggedInActivities
 * finish, and its static toast helpers draw on the instance stored in onCreate.
 */
package com.zalriria.lyx;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.baidu.mapapi.SDKInitializer;
import com.zalriria.lyx.utils.CrashHandler;
import com.zalriria.lyx.utils.LogHelper;
import com.zalriria.lyx.utils.TGAppHelper;
import com.zalriria.lyx.utils.TGUtils;
import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushNotifactionCallback;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class App extends MultiDexApplication {
    public static final boolean DBG = false;
    /**
     * Nothing in this class changes isDebug, so getDebugMode returns true.
     */
    private boolean isDebug = true;
    /**
     * Set only in the main-process branch of onCreate; in other processes getInstance returns
     * null, and the toast helpers and initWeChatSDK use this value.
     */
    public static App sINSTANCE;
    private CrashHandler crashHandler;
    private LogHelper mLogger;
    /**
     * Created by initWeChatSDK and used by onDestroy, so onDestroy relies on the main-process
     * setup having run.
     */
    private static IWXAPI api;
    //管理Activity
    private List<Activity> activities = new ArrayList<>();
    /**
     * Kept apart from activities so that only logged-in screens are closed by
     * exitLoggedInActivities; nothing in this class removes entries.
     */
    private List<Activity> loggedInActivities = new ArrayList<>();

    /**
     * 判断当前进程是否为主进程
     *
     * @return
     */
    public boolean isMainProcess() {
        // Scans the running processes for an entry whose pid is this process's pid and whose name
        // is the package name; a ":remote" process has another name, so it gets false.
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate() {

        super.onCreate();
        // Called before the process check, so the map SDK is initialized in every process; the
        // main process calls it again through InitDituSDK.
        SDKInitializer.initialize(getApplicationContext());
        try {
            String mProcessName = TGUtils.getCurrentProcessName(this);
            Log.i(AppConfig.TAG, "onCreategetProcessName：" + mProcessName);
            if (TextUtils.equals(mProcessName, getPackageName())) {
                Log.i(AppConfig.TAG, "onCreategetProcessName：" + mProcessName);
                // Must precede initWeChatSDK, which reads App.getInstance().
                sINSTANCE = App.this;
                // The null check keeps the crash handler from being initialized twice.
                if (this.crashHandler == null) {
                    this.crashHandler = CrashHandler.getInstance();// 未捕获异常处理
                    crashHandler.init(this);
                }
                this.mLogger = new LogHelper();
                TGAppHelper.registerContext(this);
                /**
                 * 百度地图SDK
                 */
                InitDituSDK();

                /**
                 * 初始化微信SDK
                 */
                initWeChatSDK();
            } else if (TextUtils.equals(TGUtils.getProcessName(this, android.os.Process.myPid()), "com.zalriria.lyx:remote")) {
                Log.i(AppConfig.TAG, "init_a_process --- com.zalriria.lyx:remote");
            }
            // 只在主进程中设置推送通知回调
            if (isMainProcess()) {
                Log.i(AppConfig.TAG, "onCreate        getProcessName：" + mProcessName);

                // 自定义推送消息处理回调
                XGPushManager.setNotifactionCallback(new XGPushNotifactionCallback() {

                    @Override
                    public void handleNotify(XGNotifaction xGNotifaction) {
                        Log.i("test", "处理信鸽通知：" + xGNotifaction);
                        // 获取标签、内容、自定义内容
                        xGNotifaction.getTitle();
                        xGNotifaction.getContent();
                        xGNotifaction.getCustomContent();
                        // 弹出通知
                        xGNotifaction.doNotify();
                    }
                });
            }
            Log.i(AppConfig.TAG, "onCreategetProcessName：" + mProcessName);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(AppConfig.TAG, "APP onCreate Exception：");
        }
    }

    //管理Activity
    public void addActivity(Activity activity) {
        // The same activity can be added more than once, and entries stay in the list.
        activities.add(activity);
    }

    public void addLoggedInActivity(Activity activity) {
        loggedInActivities.add(activity);
    }

    /**
     * Finishes every activity registered through addLoggedInActivity. The list keeps its entries
     * afterwards.
     */
    public void exitLoggedInActivities() {
        for (Activity activity : loggedInActivities) {
            activity.finish();
        }
    }

    /**
     * This method is for use in emulated process environments.  It will never
     * be called on a production Android device, where processes are removed by
     * simply killing them; no user code (including this callback) is executed
     * when this happens.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();

        // Finishes every registered activity, then unregisters WeChat in onDestroy, then ends the
        // VM with System.exit(0).
        for (Activity mActivity : activities) {
            mActivity.finish();
        }
        onDestroy();
        System.exit(0);
    }

    public void onDestroy() {
        api.unregisterApp();
    }

    public static App getInstance() {
        return sINSTANCE;
    }

    public boolean getDebugMode() {
        return isDebug;
    }

    public LogHelper getLogger() {
        // Created lazily, because onCreate creates the logger only in the main process.
        if (this.mLogger == null) {
            this.mLogger = new LogHelper();
        }
        return this.mLogger;
    }


    public static IWXAPI getIWXAPI() {
        return api;
    }

    /**
     * 初始化微信SDK
     */
    public void initWeChatSDK() {
        // Uses the stored instance as the context, so sINSTANCE must be set first.
        api = WXAPIFactory.createWXAPI(App.getInstance(), AppConfig.WX_APP_ID);
    }

    /**
     * 初始化百度地图
     */
    public void InitDituSDK() {
        SDKInitializer.initialize(getApplicationContext());
    }

    public static void debug(String tag, Object msg) {
    }

    public static void debug(Object msg) {
        // Passes a null tag to the two-argument overload.
        debug(null, msg);
    }

    public static void error(Throwable e, String... tag) {
    }

    public static void showShortToast(Object msg) {
        // String.valueOf turns a null msg into the text "null".
        Toast.makeText(sINSTANCE, String.valueOf(msg), Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Object msg) {
        Toast.makeText(sINSTANCE, String.valueOf(msg), Toast.LENGTH_LONG).show();
    }
}
