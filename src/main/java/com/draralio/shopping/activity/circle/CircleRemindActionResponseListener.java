/*
 * Volley success path for marking all of CircleRemindActivity's reminders read. A "0000" answer
 * changes nothing on screen, and any other code shows the server's message as a toast.
 */
package com.draralio.shopping.activity.circle;

import android.widget.Toast;

import com.android.volley.Response;
import com.draralio.shopping.type.ErrorInfo;

/**
 * Answer to marking all reminders read; only a refusal is shown.
 */
class CircleRemindActionResponseListener implements Response.Listener {

	final CircleRemindActivity activity;

	CircleRemindActionResponseListener(CircleRemindActivity activity) {
		this.activity = activity;
	}

	public void handleMarkRead(ErrorInfo result) {
		if (!"0000".equals(result.getErrorCode())) {
			Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onResponse(Object response) {
		handleMarkRead((ErrorInfo) response);
	}
}
