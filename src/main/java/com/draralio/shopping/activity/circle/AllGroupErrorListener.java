/*
 * Volley error path for AllGroupActivity's group-list request: it ends the load-more spinner,
 * switches load-more off and shows a fixed failure toast.
 */
package com.draralio.shopping.activity.circle;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed page stops the load-more, so the list does not ask again by itself.
 */
class AllGroupErrorListener implements Response.ErrorListener {

	final AllGroupActivity activity;

	AllGroupErrorListener(AllGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.listView.stopLoadMore();
		activity.listView.setPullLoadEnable(false);
		Toast.makeText(activity, "加载数据失败", Toast.LENGTH_SHORT).show();
	}
}
