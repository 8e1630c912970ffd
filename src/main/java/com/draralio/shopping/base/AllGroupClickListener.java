package com.draralio.shopping.base;

import android.content.Intent;
import android.view.View;

import com.draralio.shopping.activity.circle.AllGroupActivity;

/**
 * Opens the full group list, using the activity cached in onActivityCreated.
 */
class AllGroupClickListener implements View.OnClickListener {
	final CircleHomeFragment circleHome;

	AllGroupClickListener(CircleHomeFragment circleHome) {
		this.circleHome = circleHome;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(circleHome.activity, AllGroupActivity.class);
		circleHome.startActivity(intent);
	}
}
