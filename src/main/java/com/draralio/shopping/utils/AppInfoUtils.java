/*
 * Static helpers that read device and package facts from a Context: pixel density, the telephony
 * device id, the Wi-Fi MAC address, manifest meta-data and the version name. Each lookup returns a
 * fallback value instead of throwing when its service or package lookup fails.
 */
package com.draralio.shopping.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

public class AppInfoUtils {

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 * 
	 * @param context
	 * @param dpValue
	 * @return
	 */
	public static int dip2px(Context context, int dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncation rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
		// plus 0.5 gives 5.0, so the result is 5 rather than 4.
		return (int) (dpValue * scale + .5f);
	}

	/**
	 * 获取deviceID
	 * 
	 * @param ctx
	 * @return
	 */
	public static String getDeviceId(Context ctx) {
		// The fixed default survives only when the service lookup or getDeviceId throws; a null
		// from getDeviceId is returned as null.
		String deviceId = "000000000000";
		try {
			TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
			deviceId = tm.getDeviceId();
		} catch (Exception e) {

		}
		return deviceId;
	}

	public static String getMacAddress(Context context) {
		// 获取mac地址：
		String macAddress = "";
		try {
			WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = (null == wifiMgr ? null : wifiMgr.getConnectionInfo());
			macAddress = (null == wifiInfo ? "" : wifiInfo.getMacAddress());

		} catch (Exception e) {

		}

		return macAddress;
	}

	public static String getMetaData(Context context, String key) {
		ApplicationInfo appInfo = null;
		String value = "";
		try {
			appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			if (appInfo != null) {
				// Bundle.getString returns null for an absent key, so the empty-string default
				// only survives a NameNotFoundException.
				value = appInfo.metaData.getString(key);

			}
		} catch (PackageManager.NameNotFoundException e) {

			e.printStackTrace();
		}
		return value;
	}

	public static String getVersionName(Context context) {
		PackageManager manager = context.getPackageManager();
		String name = "";
		try {
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			name = info.versionName;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return name;
	}
}
