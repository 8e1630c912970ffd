/*
 * On each start, reads an id and an info string from the intent and posts a sound-playing,
 * auto-cancelling notification whose tap opens SplashScreen. It then stops itself for that start
 * id. Binding is not supported, since onBind returns null.
 */
package com.draralio.shopping.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.draralio.shopping.R;
import com.draralio.shopping.activity.SplashScreen;

/**
 * Shows a notification that opens the splash screen.
 * 
 */
public class NotificationService extends Service {
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		
		try{
			NotificationManager   mNotificationManager=(NotificationManager)this.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
			Notification mNotification=new Notification();
			String id = intent.getStringExtra("id");
			String mmsg = intent.getStringExtra("info");
			Log.e("shopping", "id= " + id);
			Log.e("shopping", "info= " + mmsg);

			mNotification.icon = R.drawable.ic_launcher;
			mNotification.tickerText=mmsg;
			mNotification.defaults=Notification.DEFAULT_SOUND;
			mNotification.flags=Notification.FLAG_AUTO_CANCEL;
			mNotification.audioStreamType=Notification.STREAM_DEFAULT;
			
			Intent mNotificationIntent = new Intent(this,SplashScreen.class);
			// id must parse as an integer, because it serves as both the PendingIntent request
			// code and the notification id, so a repeated id replaces the earlier notification. A
			// missing or non-numeric id throws, the exception is caught, and nothing is shown.
			PendingIntent mContextIntent = PendingIntent.getActivity(this, Integer.parseInt(id), mNotificationIntent, 0);
			mNotification.setLatestEventInfo(this, "今日潮流女装", mmsg, mContextIntent);

			mNotificationManager.notify(Integer.parseInt(id), mNotification);
		}catch(Exception ex){
			ex.printStackTrace();
		}
		stopSelf(startId);
	}

}
