/*
 * Volley success path for MyCircleActivity's unread-reminder count. It shows the count in
 * unreadCountView when it is above zero and hides the view otherwise.
 */
package com.draralio.shopping.activity.circle;

import android.view.View;

import com.android.volley.Response;
import com.draralio.shopping.type.ReadInfo;
import com.draralio.shopping.utils.AppUtils;

/**
 * Shows the number of unread reminders, or hides the count when there are none.
 */
class MyCircleCountResponseListener implements Response.Listener {

	final MyCircleActivity activity;

	MyCircleCountResponseListener(MyCircleActivity activity) {
		this.activity = activity;
	}

	public void handleCount(ReadInfo result) {
		// The count stays 0 for a code other than "0000" or a missing result, which hides the
		// view.
		int count = 0;
		if ("0000".equals(result.getErrorCode()) && result.getResult() != null) {
			count = AppUtils.toInt(result.getResult().getCount());
		}
		// For example, a count of "3" shows 3, while 0 or a negative value hides the view.
		if (count > 0) {
			activity.unreadCountView.setText(String.valueOf(count));
			activity.unreadCountView.setVisibility(View.VISIBLE);
		} else {
			activity.unreadCountView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onResponse(Object response) {
		handleCount((ReadInfo) response);
	}
}
