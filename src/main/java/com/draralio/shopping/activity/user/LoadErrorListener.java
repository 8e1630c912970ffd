package com.draralio.shopping.activity.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.draralio.shopping.utils.AppUtils;

class LoadErrorListener implements Response.ErrorListener {
	final MyCollectActivity activity;
	final boolean loadMore;
	LoadErrorListener(MyCollectActivity activity, boolean loadMore) {
		this.activity = activity;
		this.loadMore = loadMore;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Both states stop. Only a failed load-more steps the page back, as only it raised it.
		if (loadMore) {
			activity.currentPage--;
		}
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		AppUtils.showToast(activity.activity, "加载数据失败");
	}
}
