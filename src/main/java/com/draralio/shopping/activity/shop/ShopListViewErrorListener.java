package com.draralio.shopping.activity.shop;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ShopListViewErrorListener implements Response.ErrorListener {
	final ShopListView activity;

	ShopListViewErrorListener(ShopListView activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.page--;
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		activity.activity.dismissLoading();
		activity.toastHelper.show("加载数据失败", 1000);
	}
}
