/*
 * Error handler shared by refresh and load-more requests. It stops both pull indicators and shows
 * a failure toast, and for load-more it also steps page back.
 */
package com.draralio.shopping.activity.shop;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ShopListErrorListener implements Response.ErrorListener {
	final ShopListActivity activity;
	final boolean loadMore;

	ShopListErrorListener(ShopListActivity activity, boolean loadMore) {
		this.activity = activity;
		this.loadMore = loadMore;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (loadMore) {
			// Undoes the increment from onLoadMore so the next pull asks for the same page again.
			activity.page--;
		}
		activity.goodsListView.stopRefresh();
		activity.goodsListView.stopLoadMore();
		activity.mToast.show("加载数据失败", 1000);
	}
}
