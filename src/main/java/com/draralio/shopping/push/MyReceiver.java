/*
 * Reacts to JPush broadcasts. A received message or notification sets AppState.messageCount to 1,
 * and an opened notification also routes the user. Routing uses getForegroundState to find whether
 * this app's task is on top, behind another, or absent. It then opens SysMsgActivity, or, when no
 * task exists, starts MainActivity with a sysPush extra. onReceive stores the context in a field
 * first, and openPushTarget and openSysMsgActivity depend on that.
 */
package com.draralio.shopping.push;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.draralio.shopping.activity.MainActivity;
import com.draralio.shopping.activity.user.SysMsgActivity;
import com.draralio.shopping.state.AppState;

import java.util.List;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	private NotificationManager nm;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		if (nm == null) {
			nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		
		intent.getExtras();
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			// 注册Id
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			// Set to 1 rather than incremented, so several pushes still leave a count of 1.
			AppState.messageCount = 1;		// 接收到推送消息
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			AppState.messageCount = 1;
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			AppState.messageCount = 1;
			openPushTarget();
		}
	}
	Context context;
	
	private int getForegroundState(Context context) {
		int code = 0;	// 0: 未找到本程序的任务
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Looks at up to 100 running tasks, most recent first.
		List<ActivityManager.RunningTaskInfo> runningInfo = am.getRunningTasks(100);
		String MY_PKG_NAME = context.getPackageName() ;
		Log.e("MY_PKG_NAME==", MY_PKG_NAME+"");
		
		// Example: tasks [launcher, this app] give 2 at index 1, tasks starting with this app give
		// 1 at index 0, and no match leaves 0.
		for (int i = 0; i < runningInfo.size(); i ++) {
			ActivityManager.RunningTaskInfo info = runningInfo.get(i);
			if (i == 0) {	/** 程序在前台运行 **/
				if (info.topActivity.getPackageName().equals(MY_PKG_NAME)) {
					code = 1;
					break;
				}
			} else {		/** 本程序的任务不在最前 **/
				if (info.topActivity.getPackageName().equals(MY_PKG_NAME)) {
					code = 2;
					break;
				}
			}
		}
		return code;
	}
	
	private void openPushTarget() {
		switch(getForegroundState(context)) {
			case 0:			//未找到本程序的任务
				Intent intent = new Intent(context,MainActivity.class);
				// NEW_TASK is required because the activity is started from a receiver context,
				// not from an activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("sysPush", 1);
				context.startActivity(intent);
				break;
			case 1:			//程序在前台运行
				openSysMsgActivity();
				break;
			case 2:			//本程序的任务不在最前
				openSysMsgActivity();
				break;
		}
	}
	
	public void openSysMsgActivity() {
		Intent intent = new Intent(context,SysMsgActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
