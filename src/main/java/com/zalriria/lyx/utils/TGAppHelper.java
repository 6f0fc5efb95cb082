/*
 * Gives process-wide static access to the registered Context, one Realm instance, preferences and
 * system services. Most helpers call getContext each time, so they use whichever Context was
 * registered last. The typed config getters and setters all work on the default preference file.
 * They treat a null key as a no-op or return a default, and they commit synchronously. The device
 * identity, version and network helpers wrap the package, telephony and connectivity services.
 */
package com.zalriria.lyx.utils;

import android.app.AlarmManager;
import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Static holder for the app context, a Realm instance and the "zalriria" preferences.
 * registerContext must run first; until then getContext returns null and every helper that uses it
 * throws NullPointerException.
 */
public class TGAppHelper {


    /**
     * Name of the default SharedPreferences file that all the typed config helpers use.
     */
    private static final String DefaultConfigName = "zalriria";
    private static final String DefaultAppName = "lyx";
    private static Context context;
    private static Realm realm;
    private static final String TAG = TGAppHelper.class.getName();
    /**
     * Each call replaces both the stored context and the Realm instance.
     */
    public static void registerContext(Context ctx) {
        context =  ctx;
        // Schema version 1 with deleteRealmIfMigrationNeeded means a schema change wipes the
        // stored database instead of migrating it.
        RealmConfiguration config0 = new RealmConfiguration.Builder(context) .schemaVersion(1).deleteRealmIfMigrationNeeded().build();
        // Realm instances are confined to the thread that opened them, so the instance from
        // RealmDB is usable only on the thread that called registerContext.
        realm = Realm.getInstance(config0);
    }

    public static Realm RealmDB(){
    	return realm;
    }
    public static Context getContext() {
        return context;
    }

    public static SharedPreferences getPreference(String prefName) {
    	// MODE_PRIVATE keeps the file private to this app, and each name maps to its own file.
    	return getContext().getSharedPreferences(prefName,Context.MODE_PRIVATE);
    }

    public static SharedPreferences getDefaultPreference() {
        return getContext().getSharedPreferences(DefaultConfigName,Context.MODE_PRIVATE);
    }

    public static void clearAllDefaultConfig() {
        // commit writes synchronously on the calling thread, unlike apply; every setter here uses
        // it.
        getDefaultPreference().edit().clear().commit();
    }

    public static void removeConfig(String key) {
            if(key != null){
                getDefaultPreference().edit().remove(key).commit();
            }
    }

    public static String getStringConfig(String key) {
        // A null key and a missing key both come back as an empty string, so callers cannot tell
        // an absent value from a stored empty one.
        if(key == null) {
            return "";
        }
        return getDefaultPreference().getString(key,"");
    }

    public static void putStringConfig(String key,String value) {
            if(key != null){
                getDefaultPreference().edit().putString(key,value).commit();
            }

    }

    public static int getIntConfig(String key) {

        // The numeric and boolean getters follow the same rule: a null or missing key yields 0,
        // 0L, 0F or false.
        if(key != null){
           return getDefaultPreference().getInt(key,0);
        }else{
            return 0;
        }
    }

    public static void putIntConfig(String key,int value) {
        if(key != null){
            getDefaultPreference().edit().putInt(key, value).commit();
        }
    }

    public static long getLongConfig(String key) {
        if(key != null){
            return getDefaultPreference().getLong(key, 0L);
        }else{
            return 0L;
        }
    }

    public static void putLongConfig(String key, long value) {
        if(key != null){
            getDefaultPreference().edit().putLong(key, value).commit();
        }
    }

    public static float getFloatConfig(String key) {
        if(key != null){
            return getDefaultPreference().getFloat(key, 0F);
        }else{
            return 0F;
        }
    }

    public static void putFloatConfig(String key, float value) {
        if(key != null){
            getDefaultPreference().edit().putFloat(key, value).commit();
        }
    }

    public static boolean getBooleanConfig(String key) {
        if(key != null){
            return getDefaultPreference().getBoolean(key, false);
        }else{
            return false;
        }
    }

    public static void putBooleanConfig(String key, boolean value) {
        if(key != null){
            getDefaultPreference().edit().putBoolean(key, value).commit();
        }
    }


    public static Object getService(String serviceName) {
        return getContext().getSystemService(serviceName);
    }

    public static DownloadManager getDownloadManager() {
        return (DownloadManager) getService(Context.DOWNLOAD_SERVICE);
    }

    public static SensorManager getSensorManager() {
        return (SensorManager) getService(Context.SENSOR_SERVICE);
    }
    public static AlarmManager getAlarmManager() {
        return (AlarmManager) getService(Context.ALARM_SERVICE);
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }

    public static PackageInfo getPackageInfo() {
        PackageInfo packageInfo = null;
        try {
            // Looks up this app's own package with no extra flags; on NameNotFoundException the
            // error is logged and null is returned.
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.e(TAG,e.getMessage());
        }
        return packageInfo;
    }

    public static PackageManager getPackageManager() {
        return getContext().getPackageManager();
    }

    public static String appVersion() {
        return getPackageInfo().versionName;
    }

    public static Integer appVersionCode() {
        // The int versionCode is autoboxed into an Integer.
        return getPackageInfo().versionCode;
    }

    public static TelephonyManager getTelephonyManager() {
        return (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String getImei() {
        String imei = getTelephonyManager().getDeviceId();
        // A null device id is replaced by fifteen zeros, and getIccid uses the same fallback.
        if (imei == null) {
            imei = "000000000000000";
        }
        return imei;
    }

    public static String getIccid() {
        String iccid = getTelephonyManager().getSimSerialNumber();
        if (iccid == null) {
            iccid = "000000000000000";
        }
        return iccid;
    }


    public static String getAppName() {
        // Returns the fixed constant, not the label the package manager holds.
        return DefaultAppName;
    }


    public static void showShortToast(String msg)
    {
        // Toast needs a Looper, so this must be called on a thread that has one, normally the main
        // thread.
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }


    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            // The network counts as available only when an active network exists, reports itself
            // connected and is in the CONNECTED state; a null ConnectivityManager also yields
            // false.
            if (info != null && info.isConnected() && info.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }



}
