package com.draralio.shopping.activity.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.draralio.shopping.utils.AppUtils;

class LoadErrorListener implements Response.ErrorListener {
	final MyCollectActivity activity;
	LoadErrorListener(MyCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		// Shared by refresh and load-more, so both states stop. The decrement also runs after a
		// failed refresh.
		activity.currentPage--;
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		AppUtils.showToast(activity.activity, "加载数据失败");
	}
}
