/*
 * A failed unread-count request hides unreadCountView, the same state that handleCount gives a
 * zero count.
 */
package com.draralio.shopping.activity.circle;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Without an answer the unread count is not shown.
 */
class MyCircleErrorListener implements Response.ErrorListener {

	final MyCircleActivity activity;

	MyCircleErrorListener(MyCircleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.unreadCountView.setVisibility(View.GONE);
	}
}
