package com.draralio.shopping.base;

import android.content.Intent;
import android.view.View;

import com.draralio.shopping.activity.circle.MyCircleActivity;
import com.draralio.shopping.activity.login.LoginActivity;

/**
 * Avatar tap. Login is judged by getLoginInfo alone: a logged-in user goes to their own circle,
 * anyone else to login.
 */
class MyCircleClickListener implements View.OnClickListener {
	final CircleHomeFragment circleHome;

	MyCircleClickListener(CircleHomeFragment circleHome) {
		this.circleHome = circleHome;
	}

	@Override
	public void onClick(View v) {
		if (circleHome.app.getLoginInfo() != null) {
			Intent intent = new Intent(circleHome.activity, MyCircleActivity.class);
			circleHome.activity.startActivity(intent);
		} else {
			Intent intent = new Intent(circleHome.activity, LoginActivity.class);
			circleHome.activity.startActivity(intent);
		}
	}
}
