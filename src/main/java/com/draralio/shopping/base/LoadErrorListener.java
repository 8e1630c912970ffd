package com.draralio.shopping.base;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoadErrorListener implements Response.ErrorListener {
	final GoodsListFragment fragment;
	final boolean loadMore;

	LoadErrorListener(GoodsListFragment fragment, boolean loadMore) {
		this.fragment = fragment;
		this.loadMore = loadMore;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// A failed load-more takes pageIndex back by one (a refresh never raised it); both the
		// refresh and load-more indicators stop.
		if (loadMore) {
			fragment.pageIndex--;
		}
		fragment.goodsListView.stopRefresh();
		fragment.goodsListView.stopLoadMore();
		fragment.mToast.show("加载数据失败", 1000);
	}
}
