/*
 * Volley error handler for the category request: it hides the activity's loading indicator, shows
 * a failure toast with duration 1000 and ends any refresh or load-more animation on the list.
 */
package com.draralio.shopping.activity.find;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.draralio.shopping.activity.MainActivity;

class FindErrorListener implements Response.ErrorListener {
	final FindFragment fragment;

	FindErrorListener(FindFragment fragment) {
		this.fragment = fragment;
	}

	public void onErrorResponse(VolleyError error) {
		((MainActivity) this.fragment.getActivity()).dismissLoading();
		this.fragment.mToast.show("加载分类失败", 1000);
		this.fragment.listView.stopRefresh();
		this.fragment.listView.stopLoadMore();
	}
}
