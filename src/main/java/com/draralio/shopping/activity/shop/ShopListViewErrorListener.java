/*
 * Error handler for ShopListView requests. It stops both pull indicators, dismisses the host's
 * loading indicator and shows a failure toast. For load-more it also steps page back.
 */
package com.draralio.shopping.activity.shop;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ShopListViewErrorListener implements Response.ErrorListener {
	final ShopListView activity;
	final boolean loadMore;

	ShopListViewErrorListener(ShopListView activity, boolean loadMore) {
		this.activity = activity;
		this.loadMore = loadMore;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (loadMore) {
			// Undoes the increment from onLoadMore so that the same page is requested on the next
			// pull.
			activity.page--;
		}
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		// Dismissing here as well means the loading indicator shown in setupList ends even when
		// the first request fails.
		activity.activity.dismissLoading();
		activity.toastHelper.show("加载数据失败", 1000);
	}
}
