/*
 * Splash screen that schedules SplashNavigator to open MainActivity after 3000 ms and blocks back
 * meanwhile.
 */
package com.draralio.shopping.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.draralio.shopping.R;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;

import roboguice.inject.ContentView;

@ContentView(R.layout.splash_layout)
public class SplashScreen extends BaseActvityWithLoadDailog {

	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		handler = new Handler();
		handler.postDelayed(new SplashNavigator(this), 3000);
		setPageName("splash");
	}

	@Override
	protected void onDestroy() {
		// Removing pending callbacks means a splash destroyed before 3 s never launches
		// MainActivity.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed, so the user cannot leave during the splash delay; all other keys get
		// the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		else {
			return super.onKeyDown(keyCode, event);
		}
	}
 }
