package com.umeng.update;

import android.content.Context;

/**
 * Plain stand-in for Umeng's update agent, which no registry serves: it checks nothing and
 * finds no update, so no dialog of its own is shown. The app's own update check is
 * activity/user/UpdateChecker.
 */
public class UmengUpdateAgent {

	/**
	 * Empty, so the flag is dropped, where Umeng's agent keeps it to limit update checks to Wi-Fi.
	 */
	public static void setUpdateOnlyWifi(boolean updateOnlyWifi) {
	}

	public static void update(Context context) {
	}
}
