/*
 * Volley error path for CircleRemindActivity's reminder list: it stops both refresh and load-more,
 * turns load-more off and shows a fixed failure toast.
 */
package com.draralio.shopping.activity.circle;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CircleRemindErrorListener implements Response.ErrorListener {

	final CircleRemindActivity activity;

	CircleRemindErrorListener(CircleRemindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		activity.listView.setPullLoadEnable(false);
		Toast.makeText(activity, "加载数据失败", Toast.LENGTH_SHORT).show();
	}
}
