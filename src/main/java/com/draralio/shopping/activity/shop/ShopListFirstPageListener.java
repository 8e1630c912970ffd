/*
 * Handles the response to a page-1 request. It stops the refresh indicator, and on code "0000" it
 * resets page and replaces the list items. Any other code shows the server message.
 */
package com.draralio.shopping.activity.shop;

import com.android.volley.Response;
import com.draralio.shopping.type.GoodsList;
import com.draralio.shopping.utils.AppUtils;

class ShopListFirstPageListener implements Response.Listener<GoodsList> {
	final ShopListActivity activity;

	ShopListFirstPageListener(ShopListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(GoodsList response) {
		handleResponse(response);
	}

	public void handleResponse(GoodsList goodsList) {
		activity.goodsListView.stopRefresh();
		// Only "0000" counts as success, and any other code leaves the current items in place.
		if (goodsList.getErrorCode().equals("0000")) {
			// Resets the counter so that later load-more requests continue from page 2.
			activity.page = 1;
			activity.handleGoodsList(goodsList, false);
		} else {
			AppUtils.showToast(activity.activity, goodsList.getMessage());
		}
	}
}
