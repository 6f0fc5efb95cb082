/*
 * Static helpers that read telephony identifiers, version details of this app and of other
 * installed packages, the platform release, and formatted timestamps. The version-string helpers
 * share one output shape, "version name : X version code: Y". On failure the version helpers
 * return an empty string or zero rather than throwing. The exceptions are getLocalPackageInfo,
 * getLocalApplicationInfo and getLocalAppName, which pass NameNotFoundException on to the caller.
 */
package com.zalriria.lyx.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SystemUtil {

	public static TelephonyManager getTelephonyManager(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager;
	}

	public static String getSimIMEI(Context context) {
		return getTelephonyManager(context).getDeviceId();
	}

	public static String getSimICCID(Context context) {
		// Queries the serial number twice and maps null to an empty string.
		return getTelephonyManager(context).getSimSerialNumber() == null ? ""
				: getTelephonyManager(context).getSimSerialNumber();
	}

	// 获取应用的PackageInfo
	public static PackageInfo getLocalPackageInfo(Context context)
			throws PackageManager.NameNotFoundException {
		PackageManager packageManager = context.getPackageManager();
		return packageManager.getPackageInfo(context.getPackageName(), 0);
	}

	// 获取应用的ApplicationInfo
	public static ApplicationInfo getLocalApplicationInfo(Context context)
			throws PackageManager.NameNotFoundException {
		PackageManager packageManager = context.getPackageManager();
		return packageManager.getApplicationInfo(context.getPackageName(), 0);
	}

	/**
	 * 获取应用name
	 *
	 * @param context
	 * @return
	 * @throws PackageManager.NameNotFoundException
	 */
	public static String getLocalAppName(Context context)
			throws PackageManager.NameNotFoundException {
		PackageManager packageManager = context.getPackageManager();
		return (String) packageManager.getApplicationLabel(getLocalApplicationInfo(context));
	}

	/**
	 * 获取应用versionName
	 *
	 * @param context
	 * @return
	 */
	public static String getVersionName(Context context) {
		String strVersionName = "";
		try {
			// A failed lookup is swallowed and the empty default is returned; getVersionCode does
			// the same with 0.
			strVersionName = getLocalPackageInfo(context).versionName;
		} catch (PackageManager.NameNotFoundException e) {

		}
		return strVersionName;
	}


	/**
	 * Catches any exception, so a package that is not installed yields an empty string rather than
	 * an error.
	 */
	public static String getAppVersionByPack(String strPack,Context context )
	{
		String version="";
		try {
			PackageInfo pi=context.getPackageManager().getPackageInfo(strPack, 0);
			version="version name : "+pi.versionName+" version code: "+ pi.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return version;
	}


	/**
	 * 获取应用versionCode
	 *
	 * @param context
	 * @return
	 */
	public static int getVersionCode(Context context) {
		int iVersionCode = 0;
		try {
			iVersionCode = getLocalPackageInfo(context).versionCode;
		} catch (PackageManager.NameNotFoundException e) {

		}
		return iVersionCode;
	}

	/**
	 * 获得車友行现在应用的版本
	 *
	 * @param context
	 * @return
	 */
	public static String getLYXVersion(Context context) {

		String version = "";
		try {
			// Fetches this app's package info twice, once per field, and uses the same format as
			// getAppVersionByPack.
			version = "version name : " + getLocalPackageInfo(context).versionName + " version code: " + getLocalPackageInfo(context).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * 获得OKL Driver Logger版本信息
	 *
	 * @param context
	 * @return
	 */
	public static String getDVRVersion(Context context) {

		// Delegates to getAppVersionByPack with a fixed package name, so the result is empty when
		// that package is absent.
		return getAppVersionByPack("com.okl.okl_driverlogger",context);
	}

	/**
	 * 獲取android version
	 */
	public static String getAndroidVersion(  ) {

		String version = "android: ";

		// Joins the release string and the API level with a space after the "android: " prefix; on
		// API level 25 the text ends in " 25".
		version += android.os.Build.VERSION.RELEASE + " " +
				Build.VERSION.SDK_INT;

		return version;
	}

	/**
	 * 獲得OKL crash_proxy 当前版本
	 * @param context
	 * @return
	 */
	public static String getProxyVersion(Context context) {

		String packName = "";

		try {
			// 获取对应包的上下文
			Context c = context.createPackageContext("com.okl_crash.crashservice",
					Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
			 // When the package exists, its context reports the same name back; when it does not,
			 // packName stays empty and the lookup below is made with an empty name.
			 packName = c.getPackageName();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return getAppVersionByPack(packName,context);

	}


	public static String getTimeFormatCuurrentStr(Context context) {
		Date currentTime = new Date();
		// Gives seventeen digits including milliseconds, in the default time zone; a new formatter
		// on each call avoids sharing a SimpleDateFormat, which is not thread-safe.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		String timeString = formatter.format(currentTime);
		return timeString;
	}

	public static String getTimeFormatStr(long time) {
		Date currentTime = new Date(time);
		// Uses the same layout without milliseconds, giving fourteen digits for the given epoch
		// milliseconds.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		String timeString = formatter.format(currentTime);
		return timeString;
	}

	public static void sleep(long time) {
		try {
			// An interrupt ends the sleep early and is only printed, and the thread's interrupted
			// status stays cleared.
			Thread.sleep(time);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}
