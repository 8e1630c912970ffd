/*
 * Shared Volley error path for BrowseTopicActivity's requests: it hides the loading dialog, ends
 * and disables load-more, and shows a fixed failure toast.
 */
package com.draralio.shopping.activity.circle;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Any request of the topic screen that gets no answer: the list stops loading by itself.
 */
class BrowseTopicErrorListener implements Response.ErrorListener {

	final BrowseTopicActivity activity;

	BrowseTopicErrorListener(BrowseTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.dismissLoading();
		// The null check lets this listener serve requests that can fail while listView is not yet
		// set.
		if (activity.listView != null) {
			activity.listView.stopLoadMore();
			activity.listView.setPullLoadEnable(false);
		}
		Toast.makeText(activity, "加载数据失败", Toast.LENGTH_SHORT).show();
	}
}
