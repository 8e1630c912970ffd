package com.draralio.shopping.activity.shop;

import com.android.volley.Response;
import com.draralio.shopping.type.GoodsList;
import com.draralio.shopping.utils.AppUtils;

class ShopListViewMorePageListener implements Response.Listener<GoodsList> {
	final ShopListView activity;

	ShopListViewMorePageListener(ShopListView activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(GoodsList response) {
		handleResponse(response);
	}

	/**
	 * The load-more indicator stops first, so it ends in every case. Any code but "0000" steps
	 * page back and shows the server message, and the list keeps its items.
	 */
	public void handleResponse(GoodsList goodsList) {
		activity.listView.stopLoadMore();
		if (goodsList.getErrorCode().equals("0000")) {
			activity.handleGoodsList(goodsList, true);
		} else {
			activity.page--;
			AppUtils.showToast(activity.activity, goodsList.getMessage());
		}
	}
}
