package com.draralio.shopping.base;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoadErrorListener implements Response.ErrorListener {
	final GoodsListFragment fragment;

	LoadErrorListener(GoodsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Network failure takes pageIndex back by one and stops both the refresh and load-more
		// indicators.
		fragment.pageIndex--;
		fragment.goodsListView.stopRefresh();
		fragment.goodsListView.stopLoadMore();
		fragment.mToast.show("加载数据失败", 1000);
	}
}
