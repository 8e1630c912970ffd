package com.draralio.shopping.activity.shop;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ShopListErrorListener implements Response.ErrorListener {
	final ShopListActivity activity;

	ShopListErrorListener(ShopListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.page--;
		activity.goodsListView.stopRefresh();
		activity.goodsListView.stopLoadMore();
		activity.mToast.show("加载数据失败", 1000);
	}
}
