/*
 * Handles the response to a load-more request. It stops the load-more indicator and appends the
 * items on code "0000". On any other code it steps page back and shows the server message.
 */
package com.draralio.shopping.activity.shop;

import com.android.volley.Response;
import com.draralio.shopping.type.GoodsList;
import com.draralio.shopping.utils.AppUtils;

class ShopListMorePageListener implements Response.Listener<GoodsList> {
	final ShopListActivity activity;

	ShopListMorePageListener(ShopListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(GoodsList response) {
		handleResponse(response);
	}

	public void handleResponse(GoodsList goodsList) {
		activity.goodsListView.stopLoadMore();
		if (goodsList.getErrorCode().equals("0000")) {
			activity.handleGoodsList(goodsList, true);
		} else {
			// Undoes the increment from onLoadMore, so the failed page is requested again next
			// time.
			activity.page--;
			AppUtils.showToast(activity.activity, goodsList.getMessage());
		}
	}
}
